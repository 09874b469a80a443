/*
 * Gives typed, final references to the 20 views of the activity_field_sign layout that bind looks
 * up, so callers use fields instead of searching the tree. The inflate overloads build the tree
 * and pass it to bind. bind checks each id in a fixed order, wraps the top bar in its own
 * TopBarWhiteBinding, and then either returns a fully filled instance or throws naming the first
 * id it could not find. Every field is set once in the private constructor, so an instance never
 * changes which views it points to.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import uni.dcloud.io.uniplugin_module.R;

/**
 * Implements ViewBinding so generic code can call getRoot() without knowing the layout; the root
 * is typed ConstraintLayout because bind casts the given root to that type.
 */
public final class ActivityFieldSignBinding implements ViewBinding {
  /**
   * The view handed to bind; it is returned by getRoot and is not one of the children looked up by
   * id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFieldRemark;

  @NonNull
  public final EditText etFieldRemarkInfo;

  @NonNull
  public final View fieldEmptyView;

  @NonNull
  public final TextureMapView fieldMapView;

  @NonNull
  public final ImageView ivFieldLocation;

  @NonNull
  public final ImageView ivWatermarkClose;

  @NonNull
  public final QMUIRadiusImageView ivWatermarkPic;

  @NonNull
  public final LinearLayout llFieldRemark;

  @NonNull
  public final QMUIRoundLinearLayout llFieldSubmit;

  @NonNull
  public final LinearLayout llLocationTips;

  @NonNull
  public final QMUIRoundLinearLayout llMyLocation;

  /**
   * A nested binding rather than a raw View, so the top bar's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final TopBarWhiteBinding topBarLayout;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvFieldPicAsterisk;

  @NonNull
  public final TextView tvFieldRemark;

  @NonNull
  public final TextView tvFieldRemarkAsterisk;

  @NonNull
  public final TextView tvFieldSubmit;

  @NonNull
  public final TextView tvMyLocationAddress;

  @NonNull
  public final TextView tvMyLocationTips;

  @NonNull
  public final TextView tvRemarkLength;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null; the constructor itself stores references and checks nothing.
   */
  private ActivityFieldSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFieldRemark, @NonNull EditText etFieldRemarkInfo,
      @NonNull View fieldEmptyView, @NonNull TextureMapView fieldMapView,
      @NonNull ImageView ivFieldLocation, @NonNull ImageView ivWatermarkClose,
      @NonNull QMUIRadiusImageView ivWatermarkPic, @NonNull LinearLayout llFieldRemark,
      @NonNull QMUIRoundLinearLayout llFieldSubmit, @NonNull LinearLayout llLocationTips,
      @NonNull QMUIRoundLinearLayout llMyLocation, @NonNull TopBarWhiteBinding topBarLayout,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvFieldPicAsterisk,
      @NonNull TextView tvFieldRemark, @NonNull TextView tvFieldRemarkAsterisk,
      @NonNull TextView tvFieldSubmit, @NonNull TextView tvMyLocationAddress,
      @NonNull TextView tvMyLocationTips, @NonNull TextView tvRemarkLength) {
    this.rootView = rootView;
    this.clFieldRemark = clFieldRemark;
    this.etFieldRemarkInfo = etFieldRemarkInfo;
    this.fieldEmptyView = fieldEmptyView;
    this.fieldMapView = fieldMapView;
    this.ivFieldLocation = ivFieldLocation;
    this.ivWatermarkClose = ivWatermarkClose;
    this.ivWatermarkPic = ivWatermarkPic;
    this.llFieldRemark = llFieldRemark;
    this.llFieldSubmit = llFieldSubmit;
    this.llLocationTips = llLocationTips;
    this.llMyLocation = llMyLocation;
    this.topBarLayout = topBarLayout;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFieldPicAsterisk = tvFieldPicAsterisk;
    this.tvFieldRemark = tvFieldRemark;
    this.tvFieldRemarkAsterisk = tvFieldRemarkAsterisk;
    this.tvFieldSubmit = tvFieldSubmit;
    this.tvMyLocationAddress = tvMyLocationAddress;
    this.tvMyLocationTips = tvMyLocationTips;
    this.tvRemarkLength = tvRemarkLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from the root's layout_
    // attributes, and nothing is attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root gets matching LayoutParams; attach is false
    // here so the call returns the layout root rather than parent, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_field_sign, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root was added, so if a view is missing the exception is thrown while
    // the root stays inside parent.
    return bind(root);
  }

  /**
   * Works on any tree already built from this layout; rootView must itself be a ConstraintLayout,
   * because the constructor call casts it, or a ClassCastException follows once every lookup has
   * passed.
   */
  @NonNull
  public static ActivityFieldSignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so with both clFieldRemark and tvRemarkLength absent
      // the error names only clFieldRemark, the first in this order.
      id = R.id.clFieldRemark;
      // findChildViewById returns null instead of throwing when the id is absent below rootView,
      // which is what lets each step branch to the error path.
      ConstraintLayout clFieldRemark = ViewBindings.findChildViewById(rootView, id);
      if (clFieldRemark == null) {
        break missingId;
      }

      id = R.id.etFieldRemarkInfo;
      EditText etFieldRemarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (etFieldRemarkInfo == null) {
        break missingId;
      }

      id = R.id.fieldEmptyView;
      View fieldEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmptyView == null) {
        break missingId;
      }

      id = R.id.fieldMapView;
      TextureMapView fieldMapView = ViewBindings.findChildViewById(rootView, id);
      if (fieldMapView == null) {
        break missingId;
      }

      id = R.id.ivFieldLocation;
      ImageView ivFieldLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldLocation == null) {
        break missingId;
      }

      id = R.id.ivWatermarkClose;
      ImageView ivWatermarkClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkClose == null) {
        break missingId;
      }

      id = R.id.ivWatermarkPic;
      QMUIRadiusImageView ivWatermarkPic = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermarkPic == null) {
        break missingId;
      }

      id = R.id.llFieldRemark;
      LinearLayout llFieldRemark = ViewBindings.findChildViewById(rootView, id);
      if (llFieldRemark == null) {
        break missingId;
      }

      id = R.id.llFieldSubmit;
      QMUIRoundLinearLayout llFieldSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llFieldSubmit == null) {
        break missingId;
      }

      id = R.id.llLocationTips;
      LinearLayout llLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (llLocationTips == null) {
        break missingId;
      }

      id = R.id.llMyLocation;
      QMUIRoundLinearLayout llMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMyLocation == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // The top bar's inner views are resolved by TopBarWhiteBinding, not by this method.
      TopBarWhiteBinding binding_topBarLayout = TopBarWhiteBinding.bind(topBarLayout);

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvFieldPicAsterisk;
      TextView tvFieldPicAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldPicAsterisk == null) {
        break missingId;
      }

      id = R.id.tvFieldRemark;
      TextView tvFieldRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldRemark == null) {
        break missingId;
      }

      id = R.id.tvFieldRemarkAsterisk;
      TextView tvFieldRemarkAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldRemarkAsterisk == null) {
        break missingId;
      }

      id = R.id.tvFieldSubmit;
      TextView tvFieldSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldSubmit == null) {
        break missingId;
      }

      id = R.id.tvMyLocationAddress;
      TextView tvMyLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvMyLocationTips;
      TextView tvMyLocationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLocationTips == null) {
        break missingId;
      }

      id = R.id.tvRemarkLength;
      TextView tvRemarkLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLength == null) {
        break missingId;
      }

      // Reached only when all 20 lookups returned non-null, so every field of the new instance is
      // non-null, as its annotation claims.
      return new ActivityFieldSignBinding((ConstraintLayout) rootView, clFieldRemark,
          etFieldRemarkInfo, fieldEmptyView, fieldMapView, ivFieldLocation, ivWatermarkClose,
          ivWatermarkPic, llFieldRemark, llFieldSubmit, llLocationTips, llMyLocation,
          binding_topBarLayout, tvCurrentTime, tvFieldPicAsterisk, tvFieldRemark,
          tvFieldRemarkAsterisk, tvFieldSubmit, tvMyLocationAddress, tvMyLocationTips,
          tvRemarkLength);
    }
    // getResourceName gives the id's package:type/entry form, so a missing tvCurrentTime yields a
    // message ending in id/tvCurrentTime, which is easier to trace to the layout than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports a layout that lost a required view at bind time instead of as a null
    // field at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
