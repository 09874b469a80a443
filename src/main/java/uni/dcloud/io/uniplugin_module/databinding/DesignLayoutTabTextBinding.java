/*
 * Binds the design_layout_tab_text layout, whose root is itself a TextView, so no child lookups
 * are done. inflate inflates and calls bind, which checks for null and casts the root.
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

/**
 * A view binding class for the layout file design_layout_tab_text.xml.
 */
public final class DesignLayoutTabTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DesignLayoutTabTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignLayoutTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only uses parent for layout params; attaching is done by addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DesignLayoutTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.design_layout_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The null test and the TextView cast are the only checks; a root of another class throws
   * ClassCastException here.
   */
  @NonNull
  public static DesignLayoutTabTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DesignLayoutTabTextBinding((TextView) rootView);
  }
}
