/*
 * Binds the views of the dialog_transferfee layout: an EditText, four TextViews and a LinearLayout
 * root. inflate creates the tree from the layout and passes it to bind. bind resolves each child
 * by id in order and returns a binding only if all five exist, otherwise it throws a
 * NullPointerException naming the first missing id. Field names follow camel case while the ids
 * keep their own form, so a missing tvCancel is reported as tv_cancel.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class DialogTransferfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText customET;

  @NonNull
  public final TextView negotiableTV;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogTransferfeeBinding(@NonNull LinearLayout rootView, @NonNull EditText customET,
      @NonNull TextView negotiableTV, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customET = customET;
    this.negotiableTV = negotiableTV;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferfeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the root is left detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; attaching is done by addView on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_transferfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferfeeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every step sets id before its lookup, so the break leaves the id of the view that failed.
    // Example: a layout lacking tv_ok but having all others stops there, and tv_title is never
    // looked up.
    missingId: {
      id = R.id.customET;
      EditText customET = ViewBindings.findChildViewById(rootView, id);
      if (customET == null) {
        break missingId;
      }

      id = R.id.negotiableTV;
      TextView negotiableTV = ViewBindings.findChildViewById(rootView, id);
      if (negotiableTV == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all five views present; the root is then cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new DialogTransferfeeBinding((LinearLayout) rootView, customET, negotiableTV,
          tvCancel, tvOk, tvTitle);
    }
    // Converts the failed id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
