/*
 * Binds the item_drag_tittle layout, a ConstraintLayout containing the TextViews tvFKType and
 * tvLimitInfo, to a holder with a final field for each. The inflate overloads create the view and
 * delegate to bind. bind looks up both children once and either returns the populated holder or
 * throws, naming the first id it could not find.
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

import uni.dcloud.io.uniplugin_module.R;

public final class ItemDragTittleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFKType;

  @NonNull
  public final TextView tvLimitInfo;

  private ItemDragTittleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFKType,
      @NonNull TextView tvLimitInfo) {
    this.rootView = rootView;
    this.tvFKType = tvFKType;
    this.tvLimitInfo = tvLimitInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragTittleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind. Attachment, when
    // requested, happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_drag_tittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragTittleBinding bind(@NonNull View rootView) {
    int id;
    // tvFKType is searched before tvLimitInfo, so when both are absent the error names tvFKType.
    missingId: {
      id = R.id.tvFKType;
      TextView tvFKType = ViewBindings.findChildViewById(rootView, id);
      if (tvFKType == null) {
        break missingId;
      }

      id = R.id.tvLimitInfo;
      TextView tvLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemDragTittleBinding((ConstraintLayout) rootView, tvFKType, tvLimitInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
