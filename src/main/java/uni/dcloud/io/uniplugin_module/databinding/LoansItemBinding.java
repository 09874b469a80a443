/*
 * Gives typed access to the loans_item layout: a LinearLayout root with two TextViews, lineBg and
 * tvSelection. inflate produces the view tree and delegates to bind. bind finds lineBg and then
 * tvSelection by ID, and either returns a new binding or throws when one is absent.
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

import uni.dcloud.io.uniplugin_module.R;

public final class LoansItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lineBg;

  @NonNull
  public final TextView tvSelection;

  private LoansItemBinding(@NonNull LinearLayout rootView, @NonNull TextView lineBg,
      @NonNull TextView tvSelection) {
    this.rootView = rootView;
    this.lineBg = lineBg;
    this.tvSelection = tvSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater creates no layout parameters
    // from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loans_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoansItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lineBg;
      TextView lineBg = ViewBindings.findChildViewById(rootView, id);
      if (lineBg == null) {
        break missingId;
      }

      // The field is tvSelection but the resource ID is tv_selection. A missing view is reported
      // by its resource name, so the error message would end in id/tv_selection.
      id = R.id.tv_selection;
      TextView tvSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSelection == null) {
        break missingId;
      }

      return new LoansItemBinding((LinearLayout) rootView, lineBg, tvSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
