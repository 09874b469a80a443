/*
 * Binds the item_drag_line layout, which has no child views with ids, so the holder keeps only its
 * root View. inflate creates the view and bind wraps it without any lookup.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemDragLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDragLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drag_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragLineBinding bind(@NonNull View rootView) {
    // With nothing to look up, the null check is the only validation, and any view type is
    // accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is needed because the root field is typed as plain View.
    return new ItemDragLineBinding(rootView);
  }
}
