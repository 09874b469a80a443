/*
 * Binds a LinearLayout root holding eleven child views: ImageButtons, RadioButtons and their
 * RadioGroup, a color group and a color radio, a sub-layout, a ViewSwitcher and two TextViews.
 * inflate creates the hierarchy and passes its root to bind. bind resolves all eleven children in
 * a fixed sequence and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package me.alnerix.imaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.alnerix.imaging.R;
import me.alnerix.imaging.view.IMGColorRadio;
import me.alnerix.imaging.view.IMGMskColorGroup;

public final class ImageEditOptLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageButton btnClip;

  public final ImageButton btnUndo;

  public final IMGMskColorGroup cgMskColor;

  public final IMGColorRadio crRed;

  public final LinearLayout layoutOpSub;

  public final RadioButton rbDoodle;

  public final RadioButton rbMosaic;

  public final RadioGroup rgModes;

  public final TextView tvCancel;

  public final TextView tvDone;

  public final ViewSwitcher vsOpSub;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ImageEditOptLayoutBinding(LinearLayout rootView, ImageButton btnClip,
      ImageButton btnUndo, IMGMskColorGroup cgMskColor, IMGColorRadio crRed,
      LinearLayout layoutOpSub, RadioButton rbDoodle, RadioButton rbMosaic, RadioGroup rgModes,
      TextView tvCancel, TextView tvDone, ViewSwitcher vsOpSub) {
    this.rootView = rootView;
    this.btnClip = btnClip;
    this.btnUndo = btnUndo;
    this.cgMskColor = cgMskColor;
    this.crRed = crRed;
    this.layoutOpSub = layoutOpSub;
    this.rbDoodle = rbDoodle;
    this.rbMosaic = rbMosaic;
    this.rgModes = rgModes;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.vsOpSub = vsOpSub;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageEditOptLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageEditOptLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root. When
    // attaching is requested, addView does it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_edit_opt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageEditOptLayoutBinding bind(View rootView) {
    int id;
    // The labeled block gives failures a single exit: any null lookup breaks out with id set to
    // the view just searched, and only a complete run reaches the return.
    missingId: {
      id = R.id.btn_clip;
      ImageButton btnClip = ViewBindings.findChildViewById(rootView, id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cgMskColor;
      IMGMskColorGroup cgMskColor = ViewBindings.findChildViewById(rootView, id);
      if (cgMskColor == null) {
        break missingId;
      }

      id = R.id.cr_red;
      IMGColorRadio crRed = ViewBindings.findChildViewById(rootView, id);
      if (crRed == null) {
        break missingId;
      }

      id = R.id.layout_op_sub;
      LinearLayout layoutOpSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpSub == null) {
        break missingId;
      }

      id = R.id.rb_doodle;
      RadioButton rbDoodle = ViewBindings.findChildViewById(rootView, id);
      if (rbDoodle == null) {
        break missingId;
      }

      id = R.id.rb_mosaic;
      RadioButton rbMosaic = ViewBindings.findChildViewById(rootView, id);
      if (rbMosaic == null) {
        break missingId;
      }

      id = R.id.rg_modes;
      RadioGroup rgModes = ViewBindings.findChildViewById(rootView, id);
      if (rgModes == null) {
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

      id = R.id.vs_op_sub;
      ViewSwitcher vsOpSub = ViewBindings.findChildViewById(rootView, id);
      if (vsOpSub == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // still passes the child checks and then fails with ClassCastException.
      return new ImageEditOptLayoutBinding((LinearLayout) rootView, btnClip, btnUndo, cgMskColor,
          crRed, layoutOpSub, rbDoodle, rbMosaic, rgModes, tvCancel, tvDone, vsOpSub);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, for
    // example a name ending in id/tv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
