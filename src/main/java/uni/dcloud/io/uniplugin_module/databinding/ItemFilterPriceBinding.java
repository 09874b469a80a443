/*
 * Binds the item_filter_price layout, a ConstraintLayout containing a RecyclerView and two text
 * views, to typed final fields. The inflate overloads create the view tree and hand its root to
 * bind. bind finds each child by id in a fixed order and either returns a binding holding all
 * three or throws, naming the first one that is absent.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemFilterPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvPriceReset;

  @NonNull
  public final TextView tvPriceSubmit;

  private ItemFilterPriceBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPrice,
      @NonNull TextView tvPriceReset, @NonNull TextView tvPriceSubmit) {
    this.rootView = rootView;
    this.rvPrice = rvPrice;
    this.tvPriceReset = tvPriceReset;
    this.tvPriceSubmit = tvPriceSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and carries
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build suitable layout params, while false keeps it from
    // attaching, so the returned view is the layout root. With attachToParent true, a null parent
    // throws NullPointerException on the next line.
    View root = inflater.inflate(R.layout.item_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPriceBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.rvPrice;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceReset;
      TextView tvPriceReset = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceReset == null) {
        break missingId;
      }

      id = R.id.tvPriceSubmit;
      TextView tvPriceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSubmit == null) {
        break missingId;
      }

      return new ItemFilterPriceBinding((ConstraintLayout) rootView, rvPrice, tvPriceReset,
          tvPriceSubmit);
    }
    // Only a missing child leads here. For example, a layout lacking rvPrice reports rvPrice even
    // if the text views are also absent, since the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
