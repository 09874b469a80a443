/*
 * Binds the item_house_type_image layout, a ConstraintLayout with two ImageViews, to typed final
 * fields. Inflating through either overload ends in bind, which finds ivImagePic and then ivSelect
 * by id. It builds the binding only when both exist.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemHouseTypeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImagePic;

  @NonNull
  public final ImageView ivSelect;

  private ItemHouseTypeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImagePic, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivImagePic = ivImagePic;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseTypeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its result is the ConstraintLayout root that bind casts; a
    // null parent with attachToParent true fails with NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_house_type_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseTypeImageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.ivImagePic;
      ImageView ivImagePic = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePic == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException rather than
      // the missing-view error below.
      return new ItemHouseTypeImageBinding((ConstraintLayout) rootView, ivImagePic, ivSelect);
    }
    // getResourceName turns the failed id into a package:type/entry name, so the message reads
    // like package:id/ivSelect when only ivSelect is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
