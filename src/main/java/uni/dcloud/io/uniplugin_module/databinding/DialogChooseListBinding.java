/*
 * Binds the dialog_choose_list layout, whose root is a LinearLayout, to a RecyclerView and three
 * TextViews. inflate inflates and calls bind. bind looks the four views up by id in a fixed order
 * and stops at the first one missing, throwing a NullPointerException with that id's resource
 * name. Snake-case ids in the layout appear as camel-case fields here.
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

/**
 * A view binding class for the layout file dialog_choose_list.xml.
 */
public final class DialogChooseListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.factor_recyclerview; the field name is the camel-case form of that id.
   */
  @NonNull
  public final RecyclerView factorRecyclerview;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textSubmit;

  /**
   * Looked up by R.id.tv_parametername, so a search for the field name among the ids finds
   * nothing.
   */
  @NonNull
  public final TextView tvParametername;

  private DialogChooseListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView factorRecyclerview, @NonNull TextView textCancel,
      @NonNull TextView textSubmit, @NonNull TextView tvParametername) {
    this.rootView = rootView;
    this.factorRecyclerview = factorRecyclerview;
    this.textCancel = textCancel;
    this.textSubmit = textSubmit;
    this.tvParametername = tvParametername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it; otherwise
   * parent only supplies layout params.
   */
  @NonNull
  public static DialogChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the RecyclerView is found but textCancel is not, id is R.id.textCancel at the
   * break and the message names the package:id/textCancel resource.
   */
  @NonNull
  public static DialogChooseListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.factor_recyclerview;
      // findChildViewById searches below rootView, and the assignment casts the result to
      // RecyclerView, so a view of another class under this id throws ClassCastException.
      RecyclerView factorRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (factorRecyclerview == null) {
        break missingId;
      }

      id = R.id.textCancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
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

      // Only reached when all four views exist. The three TextView arguments must keep the
      // constructor's order, since swapping them would still compile.
      return new DialogChooseListBinding((LinearLayout) rootView, factorRecyclerview, textCancel,
          textSubmit, tvParametername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
