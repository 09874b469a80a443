/*
 * Binds a preview_pic_item view tree: a LinearLayout root with an ImageView imageHouse and four
 * TextViews (textAddress, textPerson, textPhone, textTime), each exposed as a public final field.
 * inflate creates the tree and passes it to bind, and bind can also wrap a root obtained
 * elsewhere. bind finds all five children before constructing, so an instance never carries a null
 * child.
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

public final class PreviewPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHouse;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textPerson;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textTime;

  private PreviewPicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageHouse,
      @NonNull TextView textAddress, @NonNull TextView textPerson, @NonNull TextView textPhone,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageHouse = imageHouse;
    this.textAddress = textAddress;
    this.textPerson = textPerson;
    this.textPhone = textPhone;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, is returned and given to bind.
    // parent still supplies layout params. With attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.preview_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPicItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups start with imageHouse and end with textTime. If only textPhone is absent, the three
    // earlier finds succeed and the break leaves id at R.id.textPhone, so that name ends up in the
    // exception.
    missingId: {
      id = R.id.imageHouse;
      ImageView imageHouse = ViewBindings.findChildViewById(rootView, id);
      if (imageHouse == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textPerson;
      TextView textPerson = ViewBindings.findChildViewById(rootView, id);
      if (textPerson == null) {
        break missingId;
      }

      id = R.id.textPhone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PreviewPicItemBinding((LinearLayout) rootView, imageHouse, textAddress, textPerson,
          textPhone, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
