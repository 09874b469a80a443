/*
 * Binds the item_fangkan_child_options layout, a LinearLayout root with one TextView textTV, into
 * a typed holder. inflate creates the view and passes it to bind. bind finds textTV once and keeps
 * it in a final field, so callers reach the text without repeated lookups.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemFangkanChildOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTV;

  private ItemFangkanChildOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTV) {
    this.rootView = rootView;
    this.textTV = textTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFangkanChildOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is neither sized by nor added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFangkanChildOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fangkan_child_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFangkanChildOptionsBinding bind(@NonNull View rootView) {
    int id;
    // If textTV is not among the root's descendants, the block is left with id still set. The
    // lines after it then throw a NullPointerException naming that resource.
    missingId: {
      id = R.id.textTV;
      TextView textTV = ViewBindings.findChildViewById(rootView, id);
      if (textTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFangkanChildOptionsBinding((LinearLayout) rootView, textTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
