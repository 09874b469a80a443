/*
 * Binds a FrameLayout root holding an IMGMaSaiKeView and a ViewSwitcher. inflate creates the
 * hierarchy and routes it into bind. bind locates imageMskView and then vs_op, and returns the
 * binding only when both exist; otherwise it throws, naming the first missing ID.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.alnerix.imaging.R;
import me.alnerix.imaging.view.IMGMaSaiKeView;

public final class ImageMskEditActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final IMGMaSaiKeView imageMskView;

  public final ViewSwitcher vsOp;

  private ImageMskEditActivityBinding(FrameLayout rootView, IMGMaSaiKeView imageMskView,
      ViewSwitcher vsOp) {
    this.rootView = rootView;
    this.imageMskView = imageMskView;
    this.vsOp = vsOp;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageMskEditActivityBinding inflate(LayoutInflater inflater) {
    // For callers without a container: it passes a null parent and no attachment, so the root gets
    // no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  public static ImageMskEditActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_msk_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageMskEditActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // If a view with this ID exists but is not an IMGMaSaiKeView, the assignment from the
      // generic lookup fails with ClassCastException rather than reaching the missing-ID path.
      id = R.id.imageMskView;
      IMGMaSaiKeView imageMskView = ViewBindings.findChildViewById(rootView, id);
      if (imageMskView == null) {
        break missingId;
      }

      id = R.id.vs_op;
      ViewSwitcher vsOp = ViewBindings.findChildViewById(rootView, id);
      if (vsOp == null) {
        break missingId;
      }

      return new ImageMskEditActivityBinding((FrameLayout) rootView, imageMskView, vsOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
