/*
 * Gives typed access to the search field, its container, the two RecyclerViews and the top bar of
 * the activity_select_building layout. inflate builds the tree and passes its root to bind. bind
 * looks up every child by id and throws on the first one absent, so no instance is returned with a
 * missing view.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivitySelectBuildingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvBuilding;

  @NonNull
  public final RecyclerView rvHistorySearch;

  @NonNull
  public final QMUIRoundLinearLayout searchLayout;

  /**
   * Binding of the included top bar, built by TopBarWhiteBinding.bind from the view found under
   * this id.
   */
  @NonNull
  public final TopBarWhiteBinding topBarLayout;

  private ActivitySelectBuildingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView rvBuilding,
      @NonNull RecyclerView rvHistorySearch, @NonNull QMUIRoundLinearLayout searchLayout,
      @NonNull TopBarWhiteBinding topBarLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvBuilding = rvBuilding;
    this.rvHistorySearch = rvHistorySearch;
    this.searchLayout = searchLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; the parent, if any, only
    // supplies layout params here and is joined by addView below.
    View root = inflater.inflate(R.layout.activity_select_building, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is etSearch, rvBuilding, rvHistorySearch, searchLayout, topBarLayout; if both
   * RecyclerViews were missing, only rvBuilding would be named, since the first null ends the
   * search.
   */
  @NonNull
  public static ActivitySelectBuildingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvBuilding;
      RecyclerView rvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (rvBuilding == null) {
        break missingId;
      }

      id = R.id.rvHistorySearch;
      RecyclerView rvHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHistorySearch == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      QMUIRoundLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarWhiteBinding binding_topBarLayout = TopBarWhiteBinding.bind(topBarLayout);

      // The cast assumes the layout's root is a ConstraintLayout; otherwise a ClassCastException
      // is thrown after all lookups have passed.
      return new ActivitySelectBuildingBinding((ConstraintLayout) rootView, etSearch, rvBuilding,
          rvHistorySearch, searchLayout, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
