/*
 * Gives typed references to the map, the radio group with its five buttons, and the list of the
 * activity_location_map layout, whose root is a LinearLayout. inflate creates the tree and passes
 * it to bind. bind looks up all eight ids in turn and returns a filled instance or throws naming
 * the first missing one.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;

import uni.dcloud.io.uniplugin_module.R;

/**
 * Unlike ConstraintLayout-rooted bindings, getRoot here returns a LinearLayout, matching the cast
 * in bind.
 */
public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RadioButton rdFive;

  @NonNull
  public final RadioButton rdFour;

  @NonNull
  public final RadioButton rdOne;

  @NonNull
  public final RadioButton rdThree;

  @NonNull
  public final RadioButton rdTwo;

  /**
   * Bound separately from its buttons; each rd field is looked up by its own id, so reaching a
   * button never goes through this group.
   */
  @NonNull
  public final RadioGroup rgMap;

  @NonNull
  public final RecyclerView rvMapList;

  /**
   * Private, so only bind creates instances, after all eight lookups returned non-null.
   */
  private ActivityLocationMapBinding(@NonNull LinearLayout rootView, @NonNull MapView mapView,
      @NonNull RadioButton rdFive, @NonNull RadioButton rdFour, @NonNull RadioButton rdOne,
      @NonNull RadioButton rdThree, @NonNull RadioButton rdTwo, @NonNull RadioGroup rgMap,
      @NonNull RecyclerView rvMapList) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.rdFive = rdFive;
    this.rdFour = rdFour;
    this.rdOne = rdOne;
    this.rdThree = rdThree;
    this.rdTwo = rdTwo;
    this.rgMap = rgMap;
    this.rvMapList = rvMapList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's LayoutParams; the root is attached by addView afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The order is mapView, rdFive, rdFour, rdOne, rdThree, rdTwo, rgMap, rvMapList, so with rdOne
    // and rdTwo both absent the error names rdOne.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rdFive;
      // findChildViewById searches below rootView, so a button nested inside rgMap is still found
      // by its id.
      RadioButton rdFive = ViewBindings.findChildViewById(rootView, id);
      if (rdFive == null) {
        break missingId;
      }

      id = R.id.rdFour;
      RadioButton rdFour = ViewBindings.findChildViewById(rootView, id);
      if (rdFour == null) {
        break missingId;
      }

      id = R.id.rdOne;
      RadioButton rdOne = ViewBindings.findChildViewById(rootView, id);
      if (rdOne == null) {
        break missingId;
      }

      id = R.id.rdThree;
      RadioButton rdThree = ViewBindings.findChildViewById(rootView, id);
      if (rdThree == null) {
        break missingId;
      }

      id = R.id.rdTwo;
      RadioButton rdTwo = ViewBindings.findChildViewById(rootView, id);
      if (rdTwo == null) {
        break missingId;
      }

      id = R.id.rgMap;
      RadioGroup rgMap = ViewBindings.findChildViewById(rootView, id);
      if (rgMap == null) {
        break missingId;
      }

      id = R.id.rvMapList;
      RecyclerView rvMapList = ViewBindings.findChildViewById(rootView, id);
      if (rvMapList == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the bound root is not a LinearLayout, even when
      // all eight children were found.
      return new ActivityLocationMapBinding((LinearLayout) rootView, mapView, rdFive, rdFour, rdOne,
          rdThree, rdTwo, rgMap, rvMapList);
    }
    // The message carries the resource name, for example the package name plus :id/rvMapList,
    // instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
