/*
 * Binds a layout whose root view is itself the color group, so the root and the cgMskColor field
 * hold the same object. Callers either call inflate, which creates the view and hands it to bind,
 * or pass an already inflated view straight to bind. bind checks the one required child and either
 * builds the binding or throws.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.alnerix.imaging.R;
import me.alnerix.imaging.view.IMGColorRadio;
import me.alnerix.imaging.view.IMGMskColorGroup;

public final class ImageColorLayoutBinding implements ViewBinding {
  private final IMGMskColorGroup rootView;

  public final IMGMskColorGroup cgMskColor;

  public final IMGColorRadio crWhite;

  private ImageColorLayoutBinding(IMGMskColorGroup rootView, IMGMskColorGroup cgMskColor,
      IMGColorRadio crWhite) {
    this.rootView = rootView;
    this.cgMskColor = cgMskColor;
    this.crWhite = crWhite;
  }

  @Override
  public IMGMskColorGroup getRoot() {
    return rootView;
  }

  public static ImageColorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageColorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageColorLayoutBinding bind(View rootView) {
    // No lookup is needed here because the root is cast directly, so a root of any other type
    // fails with ClassCastException before any child is checked.
    IMGMskColorGroup cgMskColor = (IMGMskColorGroup) rootView;

    int id;
    missingId: {
      id = R.id.cr_white;
      IMGColorRadio crWhite = ViewBindings.findChildViewById(rootView, id);
      if (crWhite == null) {
        break missingId;
      }

      return new ImageColorLayoutBinding((IMGMskColorGroup) rootView, cgMskColor, crWhite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
