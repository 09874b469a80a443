/*
 * Binds the card_layout_two layout to typed view references. inflate runs the inflater, and bind
 * looks up eighteen child views by id, in field order, then hands them with the root to the
 * private constructor. The first lookup that returns null stops the search, and the id it was
 * using becomes the text of a NullPointerException. Compared with the three-field card binding,
 * this one adds layoutA, layoutBottom and layoutCenter, and types textAreaTips and textMobileTips
 * as TextView rather than ImageView.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import uni.dcloud.io.uniplugin_module.R;

/**
 * A view binding class for the layout file card_layout_two.xml.
 */
public final class CardLayoutTwoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so any
   * other root class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final FrameLayout layoutBackgroundTwo;

  /**
   * A QMUIRoundLinearLayout, not a plain LinearLayout. The cast in bind fails if the view under
   * this id is of another class.
   */
  @NonNull
  public final QMUIRoundLinearLayout layoutBottom;

  /**
   * A ConstraintLayout found below the root, separate from rootView even though both share the
   * same class.
   */
  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final RelativeLayout layoutOut;

  @NonNull
  public final TextView textArea;

  /**
   * TextView here, while the same-named field in CardLayoutThreeBinding is an ImageView. Code
   * written for one card cannot set text on the other through this field.
   */
  @NonNull
  public final TextView textAreaTips;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textDept;

  @NonNull
  public final TextView textEmpContent;

  @NonNull
  public final TextView textMobile;

  /**
   * Also a TextView here and an ImageView in the other card binding, for the same reason.
   */
  @NonNull
  public final TextView textMobileTips;

  @NonNull
  public final TextView textName;

  @NonNull
  public final QMUIFontFitTextView textPosition;

  /**
   * Called only from bind after all eighteen lookups succeeded, so every argument is non-null.
   */
  private CardLayoutTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageContent, @NonNull ImageView imageHead, @NonNull LinearLayout layoutA,
      @NonNull LinearLayout layoutArea, @NonNull FrameLayout layoutBackgroundTwo,
      @NonNull QMUIRoundLinearLayout layoutBottom, @NonNull ConstraintLayout layoutCenter,
      @NonNull LinearLayout layoutMobile, @NonNull RelativeLayout layoutOut,
      @NonNull TextView textArea, @NonNull TextView textAreaTips, @NonNull TextView textCode,
      @NonNull TextView textDept, @NonNull TextView textEmpContent, @NonNull TextView textMobile,
      @NonNull TextView textMobileTips, @NonNull TextView textName,
      @NonNull QMUIFontFitTextView textPosition) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.imageHead = imageHead;
    this.layoutA = layoutA;
    this.layoutArea = layoutArea;
    this.layoutBackgroundTwo = layoutBackgroundTwo;
    this.layoutBottom = layoutBottom;
    this.layoutCenter = layoutCenter;
    this.layoutMobile = layoutMobile;
    this.layoutOut = layoutOut;
    this.textArea = textArea;
    this.textAreaTips = textAreaTips;
    this.textCode = textCode;
    this.textDept = textDept;
    this.textEmpContent = textEmpContent;
    this.textMobile = textMobile;
    this.textMobileTips = textMobileTips;
    this.textName = textName;
    this.textPosition = textPosition;
  }

  /**
   * Returns the same view bind received; it is only in a parent if inflate attached it or the
   * caller did.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No container is passed, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static CardLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is told not to attach, so parent only supplies layout params. Attaching happens
   * through addView, which means attachToParent true with a null parent throws.
   */
  @NonNull
  public static CardLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if layoutA is missing, imageContent and imageHead were found and id is R.id.layoutA
   * at the break. The exception then names that id's package:id/layoutA resource, and no later
   * view is looked up.
   */
  @NonNull
  public static CardLayoutTwoBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.imageContent;
      // findChildViewById searches only below rootView. The assignment casts its result to the
      // declared type, so a view of the wrong class under this id throws ClassCastException
      // instead of returning null.
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.imageHead;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.layoutA;
      LinearLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.layoutArea;
      LinearLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layoutBackgroundTwo;
      FrameLayout layoutBackgroundTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundTwo == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      // As with every lookup here, a missing view breaks out with id still holding
      // R.id.layoutBottom.
      QMUIRoundLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCenter;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layoutMobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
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

      id = R.id.textAreaTips;
      TextView textAreaTips = ViewBindings.findChildViewById(rootView, id);
      if (textAreaTips == null) {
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

      id = R.id.textMobileTips;
      TextView textMobileTips = ViewBindings.findChildViewById(rootView, id);
      if (textMobileTips == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPosition;
      QMUIFontFitTextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments must follow the constructor's
      // parameter order, since many neighbours share a type and a swap would still compile.
      return new CardLayoutTwoBinding((ConstraintLayout) rootView, imageContent, imageHead, layoutA,
          layoutArea, layoutBackgroundTwo, layoutBottom, layoutCenter, layoutMobile, layoutOut,
          textArea, textAreaTips, textCode, textDept, textEmpContent, textMobile, textMobileTips,
          textName, textPosition);
    }
    // Resolves the id of the first missing view to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
