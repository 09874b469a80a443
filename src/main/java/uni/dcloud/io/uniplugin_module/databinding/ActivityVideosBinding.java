/*
 * Wraps the activity_videos layout. inflate builds the view tree from that resource and passes its
 * root to bind, which finds eight required child views by ID and stores them, with the root, in
 * final public fields. Instances are made only by bind, through the private constructor, so a
 * binding either has every field set or is not created at all. A missing view ends in a
 * NullPointerException that names its ID. Callers reach the top view through getRoot and the
 * children through the fields.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnUpdate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llTopTittle;

  @NonNull
  public final ProgressBar pbVideos;

  @NonNull
  public final RecyclerView rlVideos;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final View viewTopBar;

  /**
   * Called only from bind, after each argument has been checked against null, so all fields refer
   * to views of one inflated tree and none is null.
   */
  private ActivityVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnUpdate, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llTopTittle,
      @NonNull ProgressBar pbVideos, @NonNull RecyclerView rlVideos, @NonNull TextView tvBottom,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.llTopTittle = llTopTittle;
    this.pbVideos = pbVideos;
    this.rlVideos = rlVideos;
    this.tvBottom = tvBottom;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's own layout_ attributes get no container to build
    // LayoutParams from, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies LayoutParams; attaching happens
    // in the next step when asked. Passing attachToParent as true needs a non-null parent, or
    // addView cannot be called on it.
    View root = inflater.inflate(R.layout.activity_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID that
    // was not found. For example, if llBottom is absent, pbVideos and the later views are never
    // looked up, and the message names llBottom.
    missingId: {
      id = R.id.btnUpdate;
      QMUIRoundButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTopTittle;
      ConstraintLayout llTopTittle = ViewBindings.findChildViewById(rootView, id);
      if (llTopTittle == null) {
        break missingId;
      }

      id = R.id.pbVideos;
      ProgressBar pbVideos = ViewBindings.findChildViewById(rootView, id);
      if (pbVideos == null) {
        break missingId;
      }

      id = R.id.rlVideos;
      RecyclerView rlVideos = ViewBindings.findChildViewById(rootView, id);
      if (rlVideos == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.viewTopBar;
      View viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new ActivityVideosBinding((ConstraintLayout) rootView, btnUpdate, ivBack, llBottom,
          llTopTittle, pbVideos, rlVideos, tvBottom, viewTopBar);
    }
    // getResourceName turns the numeric ID into its package:id/entry form, giving a message such
    // as "Missing required view with ID: <package>:id/llBottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
