/*
 * Binds the house_more_child_item layout, a LinearLayout root, to four final fields, one of them a
 * QMUIRoundLinearLayout from the QMUI library. The inflate methods inflate the layout and pass the
 * root to bind. bind looks up layoutBack, layoutTop, rightView and textNameChild in that order and
 * builds the binding only if all are found. A missing view ends in a NullPointerException that
 * names its resource id.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class HouseMoreChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as QMUIRoundLinearLayout, so the view with this id must be one, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final QMUIRoundLinearLayout layoutBack;

  /**
   * Typed only as View, so any kind of view can carry this id and rightView.
   */
  @NonNull
  public final View layoutTop;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView textNameChild;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private HouseMoreChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundLinearLayout layoutBack, @NonNull View layoutTop, @NonNull View rightView,
      @NonNull TextView textNameChild) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutTop = layoutTop;
    this.rightView = rightView;
    this.textNameChild = textNameChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseMoreChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is appended to parent; otherwise parent only supplies
   * layout params.
   */
  @NonNull
  public static HouseMoreChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's root and not parent.
    View root = inflater.inflate(R.layout.house_more_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, in the order the lookups appear.
   */
  @NonNull
  public static HouseMoreChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layoutBack;
      QMUIRoundLinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.textNameChild;
      TextView textNameChild = ViewBindings.findChildViewById(rootView, id);
      if (textNameChild == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new HouseMoreChildItemBinding((LinearLayout) rootView, layoutBack, layoutTop, rightView,
          textNameChild);
    }
    // Converts the failed id to its "package:id/name" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
