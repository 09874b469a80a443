/*
 * Gives typed access to the image_edit_activity layout: a FrameLayout root holding an
 * IMGMaSaiKeView and a ViewSwitcher. Both inflate methods funnel into bind. bind looks up the two
 * children once, imageMsk first and then vs_op, and stores them in final fields for the caller.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.alnerix.imaging.view.IMGMaSaiKeView;

import uni.dcloud.io.uniplugin_module.R;

public final class ImageEditActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IMGMaSaiKeView imageMsk;

  @NonNull
  public final ViewSwitcher vsOp;

  private ImageEditActivityBinding(@NonNull FrameLayout rootView, @NonNull IMGMaSaiKeView imageMsk,
      @NonNull ViewSwitcher vsOp) {
    this.rootView = rootView;
    this.imageMsk = imageMsk;
    this.vsOp = vsOp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets parent shape the root's layout params, but
    // the inflated root itself is returned. The separate addView then attaches it only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup returns null, the code breaks here with id still holding that view's id, so
    // the exception names the first missing child. imageMsk is checked before vs_op.
    missingId: {
      id = R.id.imageMsk;
      IMGMaSaiKeView imageMsk = ViewBindings.findChildViewById(rootView, id);
      if (imageMsk == null) {
        break missingId;
      }

      id = R.id.vs_op;
      ViewSwitcher vsOp = ViewBindings.findChildViewById(rootView, id);
      if (vsOp == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new ImageEditActivityBinding((FrameLayout) rootView, imageMsk, vsOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
