/*
 * Holds typed references to twenty views of the add-face layout, so callers skip repeated lookups.
 * inflate builds the layout and hands its root to bind. bind resolves each id beneath that root in
 * a fixed order and builds the holder only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. getRoot returns that root, which must be a FrameLayout for the
 * cast in bind to succeed.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.dcloud.uniplugin.face.CircleView;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityAddFaceBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; private, so callers reach it only through the
   * ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView commonTitleTv;

  @NonNull
  public final View emptyView;

  @NonNull
  public final CameraView faceCamera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFacePic;

  @NonNull
  public final ImageView ivTipsOcclusion;

  @NonNull
  public final ImageView ivTipsPhone;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopBack;

  @NonNull
  public final LinearLayout llTipsLight;

  @NonNull
  public final LinearLayout llTipsOcclusion;

  @NonNull
  public final LinearLayout llTipsPhone;

  @NonNull
  public final TextView tvAddFaceFailure;

  @NonNull
  public final TextView tvAddFaceFailureTips;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvFaceAuth;

  /**
   * ConstraintLayout groups, which show or hide the views they reference together rather than
   * holding children themselves.
   */
  @NonNull
  public final Group viewAddFaceFailureTips;

  @NonNull
  public final Group viewTips;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityAddFaceBinding(@NonNull FrameLayout rootView, @NonNull QMUIRoundButton btnSubmit,
      @NonNull CircleView circleView, @NonNull TextView commonTitleTv, @NonNull View emptyView,
      @NonNull CameraView faceCamera, @NonNull ImageView ivBack, @NonNull ImageView ivFacePic,
      @NonNull ImageView ivTipsOcclusion, @NonNull ImageView ivTipsPhone,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout layoutTopBack,
      @NonNull LinearLayout llTipsLight, @NonNull LinearLayout llTipsOcclusion,
      @NonNull LinearLayout llTipsPhone, @NonNull TextView tvAddFaceFailure,
      @NonNull TextView tvAddFaceFailureTips, @NonNull TextView tvBottomTips,
      @NonNull TextView tvFaceAuth, @NonNull Group viewAddFaceFailureTips,
      @NonNull Group viewTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.circleView = circleView;
    this.commonTitleTv = commonTitleTv;
    this.emptyView = emptyView;
    this.faceCamera = faceCamera;
    this.ivBack = ivBack;
    this.ivFacePic = ivFacePic;
    this.ivTipsOcclusion = ivTipsOcclusion;
    this.ivTipsPhone = ivTipsPhone;
    this.layoutTop = layoutTop;
    this.layoutTopBack = layoutTopBack;
    this.llTipsLight = llTipsLight;
    this.llTipsOcclusion = llTipsOcclusion;
    this.llTipsPhone = llTipsPhone;
    this.tvAddFaceFailure = tvAddFaceFailure;
    this.tvAddFaceFailureTips = tvAddFaceFailureTips;
    this.tvBottomTips = tvBottomTips;
    this.tvFaceAuth = tvFaceAuth;
    this.viewAddFaceFailureTips = viewAddFaceFailureTips;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityAddFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the add-face layout and binds it; passing attachToParent as true requires a non-null
   * parent, since parent is dereferenced to add the root.
   */
  @NonNull
  public static ActivityAddFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root itself rather than
    // the parent, while the parent still supplies layout params; the root is then added by hand.
    View root = inflater.inflate(R.layout.activity_add_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views beneath a root that is already inflated, for layouts inflated elsewhere.
   * The root must be a FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityAddFaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several views are absent only the first in this sequence
    // is reported: with circleView and faceCamera both missing, the message names circleView.
    missingId: {
      id = R.id.btnSubmit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // The resource id uses an underscore name while the field is camel-cased, so renaming the id
      // in the layout means changing this reference.
      id = R.id.common_title_tv;
      TextView commonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleTv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Typed as plain View, so the lookup needs no narrower cast.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.faceCamera;
      CameraView faceCamera = ViewBindings.findChildViewById(rootView, id);
      if (faceCamera == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFacePic;
      ImageView ivFacePic = ViewBindings.findChildViewById(rootView, id);
      if (ivFacePic == null) {
        break missingId;
      }

      id = R.id.ivTipsOcclusion;
      ImageView ivTipsOcclusion = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsOcclusion == null) {
        break missingId;
      }

      id = R.id.ivTipsPhone;
      ImageView ivTipsPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsPhone == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopBack;
      LinearLayout layoutTopBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBack == null) {
        break missingId;
      }

      id = R.id.llTipsLight;
      LinearLayout llTipsLight = ViewBindings.findChildViewById(rootView, id);
      if (llTipsLight == null) {
        break missingId;
      }

      id = R.id.llTipsOcclusion;
      LinearLayout llTipsOcclusion = ViewBindings.findChildViewById(rootView, id);
      if (llTipsOcclusion == null) {
        break missingId;
      }

      id = R.id.llTipsPhone;
      LinearLayout llTipsPhone = ViewBindings.findChildViewById(rootView, id);
      if (llTipsPhone == null) {
        break missingId;
      }

      id = R.id.tvAddFaceFailure;
      TextView tvAddFaceFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFaceFailure == null) {
        break missingId;
      }

      id = R.id.tvAddFaceFailureTips;
      TextView tvAddFaceFailureTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFaceFailureTips == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvFaceAuth;
      TextView tvFaceAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceAuth == null) {
        break missingId;
      }

      id = R.id.viewAddFaceFailureTips;
      Group viewAddFaceFailureTips = ViewBindings.findChildViewById(rootView, id);
      if (viewAddFaceFailureTips == null) {
        break missingId;
      }

      id = R.id.viewTips;
      Group viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      // Every local is non-null by this point, which is what lets the fields carry NonNull.
      return new ActivityAddFaceBinding((FrameLayout) rootView, btnSubmit, circleView,
          commonTitleTv, emptyView, faceCamera, ivBack, ivFacePic, ivTipsOcclusion, ivTipsPhone,
          layoutTop, layoutTopBack, llTipsLight, llTipsOcclusion, llTipsPhone, tvAddFaceFailure,
          tvAddFaceFailureTips, tvBottomTips, tvFaceAuth, viewAddFaceFailureTips, viewTips);
    }
    // getResourceName gives the package:type/entry form of the id, so the message points at the
    // exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time instead of as a later null dereference when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
