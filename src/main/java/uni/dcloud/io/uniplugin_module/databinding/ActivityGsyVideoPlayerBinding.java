/*
 * Gives typed, final references to the nine views that the activity_gsy_video_player layout must
 * contain, including the custom QuataLioStandardGSYVideoPlayer. inflate builds the tree and passes
 * it to bind. bind checks each id in turn and either returns a filled instance or throws naming
 * the first absent id. getRoot hands back the ConstraintLayout root for the caller to display.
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

import com.caojing.cameralibrary.view.QuataLioStandardGSYVideoPlayer;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityGsyVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnUpdate;

  @NonNull
  public final LinearLayout clInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llTopTittle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDevType;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as the library's custom player class, so bind fails with a ClassCastException rather
   * than returning if the layout places a different view type under this id.
   */
  @NonNull
  public final QuataLioStandardGSYVideoPlayer videoView;

  @NonNull
  public final View viewTopBar;

  /**
   * Private, so only bind creates instances, and only after all nine lookups succeeded.
   */
  private ActivityGsyVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnUpdate, @NonNull LinearLayout clInfo, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llTopTittle, @NonNull TextView tvAddress,
      @NonNull TextView tvDevType, @NonNull TextView tvTime,
      @NonNull QuataLioStandardGSYVideoPlayer videoView, @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.clInfo = clInfo;
    this.ivBack = ivBack;
    this.llTopTittle = llTopTittle;
    this.tvAddress = tvAddress;
    this.tvDevType = tvDevType;
    this.tvTime = tvTime;
    this.videoView = videoView;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsyVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsyVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gsy_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsyVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups run from btnUpdate to viewTopBar in this order, so if ivBack and tvTime are both
    // absent the error names ivBack.
    missingId: {
      id = R.id.btnUpdate;
      QMUIRoundButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.clInfo;
      LinearLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTopTittle;
      ConstraintLayout llTopTittle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTittle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDevType;
      TextView tvDevType = ViewBindings.findChildViewById(rootView, id);
      if (tvDevType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      QuataLioStandardGSYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewTopBar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; it runs only after every lookup
      // has returned non-null.
      return new ActivityGsyVideoPlayerBinding((ConstraintLayout) rootView, btnUpdate, clInfo,
          ivBack, llTopTittle, tvAddress, tvDevType, tvTime, videoView, viewTopBar);
    }
    // For a missing videoView the message reads Missing required view with ID: followed by the
    // package name and :id/videoView, as built by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
