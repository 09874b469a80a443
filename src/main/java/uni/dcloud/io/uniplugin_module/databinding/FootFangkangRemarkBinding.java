/*
 * Binds the views of the foot_fangkang_remark layout: an EditText, three TextViews and two plain
 * Views under a ConstraintLayout root. inflate builds the tree and delegates to bind, which looks
 * up the six children in order and returns a binding only when each is found. viewEmpty and
 * viewLineHead are typed as View, so any view class under those ids satisfies them, while the
 * other fields require a matching class.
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

public final class FootFangkangRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRemarkTittle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Typed as View, so no widget-specific cast applies to it.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewLineHead;

  private FootFangkangRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvNum, @NonNull TextView tvRemarkTittle, @NonNull TextView tvTotal,
      @NonNull View viewEmpty, @NonNull View viewLineHead) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvNum = tvNum;
    this.tvRemarkTittle = tvRemarkTittle;
    this.tvTotal = tvTotal;
    this.viewEmpty = viewEmpty;
    this.viewLineHead = viewLineHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootFangkangRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootFangkangRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.foot_fangkang_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootFangkangRemarkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each step records its id before looking it up, so a break leaves the id of the first missing
    // view. Example: if tvNum and viewEmpty are both absent, only tvNum is named.
    missingId: {
      id = R.id.etInput;
      // The found view is cast on assignment, so a view under this id that is not an EditText
      // throws ClassCastException instead of the missing-view exception.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRemarkTittle;
      TextView tvRemarkTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTittle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewLineHead;
      View viewLineHead = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHead == null) {
        break missingId;
      }

      // All six children exist here; the root cast is the last point that can fail, for a root
      // that is not a ConstraintLayout.
      return new FootFangkangRemarkBinding((ConstraintLayout) rootView, etInput, tvNum,
          tvRemarkTittle, tvTotal, viewEmpty, viewLineHead);
    }
    // Only the break paths get here; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
