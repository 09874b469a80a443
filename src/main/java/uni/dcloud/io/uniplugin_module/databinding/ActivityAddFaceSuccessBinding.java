/*
 * Holds typed references to the six views of the add-face success layout. inflate builds the
 * layout and passes its root to bind. bind checks each id in order and constructs the holder only
 * if all six are found; otherwise it throws, naming the first missing id. The root must be a
 * ConstraintLayout.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityAddFaceSuccessBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and reachable only through it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final TextView commonTitleTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopBack;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private ActivityAddFaceSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnSubmit, @NonNull TextView commonTitleTv,
      @NonNull ImageView ivBack, @NonNull ImageView ivSuccess,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout layoutTopBack) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.commonTitleTv = commonTitleTv;
    this.ivBack = ivBack;
    this.ivSuccess = ivSuccess;
    this.layoutTop = layoutTop;
    this.layoutTopBack = layoutTopBack;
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
  public static ActivityAddFaceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFaceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; it is then added to parent by hand,
    // which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_face_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a root inflated elsewhere; a root that is not a ConstraintLayout fails the final cast.
   */
  @NonNull
  public static ActivityAddFaceSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in field order, so only the first missing view in this sequence is reported.
    missingId: {
      id = R.id.btnSubmit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.common_title_tv;
      TextView commonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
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

      // Every local is known non-null here, which backs the NonNull fields.
      return new ActivityAddFaceSuccessBinding((ConstraintLayout) rootView, btnSubmit,
          commonTitleTv, ivBack, ivSuccess, layoutTop, layoutTopBack);
    }
    // Converts the numeric id to its package:type/entry name, so the message identifies which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
