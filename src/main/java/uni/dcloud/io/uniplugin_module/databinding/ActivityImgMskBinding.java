/*
 * Gives typed references to the save button and the MosaicView of the activity_img_msk layout.
 * inflate creates the tree and passes it to bind. bind looks up both views and either returns an
 * instance or throws naming the missing id.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.dcloud.uniplugin.MosaicView;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityImgMskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final MosaicView mosaicView;

  private ActivityImgMskBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull MosaicView mosaicView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.mosaicView = mosaicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgMskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgMskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_img_msk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgMskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // btnSave is checked before mosaicView, so if both are absent only btnSave is named in the
    // error.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.mosaicView;
      MosaicView mosaicView = ViewBindings.findChildViewById(rootView, id);
      if (mosaicView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; both lookups have already
      // passed.
      return new ActivityImgMskBinding((ConstraintLayout) rootView, btnSave, mosaicView);
    }
    // getResourceName turns the int id into a readable name such as the package name plus
    // :id/mosaicView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
