/*
 * Binds the views of the fragment_map_bottom layout to typed, non-null fields, so callers can
 * reach them without their own id lookups. A caller either uses one of the two inflate methods,
 * which inflate the layout and hand its root to bind, or calls bind directly on a view tree that
 * is already inflated. bind looks up thirteen child views by id in a fixed order and builds the
 * object through the private constructor only if every one is found. The root must be a
 * CoordinatorLayout, and getRoot returns that same view.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

/**
 * All fields are final, so a binding keeps pointing at the views it found when it was created.
 */
public final class FragmentMapBottomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clTopTittle;

  @NonNull
  public final ImageView ivDownBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMapEmpView;

  @NonNull
  public final ConstraintLayout llTopLayout;

  @NonNull
  public final RecyclerView rlMapHouseList;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewItemLine;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMapBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clTopTittle, @NonNull ImageView ivDownBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llMapEmpView,
      @NonNull ConstraintLayout llTopLayout, @NonNull RecyclerView rlMapHouseList,
      @NonNull TextView tvArea, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTips, @NonNull View viewBg, @NonNull View viewItemLine,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTopTittle = clTopTittle;
    this.ivDownBack = ivDownBack;
    this.llContent = llContent;
    this.llMapEmpView = llMapEmpView;
    this.llTopLayout = llTopLayout;
    this.rlMapHouseList = rlMapHouseList;
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.viewBg = viewBg;
    this.viewItemLine = viewItemLine;
    this.viewLine = viewLine;
  }

  /**
   * Returns the CoordinatorLayout passed to bind; this is the view a caller adds to a hierarchy or
   * returns as a fragment's view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and attachToParent false, so the caller must
   * place getRoot() itself.
   */
  @NonNull
  public static FragmentMapBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the new root is added to parent as its last child; when it is
   * false, parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentMapBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_map_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, including one inflated elsewhere. Throws
   * NullPointerException naming the first missing view, or ClassCastException if the root is not a
   * CoordinatorLayout.
   */
  @NonNull
  public static FragmentMapBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores its id before searching, and the first miss exits the block. If both
      // tvArea and tvName are absent, the message names tvArea.
      id = R.id.clTopTittle;
      ConstraintLayout clTopTittle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTittle == null) {
        break missingId;
      }

      id = R.id.ivDownBack;
      ImageView ivDownBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDownBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llMapEmpView;
      LinearLayout llMapEmpView = ViewBindings.findChildViewById(rootView, id);
      if (llMapEmpView == null) {
        break missingId;
      }

      id = R.id.llTopLayout;
      ConstraintLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.rlMapHouseList;
      RecyclerView rlMapHouseList = ViewBindings.findChildViewById(rootView, id);
      if (rlMapHouseList == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewItemLine;
      View viewItemLine = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLine == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have succeeded.
      return new FragmentMapBottomBinding((CoordinatorLayout) rootView, clTopTittle, ivDownBack,
          llContent, llMapEmpView, llTopLayout, rlMapHouseList, tvArea, tvName, tvPrice, tvTips,
          viewBg, viewItemLine, viewLine);
    }
    // id still holds the lookup that failed; getResourceName turns it into the readable
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
