/*
 * Binds the item_drag_image layout, a ConstraintLayout holding three ImageViews, a LinearLayout
 * and a TextView, into one holder with a typed field per view. Either inflate overload creates the
 * view and passes it to bind, or bind is called on an existing view. bind searches for all five
 * children once and fails with the name of the first absent one. After that, getRoot and the
 * public fields hand back the same references every time.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemDragImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImagePic;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llUpdateFailed;

  @NonNull
  public final TextView tvTitle;

  private ItemDragImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImagePic, @NonNull ImageView ivState,
      @NonNull LinearLayout llUpdateFailed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImagePic = ivImagePic;
    this.ivState = ivState;
    this.llUpdateFailed = llUpdateFailed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the root is created standalone,
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root. The optional addView then
    // attaches it, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_drag_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragImageBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order: ivDelete, ivImagePic, ivState, llUpdateFailed,
    // tvTitle. Each one sets id first. For example, if only ivState is absent, the first two
    // succeed, the third breaks out, and the message names ivState's resource.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImagePic;
      ImageView ivImagePic = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePic == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.llUpdateFailed;
      LinearLayout llUpdateFailed = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateFailed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemDragImageBinding((ConstraintLayout) rootView, ivDelete, ivImagePic, ivState,
          llUpdateFailed, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
