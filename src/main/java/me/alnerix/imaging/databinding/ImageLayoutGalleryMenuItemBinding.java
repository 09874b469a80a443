/*
 * Binds a LinearLayout root holding a RadioButton, a Fresco SimpleDraweeView and a TextView.
 * inflate produces the view and forwards it to bind. bind performs the three required lookups and
 * either returns the binding or throws, naming the first absent ID.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import me.alnerix.imaging.R;

public final class ImageLayoutGalleryMenuItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton rbSelect;

  public final SimpleDraweeView sdvImage;

  public final TextView tvName;

  private ImageLayoutGalleryMenuItemBinding(LinearLayout rootView, RadioButton rbSelect,
      SimpleDraweeView sdvImage, TextView tvName) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.sdvImage = sdvImage;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageLayoutGalleryMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The inflater is always told not to
   * attach, and addView attaches only on request, so bind still gets this layout's root.
   */
  public static ImageLayoutGalleryMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_layout_gallery_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageLayoutGalleryMenuItemBinding bind(View rootView) {
    int id;
    // If rb_select is missing, id is R.id.rb_select at the break, so sdv_image and tv_name are
    // never searched and the message names rb_select.
    missingId: {
      id = R.id.rb_select;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ImageLayoutGalleryMenuItemBinding((LinearLayout) rootView, rbSelect, sdvImage,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
