/*
 * Wraps the activity_watermark_camera layout. inflate builds the view tree from that resource and
 * hands its root to bind. bind finds sixteen required child views by ID, including a
 * QMUIRoundButton and a CameraView, and keeps them with the root in final public fields. Only bind
 * calls the private constructor, so a binding exists only when every view was found. The first
 * view that is absent stops the lookups with a NullPointerException naming its resource ID. The
 * binding holds references only; showing, hiding or filling these views is up to the caller.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityWatermarkCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSavePic;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivAgentName;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivCameraBack;

  @NonNull
  public final ImageView ivCameraFlip;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final TextView textAgentName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRephotograph;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Only a reference is kept here; nothing in this binding opens, starts or closes the camera, so
   * its lifecycle stays with the code that uses the binding.
   */
  @NonNull
  public final CameraView watermarkCameraView;

  /**
   * Reached only from bind once all sixteen lookups have succeeded, so no field is ever null and
   * all of them belong to the same inflated tree.
   */
  private ActivityWatermarkCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnSavePic, @NonNull ConstraintLayout clPreview,
      @NonNull ImageView ivAddress, @NonNull ImageView ivAgentName, @NonNull ImageView ivBrandLogo,
      @NonNull ImageView ivCameraBack, @NonNull ImageView ivCameraFlip, @NonNull ImageView ivPic,
      @NonNull ImageView ivTakePic, @NonNull TextView textAgentName, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvRephotograph, @NonNull TextView tvTime,
      @NonNull View viewLine, @NonNull CameraView watermarkCameraView) {
    this.rootView = rootView;
    this.btnSavePic = btnSavePic;
    this.clPreview = clPreview;
    this.ivAddress = ivAddress;
    this.ivAgentName = ivAgentName;
    this.ivBrandLogo = ivBrandLogo;
    this.ivCameraBack = ivCameraBack;
    this.ivCameraFlip = ivCameraFlip;
    this.ivPic = ivPic;
    this.ivTakePic = ivTakePic;
    this.textAgentName = textAgentName;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvRephotograph = tvRephotograph;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.watermarkCameraView = watermarkCameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no LayoutParams from a container; a
    // caller that adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent for LayoutParams; attaching is done
    // explicitly below. If attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_watermark_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatermarkCameraBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    // Each lookup first stores its ID in id, so a break carries the ID of the first view not found
    // to the code after the block. For example, if both ivPic and tvTime are absent, ivPic is
    // checked first and is the one reported; tvTime is never looked up.
    missingId: {
      id = R.id.btnSavePic;
      QMUIRoundButton btnSavePic = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePic == null) {
        break missingId;
      }

      // findChildViewById searches the subtrees of rootView's children, so views nested inside
      // containers such as clPreview are found too, while an ID carried only by rootView itself
      // would not match.
      id = R.id.clPreview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivAgentName;
      ImageView ivAgentName = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentName == null) {
        break missingId;
      }

      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivCameraBack;
      ImageView ivCameraBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBack == null) {
        break missingId;
      }

      id = R.id.ivCameraFlip;
      ImageView ivCameraFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraFlip == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivTakePic;
      ImageView ivTakePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.textAgentName;
      TextView textAgentName = ViewBindings.findChildViewById(rootView, id);
      if (textAgentName == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRephotograph;
      TextView tvRephotograph = ViewBindings.findChildViewById(rootView, id);
      if (tvRephotograph == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.watermarkCameraView;
      CameraView watermarkCameraView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkCameraView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several neighbours share a
      // type (seven ImageViews, five TextViews), so a swap here would still compile.
      return new ActivityWatermarkCameraBinding((ConstraintLayout) rootView, btnSavePic, clPreview,
          ivAddress, ivAgentName, ivBrandLogo, ivCameraBack, ivCameraFlip, ivPic, ivTakePic,
          textAgentName, tvAddress, tvDate, tvRephotograph, tvTime, viewLine, watermarkCameraView);
    }
    // The numeric ID is turned into its package:id/entry name, so the message reads "Missing
    // required view with ID: " followed by, for example, <package>:id/ivPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
