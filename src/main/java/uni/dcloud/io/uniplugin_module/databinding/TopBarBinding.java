/*
 * Gives typed access to the top_bar layout: a back area, a title text, and a right-side area with
 * its own text and image. Either inflate overload builds the view tree and passes it to bind. bind
 * resolves each required child once and fails fast if one is absent. The object then only holds
 * those references, so renaming an id or changing the root type in the layout means changing this
 * class too.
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

public final class TopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView textBar;

  @NonNull
  public final TextView textTopRight;

  private TopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageRight,
      @NonNull RelativeLayout layoutRight, @NonNull RelativeLayout layoutTopBar,
      @NonNull RelativeLayout rlBack, @NonNull TextView textBar, @NonNull TextView textTopRight) {
    this.rootView = rootView;
    this.imageRight = imageRight;
    this.layoutRight = layoutRight;
    this.layoutTopBar = layoutTopBar;
    this.rlBack = rlBack;
    this.textBar = textBar;
    this.textTopRight = textTopRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the root's layout_ attributes into layout
    // params, so the caller must set sizing when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets its layout params apply without adding the view
    // yet; parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource ID.
    int id;
    // id always holds the lookup being tried, so a break reports the first gap: with imageRight
    // found but layoutRight absent, the message names layoutRight.
    missingId: {
      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      RelativeLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      // Taken from the root, not looked up by id; a non-RelativeLayout root throws
      // ClassCastException here, before the later lookups run.
      RelativeLayout layoutTopBar = (RelativeLayout) rootView;

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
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

      return new TopBarBinding((RelativeLayout) rootView, imageRight, layoutRight, layoutTopBar,
          rlBack, textBar, textTopRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
