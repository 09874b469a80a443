/*
 * Gives typed references to the title bar pieces and the content container of the
 * activity_main_webview layout. inflate builds the tree and passes it to bind. bind looks up nine
 * ids in a fixed order and returns a filled instance, or throws naming the first absent id.
 * getRoot returns the ConstraintLayout root.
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

public final class ActivityMainWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout imgRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutBaseTitleTop;

  @NonNull
  public final RelativeLayout layoutClose;

  /**
   * Filled from the layout id parent_layout, not an id named parentLayout; renaming that id in the
   * layout means changing the lookup in bind.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout relativeLayoutBack;

  @NonNull
  public final TextView textBar;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, so only bind creates instances, and only after every one of the nine lookups returned
   * non-null.
   */
  private ActivityMainWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull RelativeLayout imgRight, @NonNull ImageView ivRight,
      @NonNull RelativeLayout layoutBaseTitleTop, @NonNull RelativeLayout layoutClose,
      @NonNull LinearLayout parentLayout, @NonNull RelativeLayout relativeLayoutBack,
      @NonNull TextView textBar, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imgRight = imgRight;
    this.ivRight = ivRight;
    this.layoutBaseTitleTop = layoutBaseTitleTop;
    this.layoutClose = layoutClose;
    this.parentLayout = parentLayout;
    this.relativeLayoutBack = relativeLayoutBack;
    this.textBar = textBar;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes get no container to build LayoutParams
    // from, and the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root; when attachToParent is true,
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups follow this order, so if imgRight and tvRight are both missing the error names
    // imgRight.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgRight;
      RelativeLayout imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layoutBaseTitleTop;
      RelativeLayout layoutBaseTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseTitleTop == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      // The field name differs from the id: the lookup uses parent_layout, and a missing view is
      // reported under that underscore name.
      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBack;
      RelativeLayout relativeLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBack == null) {
        break missingId;
      }

      id = R.id.textBar;
      TextView textBar = ViewBindings.findChildViewById(rootView, id);
      if (textBar == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Runs only after all nine lookups passed; rootView must be a ConstraintLayout or this cast
      // throws.
      return new ActivityMainWebviewBinding((ConstraintLayout) rootView, imageBack, imgRight,
          ivRight, layoutBaseTitleTop, layoutClose, parentLayout, relativeLayoutBack, textBar,
          tvRight);
    }
    // getResourceName yields the package-qualified name, such as the package name plus
    // :id/textBar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
