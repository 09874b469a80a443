/*
 * Binds the house_more_item layout, a LinearLayout root, to typed fields, including a nested
 * HouseFilterFooterBinding for the child with id layoutBottom. The inflate methods inflate the
 * layout and hand its root to bind. bind looks up each child by id in a fixed order, binds the
 * layoutBottom child through HouseFilterFooterBinding.bind, and builds the object only when every
 * step succeeds. The content field is not found by id: it is the root itself, so content and
 * getRoot() return the same LinearLayout.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class HouseMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind casts the root to LinearLayout for this field instead of searching
   * by id.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final RelativeLayout layoutArrow;

  /**
   * A full binding for the footer views under layoutBottom, reached as layoutBottom.editMinFloor
   * and so on. Its getRoot() is the layoutBottom child, not this binding's root.
   */
  @NonNull
  public final HouseFilterFooterBinding layoutBottom;

  @NonNull
  public final RelativeLayout layoutImageTips;

  @NonNull
  public final LinearLayout llCustomRentDate;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final RecyclerView recyclerViewItem;

  @NonNull
  public final TextView textNameParent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private; only bind creates instances, after every view is found.
   */
  private HouseMoreItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView imageArrow, @NonNull ImageView imagePic,
      @NonNull RelativeLayout layoutArrow, @NonNull HouseFilterFooterBinding layoutBottom,
      @NonNull RelativeLayout layoutImageTips, @NonNull LinearLayout llCustomRentDate,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llStartDate,
      @NonNull RecyclerView recyclerViewItem, @NonNull TextView textNameParent,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.content = content;
    this.imageArrow = imageArrow;
    this.imagePic = imagePic;
    this.layoutArrow = layoutArrow;
    this.layoutBottom = layoutBottom;
    this.layoutImageTips = layoutImageTips;
    this.llCustomRentDate = llCustomRentDate;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.recyclerViewItem = recyclerViewItem;
    this.textNameParent = textNameParent;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is appended to parent; otherwise parent only supplies
   * layout params.
   */
  @NonNull
  public static HouseMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.house_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException at the first step if the root is not a LinearLayout. A missing id in
   * this layout gives a NullPointerException naming it, and one missing inside layoutBottom fails
   * from the nested bind.
   */
  @NonNull
  public static HouseMoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Runs before any lookup, so a wrong root type fails before id is set. No break can happen
      // before id gets its first value.
      LinearLayout content = (LinearLayout) rootView;
      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.imagePic;
      ImageView imagePic = ViewBindings.findChildViewById(rootView, id);
      if (imagePic == null) {
        break missingId;
      }

      id = R.id.layoutArrow;
      RelativeLayout layoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrow == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      // Found as a plain View because its own children are bound separately by the nested binding.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs right after this lookup and before the later ones. If the footer lacks editMaxFloor
      // and tvEndTime is also missing here, the error names editMaxFloor. The footer root must be
      // a LinearLayout.
      HouseFilterFooterBinding binding_layoutBottom = HouseFilterFooterBinding.bind(layoutBottom);

      id = R.id.layoutImageTips;
      RelativeLayout layoutImageTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageTips == null) {
        break missingId;
      }

      id = R.id.llCustomRentDate;
      LinearLayout llCustomRentDate = ViewBindings.findChildViewById(rootView, id);
      if (llCustomRentDate == null) {
        break missingId;
      }

      id = R.id.llEndDate;
      LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llStartDate;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.recyclerViewItem;
      RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.textNameParent;
      TextView textNameParent = ViewBindings.findChildViewById(rootView, id);
      if (textNameParent == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups and the nested bind have succeeded; rootView is
      // passed twice, once as the root and once as content.
      return new HouseMoreItemBinding((LinearLayout) rootView, content, imageArrow, imagePic,
          layoutArrow, binding_layoutBottom, layoutImageTips, llCustomRentDate, llEndDate,
          llStartDate, recyclerViewItem, textNameParent, tvEndTime, tvStartTime);
    }
    // id holds the lookup that failed here; failures inside layoutBottom never reach this line
    // because the nested bind throws its own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
