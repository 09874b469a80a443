/*
 * Binds the item_bottom_type layout, whose root view is itself a QMUIRoundButton, so no child
 * lookup is needed. inflate creates that button and bind simply casts it, which makes the
 * binding's root and its buttonTab field the same object.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemBottomTypeBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundButton rootView;

  @NonNull
  public final QMUIRoundButton buttonTab;

  private ItemBottomTypeBinding(@NonNull QMUIRoundButton rootView,
      @NonNull QMUIRoundButton buttonTab) {
    this.rootView = rootView;
    this.buttonTab = buttonTab;
  }

  @Override
  @NonNull
  public QMUIRoundButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomTypeBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-id path used by layouts with children,
    // and the message names the bad argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so it is cast rather than searched for. A root of another type
    // throws ClassCastException here.
    QMUIRoundButton buttonTab = (QMUIRoundButton) rootView;

    return new ItemBottomTypeBinding((QMUIRoundButton) rootView, buttonTab);
  }
}
