/*
 * Binds the item_cameratype_layout layout, a LinearLayout holding one TextView tv_cameratype_name,
 * into a holder with a typed field for it. Both inflate overloads end in bind, which finds the
 * text view once. Afterwards getRoot and the field return those same references without further
 * lookups.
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

public final class ItemCameratypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCameratypeName;

  private ItemCameratypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCameratypeName) {
    this.rootView = rootView;
    this.tvCameratypeName = tvCameratypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameratypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameratypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params during inflation. attachToParent decides
    // separately whether the root is added, and asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_cameratype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameratypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing tv_cameratype_name breaks out with id still set, so the exception below reports
    // that resource name rather than a bare null failing later.
    missingId: {
      id = R.id.tv_cameratype_name;
      TextView tvCameratypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameratypeName == null) {
        break missingId;
      }

      return new ItemCameratypeLayoutBinding((LinearLayout) rootView, tvCameratypeName);
    }
    // getResourceName turns the numeric id back into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
