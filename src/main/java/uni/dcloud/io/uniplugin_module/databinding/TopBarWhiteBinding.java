/*
 * Gives typed access to the top_bar_white layout: back and close areas, a right-side area, title
 * and right texts, and back and right images. The inflate overloads create the tree and delegate
 * to bind. bind looks up seven children by id in a fixed order and stops at the first gap with a
 * NullPointerException naming it. The root is reused as layoutBaseTitleTop rather than searched
 * for. All fields are final and set once by the private constructor, so instances come only from
 * bind.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class TopBarWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RelativeLayout layoutBaseTitleTop;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final RelativeLayout relativeLayoutBack;

  @NonNull
  public final RelativeLayout relativeLayoutRight;

  @NonNull
  public final TextView textBar;

  @NonNull
  public final TextView textTopRight;

  private TopBarWhiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageRight, @NonNull RelativeLayout layoutBaseTitleTop,
      @NonNull RelativeLayout layoutClose, @NonNull RelativeLayout relativeLayoutBack,
      @NonNull RelativeLayout relativeLayoutRight, @NonNull TextView textBar,
      @NonNull TextView textTopRight) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageRight = imageRight;
    this.layoutBaseTitleTop = layoutBaseTitleTop;
    this.layoutClose = layoutClose;
    this.relativeLayoutBack = relativeLayoutBack;
    this.relativeLayoutRight = relativeLayoutRight;
    this.textBar = textBar;
    this.textTopRight = textTopRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params; the explicit addView
    // below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.top_bar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarWhiteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // Lookups run in declaration order, and id is updated before each one. If imageBack and
    // layoutClose are both missing, only imageBack is reported, because the break comes before
    // layoutClose is tried.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The root cast happens midway, so a wrong root type raises ClassCastException even when
      // later children such as layoutClose are missing.
      RelativeLayout layoutBaseTitleTop = (RelativeLayout) rootView;

      id = R.id.layoutClose;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBack;
      RelativeLayout relativeLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBack == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRight;
      RelativeLayout relativeLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRight == null) {
        break missingId;
      }

      id = R.id.textBar;
      TextView textBar = ViewBindings.findChildViewById(rootView, id);
      if (textBar == null) {
        break missingId;
      }

      id = R.id.textTopRight;
      TextView textTopRight = ViewBindings.findChildViewById(rootView, id);
      if (textTopRight == null) {
        break missingId;
      }

      // This second cast sees the same object as the earlier one and so cannot fail once that one
      // passed.
      return new TopBarWhiteBinding((RelativeLayout) rootView, imageBack, imageRight,
          layoutBaseTitleTop, layoutClose, relativeLayoutBack, relativeLayoutRight, textBar,
          textTopRight);
    }
    // getResourceName yields the package:type/entry form of the id, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
