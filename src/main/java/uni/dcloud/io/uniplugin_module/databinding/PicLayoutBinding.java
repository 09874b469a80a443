/*
 * Binds a pic_layout view tree: a LinearLayout root with ten required children, exposed as public
 * final fields. They are two ImageViews, three LinearLayouts, a QMUIRoundLinearLayout, a
 * RecyclerView and three TextViews. Callers get an instance from inflate, which inflates
 * pic_layout and passes the result to bind, or from bind on a root they already have. bind looks
 * the children up in a fixed order and calls the private constructor only once all ten are found,
 * so every field is non-null on any instance that exists.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class PicLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is what getRoot returns; every child
   * field comes from a lookup under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutOldPic;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final QMUIRoundLinearLayout layoutSubmit;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textOldPic;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView textSubmit;

  private PicLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePic,
      @NonNull ImageView imageSelect, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutOldPic, @NonNull LinearLayout layoutSelect,
      @NonNull QMUIRoundLinearLayout layoutSubmit, @NonNull RecyclerView recyclerview,
      @NonNull TextView textOldPic, @NonNull TextView textSelect, @NonNull TextView textSubmit) {
    this.rootView = rootView;
    this.imagePic = imagePic;
    this.imageSelect = imageSelect;
    this.layoutBottom = layoutBottom;
    this.layoutOldPic = layoutOldPic;
    this.layoutSelect = layoutSelect;
    this.layoutSubmit = layoutSubmit;
    this.recyclerview = recyclerview;
    this.textOldPic = textOldPic;
    this.textSelect = textSelect;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so this returns the layout root rather than parent, which is what
    // bind needs. parent is still passed so its layout params apply. With attachToParent true it
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still names the child that was not
    // found. For example, if imageSelect and textSubmit are both absent, imageSelect is checked
    // first and is the one reported.
    missingId: {
      id = R.id.imagePic;
      ImageView imagePic = ViewBindings.findChildViewById(rootView, id);
      if (imagePic == null) {
        break missingId;
      }

      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutOldPic;
      LinearLayout layoutOldPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldPic == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layoutSubmit;
      QMUIRoundLinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textOldPic;
      TextView textOldPic = ViewBindings.findChildViewById(rootView, id);
      if (textOldPic == null) {
        break missingId;
      }

      id = R.id.textSelect;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a LinearLayout makes this
      // cast throw ClassCastException, not the NullPointerException below.
      return new PicLayoutBinding((LinearLayout) rootView, imagePic, imageSelect, layoutBottom,
          layoutOldPic, layoutSelect, layoutSubmit, recyclerview, textOldPic, textSelect,
          textSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
