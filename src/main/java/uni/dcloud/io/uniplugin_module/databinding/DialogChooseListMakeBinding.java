/*
 * Binds the views of the dialog_choose_list_make layout to typed fields. The inflate overloads
 * build the view tree and hand it to bind, or a caller passes an existing tree straight to bind.
 * bind finds one RecyclerView and four TextViews by id and creates the instance only when every
 * one is found, so a built binding never holds a null view. The root must be a LinearLayout, and
 * getRoot returns that same object.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class DialogChooseListMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView factorRecyclerview;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textRange;

  @NonNull
  public final TextView textSubmit;

  @NonNull
  public final TextView tvParametername;

  private DialogChooseListMakeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView factorRecyclerview, @NonNull TextView textCancel,
      @NonNull TextView textRange, @NonNull TextView textSubmit,
      @NonNull TextView tvParametername) {
    this.rootView = rootView;
    this.factorRecyclerview = factorRecyclerview;
    this.textCancel = textCancel;
    this.textRange = textRange;
    this.textSubmit = textSubmit;
    this.tvParametername = tvParametername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseListMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's own layout_ attributes produce no layout
    // params and the view is added nowhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseListMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes can become layout params; adding it
    // happens separately below and only on request. When attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_choose_list_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseListMakeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first missing view ends the labeled block through break, and id then still holds that
    // view's id for the message below. Example: if textCancel and textRange are both absent, the
    // lookups stop at textCancel and only its name is reported.
    missingId: {
      id = R.id.factor_recyclerview;
      RecyclerView factorRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (factorRecyclerview == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textRange;
      TextView textRange = ViewBindings.findChildViewById(rootView, id);
      if (textRange == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.tv_parametername;
      TextView tvParametername = ViewBindings.findChildViewById(rootView, id);
      if (tvParametername == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root of another
      // type would fail with ClassCastException.
      return new DialogChooseListMakeBinding((LinearLayout) rootView, factorRecyclerview,
          textCancel, textRange, textSubmit, tvParametername);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
