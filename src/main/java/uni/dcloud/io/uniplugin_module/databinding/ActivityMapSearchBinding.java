/*
 * Binds the views of the activity_map_search layout to typed final fields. inflate builds the tree
 * from that layout and passes its root to bind, which finds the nine required children in a fixed
 * order. It throws NullPointerException naming the first absent one; only when all are found is
 * the private constructor called. This class attaches no listeners or adapters, so that wiring
 * lies with whoever holds the binding.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityMapSearchBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, throwing
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonTitleTv;

  @NonNull
  public final EditText etMapSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMapClose;

  /**
   * A ConstraintLayout nested under the root; it is a separate view from rootView and is found by
   * id like the other children.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopBack;

  @NonNull
  public final QMUIRoundLinearLayout mapSearchLayout;

  /**
   * Bound without an adapter or layout manager; both must be set before the list shows rows.
   */
  @NonNull
  public final RecyclerView rlvMapSearchList;

  @NonNull
  public final TextView tvMapSearch;

  private ActivityMapSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonTitleTv, @NonNull EditText etMapSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivMapClose, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout layoutTopBack, @NonNull QMUIRoundLinearLayout mapSearchLayout,
      @NonNull RecyclerView rlvMapSearchList, @NonNull TextView tvMapSearch) {
    this.rootView = rootView;
    this.commonTitleTv = commonTitleTv;
    this.etMapSearch = etMapSearch;
    this.ivBack = ivBack;
    this.ivMapClose = ivMapClose;
    this.layoutTop = layoutTop;
    this.layoutTopBack = layoutTopBack;
    this.mapSearchLayout = mapSearchLayout;
    this.rlvMapSearchList = rlvMapSearchList;
    this.tvMapSearch = tvMapSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the root is built without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here; attaching is done separately below so
    // the flag is honoured the same way for every caller.
    View root = inflater.inflate(R.layout.activity_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSearchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Field names are camelCase forms of the layout ids, so id common_title_tv becomes
      // commonTitleTv and iv_back becomes ivBack.
      id = R.id.common_title_tv;
      TextView commonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleTv == null) {
        break missingId;
      }

      id = R.id.etMapSearch;
      EditText etMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (etMapSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMapClose;
      ImageView ivMapClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMapClose == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopBack;
      LinearLayout layoutTopBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBack == null) {
        break missingId;
      }

      id = R.id.mapSearchLayout;
      QMUIRoundLinearLayout mapSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchLayout == null) {
        break missingId;
      }

      id = R.id.rlvMapSearchList;
      RecyclerView rlvMapSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rlvMapSearchList == null) {
        break missingId;
      }

      id = R.id.tvMapSearch;
      TextView tvMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSearch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the arguments follow the constructor's
      // parameter order, which assigns them to fields one to one.
      return new ActivityMapSearchBinding((ConstraintLayout) rootView, commonTitleTv, etMapSearch,
          ivBack, ivMapClose, layoutTop, layoutTopBack, mapSearchLayout, rlvMapSearchList,
          tvMapSearch);
    }
    // Converts the stored id to package:id/entry form; for example, a missing etMapSearch yields a
    // message ending in :id/etMapSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
