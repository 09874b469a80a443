/*
 * Wraps the card_layout_one layout. inflate builds the view tree from that resource and passes its
 * root to bind. bind looks up thirteen required children by ID: four ImageViews, a LinearLayout, a
 * RelativeLayout and seven TextViews. It stores them with the root in final public fields. The
 * private constructor is reached only after every lookup succeeds, so a binding never has a null
 * field. The first missing child raises a NullPointerException that names its resource ID.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class CardLayoutOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArea;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageMobile;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final RelativeLayout layoutOut;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textDept;

  @NonNull
  public final TextView textEmpContent;

  @NonNull
  public final TextView textMobile;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPosition;

  /**
   * Parameters follow the same order as the lookups in bind. Many neighbours share a type, so the
   * call in bind and this list must stay in step, or fields would silently point at the wrong
   * views.
   */
  private CardLayoutOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageArea,
      @NonNull ImageView imageContent, @NonNull ImageView imageHead, @NonNull ImageView imageMobile,
      @NonNull LinearLayout layoutName, @NonNull RelativeLayout layoutOut,
      @NonNull TextView textArea, @NonNull TextView textCode, @NonNull TextView textDept,
      @NonNull TextView textEmpContent, @NonNull TextView textMobile, @NonNull TextView textName,
      @NonNull TextView textPosition) {
    this.rootView = rootView;
    this.imageArea = imageArea;
    this.imageContent = imageContent;
    this.imageHead = imageHead;
    this.imageMobile = imageMobile;
    this.layoutName = layoutName;
    this.layoutOut = layoutOut;
    this.textArea = textArea;
    this.textCode = textCode;
    this.textDept = textDept;
    this.textEmpContent = textEmpContent;
    this.textMobile = textMobile;
    this.textName = textName;
    this.textPosition = textPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no container LayoutParams until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only to build LayoutParams for the
    // root; attaching is done just after, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_layout_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutOneBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in a fixed order, and id is overwritten before each one, so a break leaves the
    // failing ID in id. For example, if textDept and textName are both absent, textDept is reached
    // first and is the one reported.
    missingId: {
      id = R.id.imageArea;
      ImageView imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.imageContent;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.imageHead;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.imageMobile;
      ImageView imageMobile = ViewBindings.findChildViewById(rootView, id);
      if (imageMobile == null) {
        break missingId;
      }

      // findChildViewById searches within the subtrees of rootView's children, so a view is found
      // here whether it sits directly under the root or deeper inside a container.
      id = R.id.layoutName;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutOut;
      RelativeLayout layoutOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutOut == null) {
        break missingId;
      }

      id = R.id.textArea;
      TextView textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.textCode;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.textDept;
      TextView textDept = ViewBindings.findChildViewById(rootView, id);
      if (textDept == null) {
        break missingId;
      }

      id = R.id.textEmpContent;
      TextView textEmpContent = ViewBindings.findChildViewById(rootView, id);
      if (textEmpContent == null) {
        break missingId;
      }

      id = R.id.textMobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a layout whose root has another type throws
      // ClassCastException here even when all thirteen children were found.
      return new CardLayoutOneBinding((ConstraintLayout) rootView, imageArea, imageContent,
          imageHead, imageMobile, layoutName, layoutOut, textArea, textCode, textDept,
          textEmpContent, textMobile, textName, textPosition);
    }
    // getResourceName turns the stored ID into its package:id/entry form, so the exception reads,
    // for example, "Missing required view with ID: <package>:id/textDept".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
