/*
 * Binds the item_field_screen_text layout, whose root is itself a single TextView, so binding
 * needs no child lookups. Both inflate overloads end in bind, which also accepts a TextView
 * inflated elsewhere.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemFieldScreenTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFieldScreenTittle;

  private ItemFieldScreenTextBinding(@NonNull TextView rootView,
      @NonNull TextView tvFieldScreenTittle) {
    this.rootView = rootView;
    this.tvFieldScreenTittle = tvFieldScreenTittle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldScreenTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldScreenTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_field_screen_text, parent, false);
    // parent must be non-null when attachToParent is true. The inflater itself never attaches, so
    // it returns the TextView rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldScreenTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvFieldScreenTittle are the same view; a root that is not a TextView throws
    // ClassCastException here.
    TextView tvFieldScreenTittle = (TextView) rootView;

    return new ItemFieldScreenTextBinding((TextView) rootView, tvFieldScreenTittle);
  }
}
