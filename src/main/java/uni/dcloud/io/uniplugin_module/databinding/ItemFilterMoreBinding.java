/*
 * Binds the item_filter_more layout, a ConstraintLayout with a RecyclerView and two text views, to
 * typed final fields. Both inflate overloads end in bind, which resolves the three children once
 * by id and fails fast if any is absent. Because the constructor is private and only bind calls
 * it, a binding object always holds all three views.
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

public final class ItemFilterMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final TextView tvMoreReset;

  @NonNull
  public final TextView tvMoreSubmit;

  private ItemFilterMoreBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMore,
      @NonNull TextView tvMoreReset, @NonNull TextView tvMoreSubmit) {
    this.rootView = rootView;
    this.rvMore = rvMore;
    this.tvMoreReset = tvMoreReset;
    this.tvMoreSubmit = tvMoreSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from a container and is left unattached, so
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that the layout root, not the parent, reaches
    // bind; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMoreBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.rvMore;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.tvMoreReset;
      TextView tvMoreReset = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReset == null) {
        break missingId;
      }

      id = R.id.tvMoreSubmit;
      TextView tvMoreSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSubmit == null) {
        break missingId;
      }

      // The root must be this layout's ConstraintLayout; any other type throws ClassCastException.
      return new ItemFilterMoreBinding((ConstraintLayout) rootView, rvMore, tvMoreReset,
          tvMoreSubmit);
    }
    // The lookups run rvMore, then tvMoreReset, then tvMoreSubmit, so if the last two are both
    // missing only tvMoreReset is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
