/*
 * Binds the item_map_perimeter layout, a ConstraintLayout with an ImageView and three TextViews,
 * to typed final fields. Both inflate overloads end in bind, which can also wrap a root inflated
 * elsewhere. bind looks up the four children by id in a fixed order and stops at the first one
 * missing. Otherwise it passes all four to the private constructor, so every binding holds
 * non-null references that never change.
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

public final class ItemMapPerimeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMapIcon;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMapAddress;

  @NonNull
  public final TextView tvMapName;

  private ItemMapPerimeterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMapIcon,
      @NonNull TextView tvDistance, @NonNull TextView tvMapAddress, @NonNull TextView tvMapName) {
    this.rootView = rootView;
    this.ivMapIcon = ivMapIcon;
    this.tvDistance = tvDistance;
    this.tvMapAddress = tvMapAddress;
    this.tvMapName = tvMapName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPerimeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the caller places
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPerimeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that the inflater returns the layout root, not parent; when
    // attachToParent is true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_map_perimeter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPerimeterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.ivMapIcon;
      ImageView ivMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMapIcon == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMapAddress;
      TextView tvMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMapAddress == null) {
        break missingId;
      }

      id = R.id.tvMapName;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      return new ItemMapPerimeterBinding((ConstraintLayout) rootView, ivMapIcon, tvDistance,
          tvMapAddress, tvMapName);
    }
    // Reached only by a break. With tvDistance and tvMapName both missing, only tvDistance is
    // named, since it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
