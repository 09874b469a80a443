/*
 * Binds the map_buiding_options layout, whose root is a BubbleLayout, to an ImageView, a TextView
 * and the root itself. bind looks up ivMarkerIcon, reuses the root as llBuilding without any
 * lookup, then looks up tvMarkerName. inflate feeds bind a freshly inflated root.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class MapBuidingOptionsBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final ImageView ivMarkerIcon;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root cast rather than
   * from a child search.
   */
  @NonNull
  public final BubbleLayout llBuilding;

  @NonNull
  public final TextView tvMarkerName;

  private MapBuidingOptionsBinding(@NonNull BubbleLayout rootView, @NonNull ImageView ivMarkerIcon,
      @NonNull BubbleLayout llBuilding, @NonNull TextView tvMarkerName) {
    this.rootView = rootView;
    this.ivMarkerIcon = ivMarkerIcon;
    this.llBuilding = llBuilding;
    this.tvMarkerName = tvMarkerName;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBuidingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBuidingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_buiding_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBuidingOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivMarkerIcon;
      ImageView ivMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerIcon == null) {
        break missingId;
      }

      // No ID is assigned or checked for llBuilding, so it can never be the view named in the
      // exception. If the root is not a BubbleLayout, the cast throws ClassCastException here,
      // after ivMarkerIcon was found.
      BubbleLayout llBuilding = (BubbleLayout) rootView;

      // If tvMarkerName is absent, id now holds R.id.tvMarkerName and the message names it. If
      // ivMarkerIcon was absent, id still held R.id.ivMarkerIcon.
      id = R.id.tvMarkerName;
      TextView tvMarkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerName == null) {
        break missingId;
      }

      return new MapBuidingOptionsBinding((BubbleLayout) rootView, ivMarkerIcon, llBuilding,
          tvMarkerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
