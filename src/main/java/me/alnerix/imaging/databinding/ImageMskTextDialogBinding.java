/*
 * Binds a LinearLayout root holding an EditText and two TextViews. inflate builds the view and
 * delegates to bind. bind looks up et_text, tv_cancel and tv_done in that order, builds the
 * binding only when all three are found, and otherwise throws with the resource name of the first
 * missing ID.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.alnerix.imaging.R;

public final class ImageMskTextDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etText;

  public final TextView tvCancel;

  public final TextView tvDone;

  private ImageMskTextDialogBinding(LinearLayout rootView, EditText etText, TextView tvCancel,
      TextView tvDone) {
    this.rootView = rootView;
    this.etText = etText;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageMskTextDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageMskTextDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the view handed to bind is this layout's own root.
    // Attaching, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.image_msk_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageMskTextDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new ImageMskTextDialogBinding((LinearLayout) rootView, etText, tvCancel, tvDone);
    }
    // Reached only by a break. The NullPointerException carries the resource name, for example a
    // message ending in id/tv_cancel when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
