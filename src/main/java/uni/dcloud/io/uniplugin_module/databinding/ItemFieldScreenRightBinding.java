/*
 * Binds the item_field_screen_right layout, a ConstraintLayout holding an icon and a text view, to
 * typed final fields. Both inflate overloads end in bind, which can also take a root inflated
 * elsewhere. Each child is found by id once, so callers read the fields without any further
 * lookups.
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

public final class ItemFieldScreenRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final TextView tvRightText;

  private ItemFieldScreenRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightIcon, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldScreenRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldScreenRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root that bind needs, not the
    // parent; attaching is done by hand, and a null parent with attachToParent true throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_field_screen_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldScreenRightBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // The cast requires the layout's ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new ItemFieldScreenRightBinding((ConstraintLayout) rootView, ivRightIcon, tvRightText);
    }
    // Reached only through a break. Lookups stop at the first missing view, so if both children
    // are absent only ivRightIcon is named, as a resource name such as package:id/ivRightIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
