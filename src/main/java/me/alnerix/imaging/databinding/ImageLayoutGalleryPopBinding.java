/*
 * Binds a LinearLayout root that holds one RecyclerView. inflate creates the layout and passes it
 * to bind. bind requires that single child and throws with its resource name when it is absent.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.alnerix.imaging.R;

public final class ImageLayoutGalleryPopBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView imageRvMenu;

  /**
   * Private, and bind is the only caller, so imageRvMenu is never null in a constructed binding.
   */
  private ImageLayoutGalleryPopBinding(LinearLayout rootView, RecyclerView imageRvMenu) {
    this.rootView = rootView;
    this.imageRvMenu = imageRvMenu;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageLayoutGalleryPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageLayoutGalleryPopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_layout_gallery_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, the error path can only name image_rv_menu. A root that is not a
   * LinearLayout fails the cast at construction instead.
   */
  public static ImageLayoutGalleryPopBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image_rv_menu;
      RecyclerView imageRvMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageRvMenu == null) {
        break missingId;
      }

      return new ImageLayoutGalleryPopBinding((LinearLayout) rootView, imageRvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
