/*
 * Binds eight views of the activity_face_recognition layout, under a ConstraintLayout root, to
 * final fields. The inflate overloads build the tree from R.layout.activity_face_recognition and
 * call bind. bind either returns a binding with every field set or throws a NullPointerException
 * that names the first view it could not find.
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

public final class ActivityFaceRecognitionBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind's cast means the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnStartInput;

  /**
   * Field names are the camel-cased form of the layout ids, so this field comes from the id
   * common_title_tv, as the lookup in bind shows.
   */
  @NonNull
  public final TextView commonTitleTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFaceTips;

  /**
   * Here layoutTop is a ConstraintLayout, while the other bindings in this package type it as a
   * LinearLayout, so code written for those screens cannot use it as one.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopBack;

  @NonNull
  public final TextView tvOpenFaceServer;

  @NonNull
  public final TextView tvSubText;

  /**
   * Only bind calls this constructor, once it has confirmed that none of the arguments is null;
   * the fields are then fixed.
   */
  private ActivityFaceRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnStartInput, @NonNull TextView commonTitleTv,
      @NonNull ImageView ivBack, @NonNull ImageView ivFaceTips,
      @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout layoutTopBack,
      @NonNull TextView tvOpenFaceServer, @NonNull TextView tvSubText) {
    this.rootView = rootView;
    this.btnStartInput = btnStartInput;
    this.commonTitleTv = commonTitleTv;
    this.ivBack = ivBack;
    this.ivFaceTips = ivFaceTips;
    this.layoutTop = layoutTop;
    this.layoutTopBack = layoutTopBack;
    this.tvOpenFaceServer = tvOpenFaceServer;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of inflate(inflater, null, false); the tree is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot stays false so inflate returns the root view bind expects; when attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnStartInput;
      QMUIRoundButton btnStartInput = ViewBindings.findChildViewById(rootView, id);
      if (btnStartInput == null) {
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

      id = R.id.ivFaceTips;
      ImageView ivFaceTips = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceTips == null) {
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

      id = R.id.tvOpenFaceServer;
      TextView tvOpenFaceServer = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFaceServer == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityFaceRecognitionBinding((ConstraintLayout) rootView, btnStartInput,
          commonTitleTv, ivBack, ivFaceTips, layoutTop, layoutTopBack, tvOpenFaceServer, tvSubText);
    }
    // Reached only by a break, with id set to the lookup that failed; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
