/*
 * Gives typed access to the views of the activity_revoked_field layout: three buttons, the field
 * rows, the remark editor, the bottom bar, the scroll container and the top bar. inflate builds
 * the view tree and hands its root to bind. bind can also be called alone on a tree inflated
 * elsewhere. bind resolves each required child by id and fails on the first absent one, so a
 * returned instance has every field set.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import io.dcloud.uniplugin.field.view.FieldEditView;
import io.dcloud.uniplugin.field.view.FieldItemView;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityRevokedFieldBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to this type after all
   * lookups pass; a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnSubmitAppointment;

  @NonNull
  public final QMUIRoundButton btnUpdate;

  @NonNull
  public final FieldItemView changeAddress;

  @NonNull
  public final FieldItemView changeDate;

  @NonNull
  public final FieldItemView changeEndTime;

  @NonNull
  public final FieldItemView changeMatters;

  @NonNull
  public final FieldEditView changeRemark;

  @NonNull
  public final FieldItemView changeStartTime;

  @NonNull
  public final LinearLayout llBottomSubmit;

  @NonNull
  public final QMUIRoundLinearLayout llFieldTop;

  @NonNull
  public final ScrollView svContent;

  /**
   * Holds the binding of the included top bar rather than a view, so that bar's own children are
   * reached through this object.
   */
  @NonNull
  public final TopBarWhiteBinding topBarLayout;

  private ActivityRevokedFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnSubmitAppointment,
      @NonNull QMUIRoundButton btnUpdate, @NonNull FieldItemView changeAddress,
      @NonNull FieldItemView changeDate, @NonNull FieldItemView changeEndTime,
      @NonNull FieldItemView changeMatters, @NonNull FieldEditView changeRemark,
      @NonNull FieldItemView changeStartTime, @NonNull LinearLayout llBottomSubmit,
      @NonNull QMUIRoundLinearLayout llFieldTop, @NonNull ScrollView svContent,
      @NonNull TopBarWhiteBinding topBarLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmitAppointment = btnSubmitAppointment;
    this.btnUpdate = btnUpdate;
    this.changeAddress = changeAddress;
    this.changeDate = changeDate;
    this.changeEndTime = changeEndTime;
    this.changeMatters = changeMatters;
    this.changeRemark = changeRemark;
    this.changeStartTime = changeStartTime;
    this.llBottomSubmit = llBottomSubmit;
    this.llFieldTop = llFieldTop;
    this.svContent = svContent;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached, with no parent to build its
   * layout params from.
   */
  @NonNull
  public static ActivityRevokedFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevokedFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the layout's own root, not the
    // parent; a given parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_revoked_field, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; the root is
    // added before bind runs, so if a child is missing it stays attached when the exception is
    // thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order and stops at the first null; with btnCancel and
   * btnSubmitAppointment found but btnUpdate absent, id is left holding R.id.btnUpdate and the
   * exception names btnUpdate, while the later children are never searched.
   */
  @NonNull
  public static ActivityRevokedFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmitAppointment;
      QMUIRoundButton btnSubmitAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAppointment == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      QMUIRoundButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.changeAddress;
      FieldItemView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.changeDate;
      FieldItemView changeDate = ViewBindings.findChildViewById(rootView, id);
      if (changeDate == null) {
        break missingId;
      }

      id = R.id.changeEndTime;
      FieldItemView changeEndTime = ViewBindings.findChildViewById(rootView, id);
      if (changeEndTime == null) {
        break missingId;
      }

      id = R.id.changeMatters;
      FieldItemView changeMatters = ViewBindings.findChildViewById(rootView, id);
      if (changeMatters == null) {
        break missingId;
      }

      id = R.id.changeRemark;
      FieldEditView changeRemark = ViewBindings.findChildViewById(rootView, id);
      if (changeRemark == null) {
        break missingId;
      }

      id = R.id.changeStartTime;
      FieldItemView changeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (changeStartTime == null) {
        break missingId;
      }

      id = R.id.llBottomSubmit;
      LinearLayout llBottomSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSubmit == null) {
        break missingId;
      }

      id = R.id.llFieldTop;
      QMUIRoundLinearLayout llFieldTop = ViewBindings.findChildViewById(rootView, id);
      if (llFieldTop == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so TopBarWhiteBinding.bind is never handed a null
      // view.
      TopBarWhiteBinding binding_topBarLayout = TopBarWhiteBinding.bind(topBarLayout);

      return new ActivityRevokedFieldBinding((ConstraintLayout) rootView, btnCancel,
          btnSubmitAppointment, btnUpdate, changeAddress, changeDate, changeEndTime, changeMatters,
          changeRemark, changeStartTime, llBottomSubmit, llFieldTop, svContent,
          binding_topBarLayout);
    }
    // Reached only through a break, so id is the last id tried; getResourceName gives its
    // package:type/entry form, which makes the message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
