/*
 * Binds the item_friend_image layout, a LinearLayout holding an ImageView and two TextViews, to
 * typed final fields. Both inflate overloads route their inflated root into bind, which can also
 * wrap a root inflated elsewhere. Each child is looked up once, so a binding object always carries
 * all three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemFriendImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textShareTimes;

  @NonNull
  public final TextView textTitle;

  private ItemFriendImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textShareTimes, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textShareTimes = textShareTimes;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the LinearLayout root that bind expects. With
    // attachToParent true, the caller must pass a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_friend_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendImageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textShareTimes;
      TextView textShareTimes = ViewBindings.findChildViewById(rootView, id);
      if (textShareTimes == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemFriendImageBinding((LinearLayout) rootView, imageView, textShareTimes,
          textTitle);
    }
    // The message names the first child missing in the order imageView, textShareTimes, textTitle,
    // as a full resource name such as package:id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
