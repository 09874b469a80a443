/*
 * Gives typed access to update_image_dialog, a ConstraintLayout holding an image view (ivGif) and
 * a progress text view (tvProgress). The inflate overloads build the tree and delegate to bind.
 * bind checks ivGif, then tvProgress, and throws a NullPointerException naming whichever is
 * missing first.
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

import uni.dcloud.io.uniplugin_module.R;

public final class UpdateImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TextView tvProgress;

  private UpdateImageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGif,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params from its layout_ attributes until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always receives the inflated root rather than the
    // parent; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.update_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateImageDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // If both views are absent, the error names ivGif, since the tvProgress lookup never runs.
    missingId: {
      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after both
      // children were found, so a missing child is reported first.
      return new UpdateImageDialogBinding((ConstraintLayout) rootView, ivGif, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
