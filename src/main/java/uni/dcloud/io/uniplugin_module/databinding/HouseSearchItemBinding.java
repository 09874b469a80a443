/*
 * Binds the house_search_item layout, a LinearLayout root with one TextView, so callers reach that
 * view as tvEstName. inflate creates the root and passes it to bind, which either builds the
 * binding or throws naming the missing id.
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

public final class HouseSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEstName;

  /**
   * Private; bind calls it only once the text view is found.
   */
  private HouseSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEstName) {
    this.rootView = rootView;
    this.tvEstName = tvEstName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is appended to parent after inflating.
   */
  @NonNull
  public static HouseSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.house_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The layout id is tv_est_name, while the field is tvEstName. The lookup uses the
      // underscored id, so the layout must keep it.
      id = R.id.tv_est_name;
      TextView tvEstName = ViewBindings.findChildViewById(rootView, id);
      if (tvEstName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HouseSearchItemBinding((LinearLayout) rootView, tvEstName);
    }
    // Reached only when tv_est_name is absent; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
