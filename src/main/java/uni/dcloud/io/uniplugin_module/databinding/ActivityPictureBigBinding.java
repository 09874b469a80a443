/*
 * Binds the activity_picture_big layout, whose LinearLayout root holds a PhotoView and a TextView.
 * inflate builds the tree and calls bind, which looks both up by id and throws
 * NullPointerException naming whichever is absent first.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityPictureBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PhotoView from the picture library; the binding only holds it, so loading an image into it is
   * left to the caller.
   */
  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final TextView textCommit;

  private ActivityPictureBigBinding(@NonNull LinearLayout rootView, @NonNull PhotoView imageView,
      @NonNull TextView textCommit) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textCommit = textCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is decided by attachToParent, and a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_picture_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBigBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      // imageView is checked before textCommit, so with both absent the message names imageView.
      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textCommit;
      TextView textCommit = ViewBindings.findChildViewById(rootView, id);
      if (textCommit == null) {
        break missingId;
      }

      // The root is cast, not looked up: a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityPictureBigBinding((LinearLayout) rootView, imageView, textCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
