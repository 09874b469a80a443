/*
 * Holds typed references to the views of the add-field layout, including a nested binding for an
 * included top bar. inflate builds the layout and passes its root to bind. bind looks up each id
 * in order, binds the top bar through TopBarWhiteBinding, and builds the holder only when every
 * lookup succeeds; otherwise it throws, naming the first missing id. The root must be a
 * ConstraintLayout.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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

public final class ActivityAddFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included top bar rather than a view; its own views are reached
   * through it.
   */
  @NonNull
  public final TopBarWhiteBinding barLayout;

  @NonNull
  public final QMUIRoundButton btnSubmitAppointment;

  @NonNull
  public final LinearLayout llBottomSubmit;

  @NonNull
  public final QMUIRoundLinearLayout llFieldTop;

  @NonNull
  public final FieldItemView outAddress;

  @NonNull
  public final FieldItemView outEndTime;

  @NonNull
  public final FieldItemView outMatters;

  @NonNull
  public final FieldEditView outRemark;

  @NonNull
  public final FieldItemView outStartTime;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvOutMan;

  @NonNull
  public final TextView tvOutTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityAddFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarWhiteBinding barLayout, @NonNull QMUIRoundButton btnSubmitAppointment,
      @NonNull LinearLayout llBottomSubmit, @NonNull QMUIRoundLinearLayout llFieldTop,
      @NonNull FieldItemView outAddress, @NonNull FieldItemView outEndTime,
      @NonNull FieldItemView outMatters, @NonNull FieldEditView outRemark,
      @NonNull FieldItemView outStartTime, @NonNull ScrollView svContent,
      @NonNull TextView tvOutMan, @NonNull TextView tvOutTime) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.btnSubmitAppointment = btnSubmitAppointment;
    this.llBottomSubmit = llBottomSubmit;
    this.llFieldTop = llFieldTop;
    this.outAddress = outAddress;
    this.outEndTime = outEndTime;
    this.outMatters = outMatters;
    this.outRemark = outRemark;
    this.outStartTime = outStartTime;
    this.svContent = svContent;
    this.tvOutMan = tvOutMan;
    this.tvOutTime = tvOutTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and no parent-derived layout params.
   */
  @NonNull
  public static ActivityAddFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned and the parent still supplies layout
    // params; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a root inflated elsewhere; a root that is not a ConstraintLayout fails the final cast.
   */
  @NonNull
  public static ActivityAddFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so when several views are absent only the first in this sequence
    // is named: with outAddress and tvOutTime both missing, the message names outAddress.
    missingId: {
      id = R.id.barLayout;
      // Looked up as plain View, because it only serves as the root handed to the nested binding.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws on its own missing views. A
      // broken top bar is therefore reported even when later views here are also missing.
      TopBarWhiteBinding binding_barLayout = TopBarWhiteBinding.bind(barLayout);

      id = R.id.btnSubmitAppointment;
      QMUIRoundButton btnSubmitAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAppointment == null) {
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

      id = R.id.outAddress;
      FieldItemView outAddress = ViewBindings.findChildViewById(rootView, id);
      if (outAddress == null) {
        break missingId;
      }

      id = R.id.outEndTime;
      FieldItemView outEndTime = ViewBindings.findChildViewById(rootView, id);
      if (outEndTime == null) {
        break missingId;
      }

      id = R.id.outMatters;
      FieldItemView outMatters = ViewBindings.findChildViewById(rootView, id);
      if (outMatters == null) {
        break missingId;
      }

      id = R.id.outRemark;
      // outRemark is a different view class from the other out* entries, so the lookup types
      // differ even though the ids look alike.
      FieldEditView outRemark = ViewBindings.findChildViewById(rootView, id);
      if (outRemark == null) {
        break missingId;
      }

      id = R.id.outStartTime;
      FieldItemView outStartTime = ViewBindings.findChildViewById(rootView, id);
      if (outStartTime == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvOutMan;
      TextView tvOutMan = ViewBindings.findChildViewById(rootView, id);
      if (tvOutMan == null) {
        break missingId;
      }

      id = R.id.tvOutTime;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      // The top bar is stored as its nested binding rather than the raw view; every other argument
      // is a non-null view.
      return new ActivityAddFieldBinding((ConstraintLayout) rootView, binding_barLayout,
          btnSubmitAppointment, llBottomSubmit, llFieldTop, outAddress, outEndTime, outMatters,
          outRemark, outStartTime, svContent, tvOutMan, tvOutTime);
    }
    // Converts the numeric id to its package:type/entry name, so the message identifies which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
