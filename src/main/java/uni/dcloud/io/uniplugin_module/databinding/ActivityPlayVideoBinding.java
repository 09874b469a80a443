/*
 * Binds the activity_play_video layout: a SuperPlayerView, two QMUI round containers and five text
 * views under a ConstraintLayout root. inflate builds the tree from that layout and hands the root
 * to bind, which resolves each id in field order. bind either returns a fully populated binding or
 * throws NullPointerException naming the first absent view. The binding sets no text and starts no
 * playback; filling the text views and driving the player is left to the class holding it.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityPlayVideoBinding implements ViewBinding {
  /**
   * Root from getRoot; bind's cast makes it a ConstraintLayout or fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView checkRemarkInfo;

  @NonNull
  public final TextView checkResult;

  @NonNull
  public final QMUIRoundLinearLayout lookDetailVideo;

  @NonNull
  public final QMUIRoundLinearLayout qmuiLinLayout;

  /**
   * Only a reference: this class calls no player methods, so starting, pausing and releasing
   * playback belong to the owner.
   */
  @NonNull
  public final SuperPlayerView superPlayerView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView unitType;

  private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView checkRemarkInfo, @NonNull TextView checkResult,
      @NonNull QMUIRoundLinearLayout lookDetailVideo,
      @NonNull QMUIRoundLinearLayout qmuiLinLayout, @NonNull SuperPlayerView superPlayerView,
      @NonNull TextView time, @NonNull TextView unitType) {
    this.rootView = rootView;
    this.address = address;
    this.checkRemarkInfo = checkRemarkInfo;
    this.checkResult = checkResult;
    this.lookDetailVideo = lookDetailVideo;
    this.qmuiLinLayout = qmuiLinLayout;
    this.superPlayerView = superPlayerView;
    this.time = time;
    this.unitType = unitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false flag, giving an unattached root
    // with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to the parent happens only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Checked in field order from address to unit_type; the first absent id ends the search and
      // the rest are not looked up.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.checkRemarkInfo;
      TextView checkRemarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkRemarkInfo == null) {
        break missingId;
      }

      id = R.id.checkResult;
      TextView checkResult = ViewBindings.findChildViewById(rootView, id);
      if (checkResult == null) {
        break missingId;
      }

      id = R.id.lookDetailVideo;
      QMUIRoundLinearLayout lookDetailVideo = ViewBindings.findChildViewById(rootView, id);
      if (lookDetailVideo == null) {
        break missingId;
      }

      id = R.id.qmuiLinLayout;
      QMUIRoundLinearLayout qmuiLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (qmuiLinLayout == null) {
        break missingId;
      }

      id = R.id.superPlayerView;
      SuperPlayerView superPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (superPlayerView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The id unit_type maps to field unitType; the error message uses the id form, ending in
      // :id/unit_type.
      id = R.id.unit_type;
      TextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, address, checkRemarkInfo,
          checkResult, lookDetailVideo, qmuiLinLayout, superPlayerView, time, unitType);
    }
    // getResourceName yields package:id/entry, so the message names the view in the layout's own
    // terms rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
