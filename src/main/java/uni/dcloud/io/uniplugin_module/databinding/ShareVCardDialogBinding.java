/*
 * Binds a share_v_card_dialog view tree: a LinearLayout root with four LinearLayout children
 * (layoutIM, layoutMini, layoutWechat, layoutWechatMoment) and the TextView textTitle, each
 * exposed as a public final field. inflate builds the tree and hands it to bind. bind can also
 * wrap a root inflated elsewhere, and it resolves all five children before constructing.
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

import uni.dcloud.io.uniplugin_module.R;

public final class ShareVCardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutIM;

  @NonNull
  public final LinearLayout layoutMini;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final LinearLayout layoutWechatMoment;

  @NonNull
  public final TextView textTitle;

  private ShareVCardDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutIM,
      @NonNull LinearLayout layoutMini, @NonNull LinearLayout layoutWechat,
      @NonNull LinearLayout layoutWechatMoment, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutIM = layoutIM;
    this.layoutMini = layoutMini;
    this.layoutWechat = layoutWechat;
    this.layoutWechatMoment = layoutWechatMoment;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareVCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, comes back for bind, while parent
    // still supplies layout params. With attachToParent true, parent must be non-null since
    // addView is called on it.
    View root = inflater.inflate(R.layout.share_v_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVCardDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null check breaks out with id still set to that lookup. For example, when only
    // layoutWechatMoment is missing, the first three finds succeed, textTitle is never searched,
    // and R.id.layoutWechatMoment is named in the exception.
    missingId: {
      id = R.id.layoutIM;
      LinearLayout layoutIM = ViewBindings.findChildViewById(rootView, id);
      if (layoutIM == null) {
        break missingId;
      }

      id = R.id.layoutMini;
      LinearLayout layoutMini = ViewBindings.findChildViewById(rootView, id);
      if (layoutMini == null) {
        break missingId;
      }

      id = R.id.layoutWechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.layoutWechatMoment;
      LinearLayout layoutWechatMoment = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatMoment == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ShareVCardDialogBinding((LinearLayout) rootView, layoutIM, layoutMini,
          layoutWechat, layoutWechatMoment, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
