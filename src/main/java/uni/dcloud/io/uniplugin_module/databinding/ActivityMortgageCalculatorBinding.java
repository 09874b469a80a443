/*
 * Binds the activity_mortgage_calculator layout: a tab layout, a pager and an included top bar
 * that gets its own nested binding. bind finds each child by id in order and wraps the top bar
 * view with TopBarWhiteBinding.bind. It throws NullPointerException naming the first absent id.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quatalio.agentport.view.xtab.XTabLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityMortgageCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabGank;

  /**
   * A nested binding rather than a view; its views are reached through this object, and its root
   * is the view found under id topBar.
   */
  @NonNull
  public final TopBarWhiteBinding topBar;

  @NonNull
  public final ViewPager vpGank;

  private ActivityMortgageCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull XTabLayout tabGank, @NonNull TopBarWhiteBinding topBar, @NonNull ViewPager vpGank) {
    this.rootView = rootView;
    this.tabGank = tabGank;
    this.topBar = topBar;
    this.vpGank = vpGank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMortgageCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMortgageCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mortgage_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMortgageCalculatorBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.tab_gank;
      XTabLayout tabGank = ViewBindings.findChildViewById(rootView, id);
      if (tabGank == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Looked up as a plain View, since only its presence is checked here; the typed access comes
      // from the nested binding made next.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Built before vp_gank is checked, so if vp_gank is missing, this nested binding is
      // discarded along with the failure.
      TopBarWhiteBinding binding_topBar = TopBarWhiteBinding.bind(topBar);

      id = R.id.vp_gank;
      ViewPager vpGank = ViewBindings.findChildViewById(rootView, id);
      if (vpGank == null) {
        break missingId;
      }

      return new ActivityMortgageCalculatorBinding((LinearLayout) rootView, tabGank, binding_topBar,
          vpGank);
    }
    // A missing top bar is reported under its own id, topBar, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
