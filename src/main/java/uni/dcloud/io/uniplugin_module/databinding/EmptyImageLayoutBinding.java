/*
 * Binds the views of the empty_image_layout layout: an ImageView, two TextViews and the
 * ConstraintLayout root, which is also exposed as layoutEmpty. inflate builds the tree and passes
 * it to bind; bind looks up the three children by id and throws naming the first one absent.
 * Because layoutEmpty is the root itself, getRoot and layoutEmpty return the same object.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class EmptyImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Holds the root view itself, not a child, so it is present whenever the binding exists.
   */
  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textVideo;

  private EmptyImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout layoutEmpty, @NonNull TextView text, @NonNull TextView textVideo) {
    this.rootView = rootView;
    this.image = image;
    this.layoutEmpty = layoutEmpty;
    this.text = text;
    this.textVideo = textVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the parent only supplies layout params; addView below attaches
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break at the first missing child exits with id set to that child's id; the root is not
    // looked up, so it can never be the missing view.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast here, after image is found but before text is looked up, so a
      // non-ConstraintLayout root with image present throws ClassCastException even if text or
      // textVideo is missing.
      ConstraintLayout layoutEmpty = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textVideo;
      TextView textVideo = ViewBindings.findChildViewById(rootView, id);
      if (textVideo == null) {
        break missingId;
      }

      return new EmptyImageLayoutBinding((ConstraintLayout) rootView, image, layoutEmpty, text,
          textVideo);
    }
    // Only a failed lookup leads here; the resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
