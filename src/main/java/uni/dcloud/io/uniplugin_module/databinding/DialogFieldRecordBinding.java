/*
 * Binds the views of the dialog_field_record layout: a close ImageView, three RecyclerViews, a
 * FrameLayout and a TextView. The inflate overloads create the tree and delegate to bind, which
 * checks each id in a fixed order and either returns a fully populated binding or throws naming
 * the first absent view. The root is cast to ConstraintLayout, and getRoot returns it unchanged.
 * No state is kept beyond these final references, so one binding matches exactly one view tree.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class DialogFieldRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rlLeft;

  @NonNull
  public final RecyclerView rlRightState;

  @NonNull
  public final RecyclerView rlRightType;

  @NonNull
  public final FrameLayout storeLayout;

  @NonNull
  public final TextView tvTittle;

  private DialogFieldRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rlLeft, @NonNull RecyclerView rlRightState,
      @NonNull RecyclerView rlRightType, @NonNull FrameLayout storeLayout,
      @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlLeft = rlLeft;
    this.rlRightState = rlRightState;
    this.rlRightType = rlRightType;
    this.storeLayout = storeLayout;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFieldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the result must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFieldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when a parent is given, so the parent only supplies layout
    // params; the explicit addView below does the attaching, and a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.dialog_field_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFieldRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookup order is ivClose, rlLeft, rlRightState, rlRightType, storeLayout, tvTittle; the break
    // leaves the last id tried in id. Example: with rlRightState and tvTittle both missing, only
    // rlRightState is named.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      RecyclerView rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rlRightState;
      RecyclerView rlRightState = ViewBindings.findChildViewById(rootView, id);
      if (rlRightState == null) {
        break missingId;
      }

      id = R.id.rlRightType;
      RecyclerView rlRightType = ViewBindings.findChildViewById(rootView, id);
      if (rlRightType == null) {
        break missingId;
      }

      id = R.id.storeLayout;
      FrameLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // All six children were found, so the only failure left is a root that is not a
      // ConstraintLayout, which throws ClassCastException here.
      return new DialogFieldRecordBinding((ConstraintLayout) rootView, ivClose, rlLeft,
          rlRightState, rlRightType, storeLayout, tvTittle);
    }
    // Only the break paths get here; the resource name gives a readable id instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
