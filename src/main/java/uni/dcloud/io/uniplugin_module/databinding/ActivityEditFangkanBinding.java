/*
 * Binds nine child views of the activity_edit_fangkan layout, whose root is a ConstraintLayout, to
 * final fields. Both inflate overloads inflate R.layout.activity_edit_fangkan and pass the root to
 * bind. bind resolves each id in turn and builds the binding only when all nine are present. If
 * one is absent, bind throws a NullPointerException that names it.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityEditFangkanBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout, reachable only through getRoot; bind casts to this type, so a
   * layout with a different root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton buttonOK;

  /**
   * A ConstraintLayout Group, a helper whose visibility setting applies to the views it
   * references; bind finds it by id just like a normal child.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutTopBack;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RecyclerView rlFangKang;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private, with instances built only by bind once every argument is known to be non-null; it
   * performs plain field assignments.
   */
  private ActivityEditFangkanBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton buttonOK, @NonNull Group groupView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBottomBg, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutTopBack, @NonNull RadioButton radioButton,
      @NonNull RecyclerView rlFangKang, @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.groupView = groupView;
    this.ivBack = ivBack;
    this.ivBottomBg = ivBottomBg;
    this.layoutTop = layoutTop;
    this.layoutTopBack = layoutTopBack;
    this.radioButton = radioButton;
    this.rlFangKang = rlFangKang;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFangkanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached tree
    // whose root has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFangkanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachRoot false gives the root layout params that match
    // parent, yet still returns the root itself for bind; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_fangkan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFangkanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block and skips the return, leaving id set to the
    // lookup that failed.
    missingId: {
      id = R.id.buttonOK;
      QMUIRoundButton buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.groupView;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottomBg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutTopBack;
      LinearLayout layoutTopBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBack == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rlFangKang;
      RecyclerView rlFangKang = ViewBindings.findChildViewById(rootView, id);
      if (rlFangKang == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout, even after all nine
      // lookups succeed.
      return new ActivityEditFangkanBinding((ConstraintLayout) rootView, buttonOK, groupView, ivBack,
          ivBottomBg, layoutTop, layoutTopBack, radioButton, rlFangKang, tvTittle);
    }
    // Converts the integer id into its package:type/entry resource name so the thrown message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
