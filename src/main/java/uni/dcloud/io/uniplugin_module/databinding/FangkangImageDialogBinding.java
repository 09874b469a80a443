/*
 * Binds the fangkang_image_dialog layout: one RecyclerView under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which returns a binding only if rlUpdateImage is found
 * and otherwise throws naming that id.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class FangkangImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlUpdateImage;

  private FangkangImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlUpdateImage) {
    this.rootView = rootView;
    this.rlUpdateImage = rlUpdateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FangkangImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FangkangImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the parent only supplies layout params; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fangkang_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FangkangImageDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the only failure that can reach the message is a missing
    // rlUpdateImage.
    missingId: {
      id = R.id.rlUpdateImage;
      RecyclerView rlUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateImage == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type fails with
      // ClassCastException, not the missing-view message.
      return new FangkangImageDialogBinding((ConstraintLayout) rootView, rlUpdateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
