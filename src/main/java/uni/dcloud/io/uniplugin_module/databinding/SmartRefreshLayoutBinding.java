/*
 * Binds a smart_refresh_layout view tree: a ConstraintLayout root with a SmartRefreshLayout, a
 * ClassicsHeader, a ClassicsFooter, a RecyclerView, an ImageView imageSort and an included top
 * bar. The top bar is wrapped in its own TopBarWhiteBinding. inflate builds the tree and passes it
 * to bind, which can also wrap an existing root. bind looks up all six ids in order and builds the
 * nested binding before calling the private constructor, so every field of an instance is set.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.dcloud.io.uniplugin_module.R;

public final class SmartRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter footerLayout;

  @NonNull
  public final ClassicsHeader headerLayout;

  @NonNull
  public final ImageView imageSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Holds the binding made from the view found under R.id.topBarLayout rather than that view
   * itself, so the top bar's own children are reached through this object.
   */
  @NonNull
  public final TopBarWhiteBinding topBarLayout;

  private SmartRefreshLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsFooter footerLayout, @NonNull ClassicsHeader headerLayout,
      @NonNull ImageView imageSort, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TopBarWhiteBinding topBarLayout) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.imageSort = imageSort;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, is returned and given to bind,
    // while parent still supplies layout params. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.smart_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartRefreshLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.footerLayout;
      ClassicsFooter footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ClassicsHeader headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageSort;
      ImageView imageSort = ViewBindings.findChildViewById(rootView, id);
      if (imageSort == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The top bar is first found as a plain View so the null check can report its id through the
      // missingId path. Only then is it passed to TopBarWhiteBinding.bind, and any exception from
      // that call propagates straight out of this method.
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarWhiteBinding binding_topBarLayout = TopBarWhiteBinding.bind(topBarLayout);

      // Reached only after all six lookups and the nested bind succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new SmartRefreshLayoutBinding((ConstraintLayout) rootView, footerLayout, headerLayout,
          imageSort, recyclerView, smartRefresh, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
