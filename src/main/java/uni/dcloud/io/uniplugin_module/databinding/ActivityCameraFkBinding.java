/*
 * Binds the views of the activity_camera_fk layout to typed final fields, so callers can reach
 * each one without doing their own lookups. Both inflate overloads build the view tree from
 * R.layout.activity_camera_fk and pass its root to bind. bind finds fourteen child views by id and
 * hands them, with the root, to the private constructor. bind can also be called on its own for a
 * tree inflated elsewhere. A binding is created only when all fourteen views are found, so every
 * public field is non-null for the whole life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import io.dcloud.uniplugin.fkcamera.view.LineDirectionSensorView;
import io.dcloud.uniplugin.fkcamera.view.VerticalSeekBar;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityCameraFkBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts the
   * root to LinearLayout, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView boostLineRecycleView;

  @NonNull
  public final TextView boostLineText;

  @NonNull
  public final ImageView cameraLight;

  @NonNull
  public final ImageView cameraLocation;

  /**
   * A CameraView from the otaliastudios cameraview library; like every other field here it is
   * assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView imageOr;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivTakepic;

  @NonNull
  public final QMUIRoundLinearLayout layoutLight;

  @NonNull
  public final RecyclerView rlCameratype;

  @NonNull
  public final VerticalSeekBar seekbarOne;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final View viewBack;

  @NonNull
  public final LineDirectionSensorView viewHouse;

  /**
   * Private, so instances come only from bind, which has already rejected any null argument; the
   * constructor only stores references and performs no lookups of its own.
   */
  private ActivityCameraFkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView boostLineRecycleView, @NonNull TextView boostLineText,
      @NonNull ImageView cameraLight, @NonNull ImageView cameraLocation,
      @NonNull CameraView cameraView, @NonNull ImageView imageOr, @NonNull ImageView ivCamera,
      @NonNull ImageView ivTakepic, @NonNull QMUIRoundLinearLayout layoutLight,
      @NonNull RecyclerView rlCameratype, @NonNull VerticalSeekBar seekbarOne,
      @NonNull TextView textDone, @NonNull View viewBack, @NonNull LineDirectionSensorView viewHouse) {
    this.rootView = rootView;
    this.boostLineRecycleView = boostLineRecycleView;
    this.boostLineText = boostLineText;
    this.cameraLight = cameraLight;
    this.cameraLocation = cameraLocation;
    this.cameraView = cameraView;
    this.imageOr = imageOr;
    this.ivCamera = ivCamera;
    this.ivTakepic = ivTakepic;
    this.layoutLight = layoutLight;
    this.rlCameratype = rlCameratype;
    this.seekbarOne = seekbarOne;
    this.textDone = textDone;
    this.viewBack = viewBack;
    this.viewHouse = viewHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraFkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraFkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot stays false so that inflate returns the layout's own root rather than parent,
    // which is the view bind needs; any attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_camera_fk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fourteen required views in a fixed order and stops at the first one that is
   * absent; if camera_light and view_house were both missing, the error would name camera_light
   * only.
   */
  @NonNull
  public static ActivityCameraFkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below, with id
    // still holding the id that failed; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.boostLineRecycleView;
      RecyclerView boostLineRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (boostLineRecycleView == null) {
        break missingId;
      }

      id = R.id.boostLineText;
      TextView boostLineText = ViewBindings.findChildViewById(rootView, id);
      if (boostLineText == null) {
        break missingId;
      }

      id = R.id.camera_light;
      ImageView cameraLight = ViewBindings.findChildViewById(rootView, id);
      if (cameraLight == null) {
        break missingId;
      }

      id = R.id.camera_location;
      ImageView cameraLocation = ViewBindings.findChildViewById(rootView, id);
      if (cameraLocation == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.imageOr;
      ImageView imageOr = ViewBindings.findChildViewById(rootView, id);
      if (imageOr == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_takepic;
      ImageView ivTakepic = ViewBindings.findChildViewById(rootView, id);
      if (ivTakepic == null) {
        break missingId;
      }

      id = R.id.layoutLight;
      QMUIRoundLinearLayout layoutLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLight == null) {
        break missingId;
      }

      id = R.id.rl_cameratype;
      RecyclerView rlCameratype = ViewBindings.findChildViewById(rootView, id);
      if (rlCameratype == null) {
        break missingId;
      }

      id = R.id.seekbar_one;
      VerticalSeekBar seekbarOne = ViewBindings.findChildViewById(rootView, id);
      if (seekbarOne == null) {
        break missingId;
      }

      id = R.id.textDone;
      TextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.view_Back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_house;
      LineDirectionSensorView viewHouse = ViewBindings.findChildViewById(rootView, id);
      if (viewHouse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // fourteen children were found.
      return new ActivityCameraFkBinding((LinearLayout) rootView, boostLineRecycleView,
          boostLineText, cameraLight, cameraLocation, cameraView, imageOr, ivCamera, ivTakepic,
          layoutLight, rlCameratype, seekbarOne, textDone, viewBack, viewHouse);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view as written in the layout instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
