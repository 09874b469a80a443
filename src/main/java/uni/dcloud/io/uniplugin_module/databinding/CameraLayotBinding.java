/*
 * Wraps the camera_layot layout. inflate builds the tree from that resource and gives its root to
 * bind. bind finds seven required children by ID, among them a CircleProgressBar, a CameraView and
 * a QMUIRadiusImageView, and keeps them with the root in final public fields. Instances come only
 * from bind, so every field is set. A child that cannot be found stops bind with a
 * NullPointerException naming its ID.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import com.caojing.cameralibrary.view.CircleProgressBar;

import uni.dcloud.io.uniplugin_module.R;

public final class CameraLayotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressBar btnVideo;

  @NonNull
  public final CameraView cameraKitView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final QMUIRadiusImageView ivVideo;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind reaches this constructor, and only after all seven lookups have returned non-null
   * views.
   */
  private CameraLayotBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar btnVideo, @NonNull CameraView cameraKitView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivTopBack,
      @NonNull QMUIRadiusImageView ivVideo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnVideo = btnVideo;
    this.cameraKitView = cameraKitView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivTopBack = ivTopBack;
    this.ivVideo = ivVideo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraLayotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container LayoutParams
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLayotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies LayoutParams. A true attachToParent
    // with a null parent cannot reach addView.
    View root = inflater.inflate(R.layout.camera_layot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraLayotBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // not found. For example, if btnVideo is missing, cameraKitView and the later views are never
    // searched.
    missingId: {
      id = R.id.btnVideo;
      CircleProgressBar btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.cameraKitView;
      CameraView cameraKitView = ViewBindings.findChildViewById(rootView, id);
      if (cameraKitView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivTopBack;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      QMUIRadiusImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; three parameters in a row are
      // ImageViews, so their order has to match the constructor's.
      return new CameraLayotBinding((ConstraintLayout) rootView, btnVideo, cameraKitView, ivBack,
          ivBg, ivTopBack, ivVideo, tvTime);
    }
    // Builds a message such as "Missing required view with ID: <package>:id/btnVideo" from the
    // resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
