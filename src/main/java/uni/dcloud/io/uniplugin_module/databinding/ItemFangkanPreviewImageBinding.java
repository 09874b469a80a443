/*
 * Binds the item_fangkan_preview_image layout, whose root is itself a PhotoView. bind casts the
 * root rather than searching children, so getRoot and ivPreviewImage return the same PhotoView.
 * inflate only creates that view and hands it to bind.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemFangkanPreviewImageBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView ivPreviewImage;

  private ItemFangkanPreviewImageBinding(@NonNull PhotoView rootView,
      @NonNull PhotoView ivPreviewImage) {
    this.rootView = rootView;
    this.ivPreviewImage = ivPreviewImage;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFangkanPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFangkanPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the PhotoView root because attaching is done separately by addView. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fangkan_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFangkanPreviewImageBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root is reported directly by this message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a PhotoView.
    PhotoView ivPreviewImage = (PhotoView) rootView;

    return new ItemFangkanPreviewImageBinding((PhotoView) rootView, ivPreviewImage);
  }
}
