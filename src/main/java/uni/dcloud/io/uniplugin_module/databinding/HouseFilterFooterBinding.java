/*
 * Binds the house_filter_footer layout, a LinearLayout root holding two EditText fields and two
 * TextViews, to final fields. inflate produces the root and passes it to bind, which finds the
 * four children by id and either builds the binding or throws, naming the first one missing.
 * HouseMoreItemBinding also calls bind on its layoutBottom child, so that child must carry these
 * same ids.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class HouseFilterFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editMaxFloor;

  @NonNull
  public final EditText editMinFloor;

  @NonNull
  public final TextView textLeftUnit;

  @NonNull
  public final TextView textRightUnit;

  /**
   * Called only from bind, once all four views are non-null.
   */
  private HouseFilterFooterBinding(@NonNull LinearLayout rootView, @NonNull EditText editMaxFloor,
      @NonNull EditText editMinFloor, @NonNull TextView textLeftUnit,
      @NonNull TextView textRightUnit) {
    this.rootView = rootView;
    this.editMaxFloor = editMaxFloor;
    this.editMinFloor = editMinFloor;
    this.textLeftUnit = textLeftUnit;
    this.textRightUnit = textRightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseFilterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflating; when it is false,
   * the caller places it.
   */
  @NonNull
  public static HouseFilterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's own root, even when a parent is
    // given.
    View root = inflater.inflate(R.layout.house_filter_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in may be a child of a larger layout, as in HouseMoreItemBinding, but it must
   * be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static HouseFilterFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order editMaxFloor, editMinFloor, textLeftUnit, textRightUnit; the first
      // null ends the search.
      id = R.id.editMaxFloor;
      EditText editMaxFloor = ViewBindings.findChildViewById(rootView, id);
      if (editMaxFloor == null) {
        break missingId;
      }

      id = R.id.editMinFloor;
      EditText editMinFloor = ViewBindings.findChildViewById(rootView, id);
      if (editMinFloor == null) {
        break missingId;
      }

      id = R.id.textLeftUnit;
      TextView textLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (textLeftUnit == null) {
        break missingId;
      }

      id = R.id.textRightUnit;
      TextView textRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (textRightUnit == null) {
        break missingId;
      }

      return new HouseFilterFooterBinding((LinearLayout) rootView, editMaxFloor, editMinFloor,
          textLeftUnit, textRightUnit);
    }
    // id still names the failed lookup and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
