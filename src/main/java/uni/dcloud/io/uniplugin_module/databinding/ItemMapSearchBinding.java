/*
 * Binds the item_map_search layout, a ConstraintLayout with two TextViews, to typed final fields.
 * The inflate overloads build the tree and pass its root to bind. bind looks up tvMapNum and then
 * tvMapSearchName and builds the binding only if both are present.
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

public final class ItemMapSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMapNum;

  @NonNull
  public final TextView tvMapSearchName;

  private ItemMapSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMapNum,
      @NonNull TextView tvMapSearchName) {
    this.rootView = rootView;
    this.tvMapNum = tvMapNum;
    this.tvMapSearchName = tvMapSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while the inflater stays detached and returns the
    // layout root. Attaching happens next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.tvMapNum;
      TextView tvMapNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNum == null) {
        break missingId;
      }

      id = R.id.tvMapSearchName;
      TextView tvMapSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSearchName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemMapSearchBinding((ConstraintLayout) rootView, tvMapNum, tvMapSearchName);
    }
    // Only a failed lookup gets here; the first missing id in lookup order is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
