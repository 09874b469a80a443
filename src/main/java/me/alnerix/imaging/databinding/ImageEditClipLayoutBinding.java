/*
 * Wraps a LinearLayout root holding three ImageButtons and a TextView. inflate creates the view
 * and defers to bind, which resolves each required child in a fixed order. bind then either
 * returns the filled binding or throws, naming the first absent ID.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.alnerix.imaging.R;

public final class ImageEditClipLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton ibClipCancel;

  public final ImageButton ibClipDone;

  public final ImageButton ibClipRotate;

  public final TextView tvClipReset;

  private ImageEditClipLayoutBinding(LinearLayout rootView, ImageButton ibClipCancel,
      ImageButton ibClipDone, ImageButton ibClipRotate, TextView tvClipReset) {
    this.rootView = rootView;
    this.ibClipCancel = ibClipCancel;
    this.ibClipDone = ibClipDone;
    this.ibClipRotate = ibClipRotate;
    this.tvClipReset = tvClipReset;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageEditClipLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageEditClipLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView below does
    // any attaching, so bind always receives the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.image_edit_clip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageEditClipLayoutBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a missing view leaves id holding that
    // ID at the break. For example, if ib_clip_done and tv_clip_reset are both absent, the
    // exception names ib_clip_done because it is checked first.
    missingId: {
      id = R.id.ib_clip_cancel;
      ImageButton ibClipCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibClipCancel == null) {
        break missingId;
      }

      id = R.id.ib_clip_done;
      ImageButton ibClipDone = ViewBindings.findChildViewById(rootView, id);
      if (ibClipDone == null) {
        break missingId;
      }

      id = R.id.ib_clip_rotate;
      ImageButton ibClipRotate = ViewBindings.findChildViewById(rootView, id);
      if (ibClipRotate == null) {
        break missingId;
      }

      id = R.id.tv_clip_reset;
      TextView tvClipReset = ViewBindings.findChildViewById(rootView, id);
      if (tvClipReset == null) {
        break missingId;
      }

      return new ImageEditClipLayoutBinding((LinearLayout) rootView, ibClipCancel, ibClipDone,
          ibClipRotate, tvClipReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
