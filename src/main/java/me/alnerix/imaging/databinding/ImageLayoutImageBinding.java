/*
 * Binds a FrameLayout root holding a CheckBox and a SimpleDraweeView. inflate builds the view and
 * hands it to bind. bind requires both children, checking cb_box before sdv_image, and either
 * builds the binding or throws, naming the first missing one.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import me.alnerix.imaging.R;

public final class ImageLayoutImageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CheckBox cbBox;

  public final SimpleDraweeView sdvImage;

  private ImageLayoutImageBinding(FrameLayout rootView, CheckBox cbBox,
      SimpleDraweeView sdvImage) {
    this.rootView = rootView;
    this.cbBox = cbBox;
    this.sdvImage = sdvImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageLayoutImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageLayoutImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent goes to addView instead of the inflater, so the view returned and bound is
    // always this layout's FrameLayout root, never the parent.
    View root = inflater.inflate(R.layout.image_layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageLayoutImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cb_box;
      CheckBox cbBox = ViewBindings.findChildViewById(rootView, id);
      if (cbBox == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type fails here with
      // ClassCastException after both children were found.
      return new ImageLayoutImageBinding((FrameLayout) rootView, cbBox, sdvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
