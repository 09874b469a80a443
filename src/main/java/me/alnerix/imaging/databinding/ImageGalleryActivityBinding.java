/*
 * Binds a LinearLayout root holding a RecyclerView, a FrameLayout, a CheckBox and two TextViews.
 * inflate builds the hierarchy and passes its root to bind. Only bind finds the five children; it
 * constructs the binding when all of them exist and otherwise throws with the resource name of the
 * first missing one.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.alnerix.imaging.R;

public final class ImageGalleryActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox cbOriginal;

  public final FrameLayout layoutFooter;

  public final RecyclerView rvImages;

  public final TextView tvAlbumFolder;

  public final TextView tvPreview;

  private ImageGalleryActivityBinding(LinearLayout rootView, CheckBox cbOriginal,
      FrameLayout layoutFooter, RecyclerView rvImages, TextView tvAlbumFolder, TextView tvPreview) {
    this.rootView = rootView;
    this.cbOriginal = cbOriginal;
    this.layoutFooter = layoutFooter;
    this.rvImages = rvImages;
    this.tvAlbumFolder = tvAlbumFolder;
    this.tvPreview = tvPreview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageGalleryActivityBinding inflate(LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  public static ImageGalleryActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater compute layout params from it even though addView does the
    // attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.image_gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageGalleryActivityBinding bind(View rootView) {
    int id;
    // Lookups run in the order cb_original, layout_footer, rv_images, tv_album_folder, tv_preview.
    // That order decides which ID the error reports when several are missing.
    missingId: {
      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      FrameLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_album_folder;
      TextView tvAlbumFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumFolder == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      return new ImageGalleryActivityBinding((LinearLayout) rootView, cbOriginal, layoutFooter,
          rvImages, tvAlbumFolder, tvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
