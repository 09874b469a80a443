/*
 * Binds view_field_item into a parent the caller supplies, rather than giving it a root of its
 * own. The layout's children are inflated straight into parent, and parent becomes the binding's
 * root. So a container must exist before inflating, and getRoot returns that container, typed only
 * as View. Unlike the other bindings, there is no standalone inflate overload.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class ViewFieldItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llSelectItem;

  @NonNull
  public final TextView tvAddressKey;

  @NonNull
  public final TextView tvValue;

  private ViewFieldItemBinding(@NonNull View rootView, @NonNull LinearLayout llSelectItem,
      @NonNull TextView tvAddressKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llSelectItem = llSelectItem;
    this.tvAddressKey = tvAddressKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this test turns a null parent into a
    // NullPointerException with message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, so there is no separate
    // root to keep; bind then searches parent itself.
    inflater.inflate(R.layout.view_field_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFieldItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Order is llSelectItem, tvAddressKey, tvValue; id holds the one being tried, so the error
    // names the first absent view.
    missingId: {
      id = R.id.llSelectItem;
      LinearLayout llSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (llSelectItem == null) {
        break missingId;
      }

      id = R.id.tvAddressKey;
      TextView tvAddressKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressKey == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // No cast is made: the root stays a plain View, so any container type is accepted.
      return new ViewFieldItemBinding(rootView, llSelectItem, tvAddressKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
