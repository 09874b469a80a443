/*
 * Gives typed access to the two children of the activity_video_fangkan layout, a RecyclerView and
 * the included top bar, under a LinearLayout root. inflate creates the tree and calls bind. bind
 * requires both children and throws naming the first one absent.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityVideoFangkanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlVideoFangKan;

  /**
   * A nested binding built from the included top bar view, not the view itself.
   */
  @NonNull
  public final TopBarWhiteBinding topBarLayout;

  private ActivityVideoFangkanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlVideoFangKan, @NonNull TopBarWhiteBinding topBarLayout) {
    this.rootView = rootView;
    this.rlVideoFangKan = rlVideoFangKan;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFangkanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFangkanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; a non-null parent is
    // required only when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_video_fangkan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFangkanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // rlVideoFangKan is checked first, so if both children are missing the message names
    // rlVideoFangKan only and the top bar is never looked up.
    missingId: {
      id = R.id.rlVideoFangKan;
      RecyclerView rlVideoFangKan = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoFangKan == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarWhiteBinding binding_topBarLayout = TopBarWhiteBinding.bind(topBarLayout);

      return new ActivityVideoFangkanBinding((LinearLayout) rootView, rlVideoFangKan,
          binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
