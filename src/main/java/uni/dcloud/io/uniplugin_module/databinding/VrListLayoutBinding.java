/*
 * Gives typed access to vr_list_layout, a ConstraintLayout holding three image views: border, top
 * and bottom. bind resolves the images by id in the order border, bottom, top. It then reuses the
 * root as vrLayout, so vrLayout and getRoot() return the same object. The inflate overloads create
 * the tree and pass it to bind.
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

public final class VrListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVrBorder;

  @NonNull
  public final ImageView ivVrBottom;

  @NonNull
  public final ImageView ivVrTop;

  /**
   * Not found by id; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout vrLayout;

  private VrListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVrBorder,
      @NonNull ImageView ivVrBottom, @NonNull ImageView ivVrTop,
      @NonNull ConstraintLayout vrLayout) {
    this.rootView = rootView;
    this.ivVrBorder = ivVrBorder;
    this.ivVrBottom = ivVrBottom;
    this.ivVrTop = ivVrTop;
    this.vrLayout = vrLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VrListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_ attributes give no layout params until it is attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.vr_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // If ivVrBottom and ivVrTop are both missing, only ivVrBottom is reported, since the break
    // happens before ivVrTop is looked up.
    missingId: {
      id = R.id.ivVrBorder;
      ImageView ivVrBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivVrBorder == null) {
        break missingId;
      }

      id = R.id.ivVrBottom;
      ImageView ivVrBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivVrBottom == null) {
        break missingId;
      }

      id = R.id.ivVrTop;
      ImageView ivVrTop = ViewBindings.findChildViewById(rootView, id);
      if (ivVrTop == null) {
        break missingId;
      }

      // Runs after all three image lookups succeed, so a missing image is reported before a wrong
      // root type raises ClassCastException.
      ConstraintLayout vrLayout = (ConstraintLayout) rootView;

      // The second cast repeats the first on the same object and cannot fail once it passed.
      return new VrListLayoutBinding((ConstraintLayout) rootView, ivVrBorder, ivVrBottom, ivVrTop,
          vrLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
