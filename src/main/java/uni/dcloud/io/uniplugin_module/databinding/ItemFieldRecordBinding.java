/*
 * Binds the item_field_record layout, a QMUIRoundLinearLayout holding seven TextViews, into a
 * holder with a final field for each. Both inflate overloads create the view and pass it to bind,
 * which can also be given a view inflated elsewhere. bind looks up the seven text views once, in a
 * fixed order, and throws on the first one missing, so a returned holder has every field set.
 * Callers then write into the fields directly instead of searching the hierarchy again.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemFieldRecordBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final TextView tvFieldAddress;

  @NonNull
  public final TextView tvFieldMan;

  @NonNull
  public final TextView tvFieldState;

  @NonNull
  public final TextView tvFieldTime;

  @NonNull
  public final TextView tvFieldType;

  @NonNull
  public final TextView tvSignInBackState;

  @NonNull
  public final TextView tvSignInOutState;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemFieldRecordBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull TextView tvFieldAddress, @NonNull TextView tvFieldMan,
      @NonNull TextView tvFieldState, @NonNull TextView tvFieldTime, @NonNull TextView tvFieldType,
      @NonNull TextView tvSignInBackState, @NonNull TextView tvSignInOutState) {
    this.rootView = rootView;
    this.tvFieldAddress = tvFieldAddress;
    this.tvFieldMan = tvFieldMan;
    this.tvFieldState = tvFieldState;
    this.tvFieldTime = tvFieldTime;
    this.tvFieldType = tvFieldType;
    this.tvSignInBackState = tvSignInBackState;
    this.tvSignInOutState = tvSignInOutState;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFieldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here, and the inflater returns the root
    // itself. The addView below attaches it when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_field_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. For example, if tvFieldTime is absent, the first three
    // lookups succeed and the fourth breaks out. The exception then reports tvFieldTime's resource
    // name, and the remaining three views are never checked.
    missingId: {
      id = R.id.tvFieldAddress;
      TextView tvFieldAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldAddress == null) {
        break missingId;
      }

      id = R.id.tvFieldMan;
      TextView tvFieldMan = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldMan == null) {
        break missingId;
      }

      id = R.id.tvFieldState;
      TextView tvFieldState = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldState == null) {
        break missingId;
      }

      id = R.id.tvFieldTime;
      TextView tvFieldTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldTime == null) {
        break missingId;
      }

      id = R.id.tvFieldType;
      TextView tvFieldType = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldType == null) {
        break missingId;
      }

      id = R.id.tvSignInBackState;
      TextView tvSignInBackState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInBackState == null) {
        break missingId;
      }

      id = R.id.tvSignInOutState;
      TextView tvSignInOutState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInOutState == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a QMUIRoundLinearLayout.
      return new ItemFieldRecordBinding((QMUIRoundLinearLayout) rootView, tvFieldAddress, tvFieldMan,
          tvFieldState, tvFieldTime, tvFieldType, tvSignInBackState, tvSignInOutState);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
