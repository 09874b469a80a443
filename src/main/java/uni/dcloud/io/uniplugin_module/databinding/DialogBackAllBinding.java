/*
 * Binds the dialog_back_all layout, whose root is a LinearLayout, to four TextViews. inflate
 * inflates and hands the root to bind. bind looks up textCancel, textContent, textOK and textTitle
 * in that order and builds the binding only if all four exist. A missing view raises a
 * NullPointerException naming its id.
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

/**
 * A view binding class for the layout file dialog_back_all.xml.
 */
public final class DialogBackAllBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to LinearLayout, so another root
   * class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textOK;

  @NonNull
  public final TextView textTitle;

  private DialogBackAllBinding(@NonNull LinearLayout rootView, @NonNull TextView textCancel,
      @NonNull TextView textContent, @NonNull TextView textOK, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textContent = textContent;
    this.textOK = textOK;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only feeds layout params to the inflater unless attachToParent is true, in which case
   * addView is called on it and it must not be null.
   */
  @NonNull
  public static DialogBackAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_back_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if textCancel and textContent are found but textOK is missing, id is R.id.textOK at
   * the break, textTitle is never looked up, and the message names the package:id/textOK resource.
   */
  @NonNull
  public static DialogBackAllBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.textCancel;
      // findChildViewById searches below rootView, and the assignment casts the result to
      // TextView.
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textOK;
      TextView textOK = ViewBindings.findChildViewById(rootView, id);
      if (textOK == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The three text arguments share a type, so
      // their order must match the constructor's parameters.
      return new DialogBackAllBinding((LinearLayout) rootView, textCancel, textContent, textOK,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
