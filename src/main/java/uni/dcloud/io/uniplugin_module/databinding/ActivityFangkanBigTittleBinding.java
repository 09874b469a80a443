/*
 * Binds the six views of the activity_fangkan_big_tittle layout, whose root is a ConstraintLayout,
 * to final fields. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing root straight to bind. bind finds the views by id in a fixed order and builds
 * the binding only when every one is present. Otherwise it throws a NullPointerException that
 * names the missing id.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dcloud.uniplugin.fk.DiscreteScrollView;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityFangkanBigTittleBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot as a ConstraintLayout; bind's cast requires that type at
   * the top of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain android.widget.Button, unlike the QMUI buttons used in the other bindings here, so
   * QMUI-specific methods are not available on it.
   */
  @NonNull
  public final Button buttonTittle;

  @NonNull
  public final DiscreteScrollView fangkanimgList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopBack;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private; bind is the only caller and passes only non-null views, which are stored unchanged.
   */
  private ActivityFangkanBigTittleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTittle, @NonNull DiscreteScrollView fangkanimgList,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutTopBack, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.buttonTittle = buttonTittle;
    this.fangkanimgList = fangkanimgList;
    this.ivBack = ivBack;
    this.layoutTop = layoutTop;
    this.layoutTopBack = layoutTopBack;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFangkanBigTittleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root that has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFangkanBigTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachRoot false makes inflate return the layout root rather than parent; if
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_fangkan_big_tittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFangkanBigTittleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonTittle;
      Button buttonTittle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTittle == null) {
        break missingId;
      }

      id = R.id.fangkanimgList;
      DiscreteScrollView fangkanimgList = ViewBindings.findChildViewById(rootView, id);
      if (fangkanimgList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopBack;
      LinearLayout layoutTopBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBack == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even though all six
      // children were found.
      return new ActivityFangkanBigTittleBinding((ConstraintLayout) rootView, buttonTittle,
          fangkanimgList, ivBack, layoutTop, layoutTopBack, tvTittle);
    }
    // id still holds the failed lookup here; its resource name, in package:type/entry form, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
