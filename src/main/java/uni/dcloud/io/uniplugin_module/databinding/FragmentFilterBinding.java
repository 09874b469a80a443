/*
 * Binds the fragment_filter layout, whose root is a FilterGroupView holding two FilterView
 * children. inflate builds the tree and passes it to bind. bind exposes the root both as rootView
 * and as fvFindScreen, then finds llMore and llPrice by id, returning a binding only when both
 * exist. getRoot and fvFindScreen therefore return the same object.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dcloud.uniplugin.map.FilterGroupView;
import io.dcloud.uniplugin.map.FilterView;

import uni.dcloud.io.uniplugin_module.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final FilterGroupView rootView;

  /**
   * The root itself, so it is never looked up and can never be the missing view.
   */
  @NonNull
  public final FilterGroupView fvFindScreen;

  @NonNull
  public final FilterView llMore;

  @NonNull
  public final FilterView llPrice;

  private FragmentFilterBinding(@NonNull FilterGroupView rootView,
      @NonNull FilterGroupView fvFindScreen, @NonNull FilterView llMore,
      @NonNull FilterView llPrice) {
    this.rootView = rootView;
    this.fvFindScreen = fvFindScreen;
    this.llMore = llMore;
    this.llPrice = llPrice;
  }

  @Override
  @NonNull
  public FilterGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a FilterGroupView throws ClassCastException at
    // once, even if llMore or llPrice is also missing.
    FilterGroupView fvFindScreen = (FilterGroupView) rootView;

    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run llMore then llPrice; a break at the first null keeps that id for the message.
    missingId: {
      id = R.id.llMore;
      FilterView llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llPrice;
      FilterView llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      return new FragmentFilterBinding((FilterGroupView) rootView, fvFindScreen, llMore, llPrice);
    }
    // Reached only when llMore or llPrice is absent; the message names whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
