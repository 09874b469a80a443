/*
 * Binds the item_history_search_tittle layout, a ConstraintLayout with a LinearLayout and a
 * TextView, to typed final fields. The inflate overloads build the tree and pass its root to bind.
 * bind resolves llEmpty and then tvHistoryTittle by id and throws if either is missing, so the
 * constructor only ever receives non-null views.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemHistorySearchTittleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvHistoryTittle;

  private ItemHistorySearchTittleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvHistoryTittle) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvHistoryTittle = tvHistoryTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySearchTittleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySearchTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that this call returns the layout root rather than
    // parent; a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_history_search_tittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySearchTittleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tvHistoryTittle;
      TextView tvHistoryTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTittle == null) {
        break missingId;
      }

      return new ItemHistorySearchTittleBinding((ConstraintLayout) rootView, llEmpty,
          tvHistoryTittle);
    }
    // Because llEmpty is checked first, a layout missing both children reports llEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
