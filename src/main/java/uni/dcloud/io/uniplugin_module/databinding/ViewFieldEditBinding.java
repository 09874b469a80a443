/*
 * Gives typed access to view_field_edit: a ConstraintLayout with an EditText (etRemark) and two
 * text views (tvItemTittle, tvTextNum). inflate builds the tree, and bind looks the three children
 * up in that order, so the error always names the earliest missing one. Nothing here sets text,
 * limits or listeners; callers wire the views themselves through the public fields.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class ViewFieldEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvItemTittle;

  @NonNull
  public final TextView tvTextNum;

  private ViewFieldEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etRemark,
      @NonNull TextView tvItemTittle, @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.tvItemTittle = tvItemTittle;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; adding it is a separate step, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_field_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // For example, if tvItemTittle is absent but tvTextNum is present, id is R.id.tvItemTittle at
    // the break and tvTextNum is never checked.
    missingId: {
      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tvItemTittle;
      TextView tvItemTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTittle == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException only after all three
      // children were found.
      return new ViewFieldEditBinding((ConstraintLayout) rootView, etRemark, tvItemTittle,
          tvTextNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
