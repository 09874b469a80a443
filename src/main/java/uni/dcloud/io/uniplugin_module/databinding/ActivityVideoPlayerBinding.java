/*
 * Gives typed access to the views of the activity_video_player layout: the video player, a back
 * image, four text views, an update button and several containers. inflate creates the tree and
 * hands its root to bind. bind resolves eleven children by id and throws on the first absent one.
 * viewTopBar is kept as a plain View, and no nested binding is built.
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

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind casts the view it receives to this type once all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnUpdate;

  @NonNull
  public final LinearLayout clInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPlayerBottom;

  @NonNull
  public final ConstraintLayout llTopTittle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvDevType;

  @NonNull
  public final TextView tvTime;

  /**
   * The player widget is found and cast like any other child; bind does nothing else to set it up.
   */
  @NonNull
  public final QuataLioStandardGSYVideoPlayer videoView;

  /**
   * Held only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewTopBar;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnUpdate, @NonNull LinearLayout clInfo, @NonNull ImageView ivBack,
      @NonNull LinearLayout llPlayerBottom, @NonNull ConstraintLayout llTopTittle,
      @NonNull TextView tvAddress, @NonNull TextView tvBottom, @NonNull TextView tvDevType,
      @NonNull TextView tvTime, @NonNull QuataLioStandardGSYVideoPlayer videoView,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.clInfo = clInfo;
    this.ivBack = ivBack;
    this.llPlayerBottom = llPlayerBottom;
    this.llTopTittle = llTopTittle;
    this.tvAddress = tvAddress;
    this.tvBottom = tvBottom;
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
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root; attaching, if asked,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup runs from btnUpdate to viewTopBar in field order and stops at the first null; if
   * tvDevType were absent, the message would name tvDevType, and tvTime, videoView and viewTopBar
   * would not be searched.
   */
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.llPlayerBottom;
      LinearLayout llPlayerBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerBottom == null) {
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

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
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

      // Reached only when all eleven lookups returned views.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, btnUpdate, clInfo, ivBack,
          llPlayerBottom, llTopTittle, tvAddress, tvBottom, tvDevType, tvTime, videoView,
          viewTopBar);
    }
    // getResourceName maps the id of the failed lookup to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
