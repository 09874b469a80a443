/*
 * Binds the loading_view layout, a LinearLayout root holding a QMUIProgressBar and a message
 * TextView, to typed fields. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, then call bind. bind resolves both children and is the only
 * path to the private constructor.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import uni.dcloud.io.uniplugin_module.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIProgressBar prgLoading;

  @NonNull
  public final TextView tvMessage;

  private LoadingViewBinding(@NonNull LinearLayout rootView, @NonNull QMUIProgressBar prgLoading,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.prgLoading = prgLoading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup that just ran, so a break carries it out to the
    // exception. For example, if prgLoading is found but tvMessage is not, the exception names
    // tvMessage's resource.
    missingId: {
      id = R.id.prgLoading;
      QMUIProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException here, after both children were found.
      return new LoadingViewBinding((LinearLayout) rootView, prgLoading, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
