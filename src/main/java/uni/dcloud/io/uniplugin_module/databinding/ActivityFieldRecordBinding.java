/*
 * Gives typed access to the views of the activity_field_record layout: a button, a refresh
 * container with header and footer, a list, and a nested top bar binding. inflate builds the tree
 * and passes it to bind. bind finds each child by id in order and hands the results to the private
 * constructor. The first missing id causes a NullPointerException that names it.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityFieldRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAddField;

  @NonNull
  public final ClassicsFooter footerLayout;

  @NonNull
  public final ClassicsHeader headerLayout;

  @NonNull
  public final RecyclerView rvField;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Built from the included top bar view by TopBarWhiteBinding.bind, so its children are reached
   * through this nested object.
   */
  @NonNull
  public final TopBarWhiteBinding topBarLayout;

  private ActivityFieldRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnAddField, @NonNull ClassicsFooter footerLayout,
      @NonNull ClassicsHeader headerLayout, @NonNull RecyclerView rvField,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TopBarWhiteBinding topBarLayout) {
    this.rootView = rootView;
    this.btnAddField = btnAddField;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.rvField = rvField;
    this.smartRefresh = smartRefresh;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; the parent only
    // provides layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_field_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All six ids must be on descendants of rootView, and the root itself must be a ConstraintLayout
   * for the final cast.
   */
  @NonNull
  public static ActivityFieldRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnAddField;
      QMUIRoundButton btnAddField = ViewBindings.findChildViewById(rootView, id);
      if (btnAddField == null) {
        break missingId;
      }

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

      id = R.id.rvField;
      RecyclerView rvField = ViewBindings.findChildViewById(rootView, id);
      if (rvField == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // The nested bind runs after the five other lookups have succeeded, so it is the last step
      // before construction.
      TopBarWhiteBinding binding_topBarLayout = TopBarWhiteBinding.bind(topBarLayout);

      return new ActivityFieldRecordBinding((ConstraintLayout) rootView, btnAddField, footerLayout,
          headerLayout, rvField, smartRefresh, binding_topBarLayout);
    }
    // Example: if btnAddField is found but footerLayout is not, id holds R.id.footerLayout, and
    // the exception names that resource without checking the later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
