/*
 * Binds the map_house_options layout, whose BubbleLayout root also serves as the llBuilding field,
 * to two TextViews. inflate creates the tree and calls bind. bind casts the root first and then
 * looks up tv_building_name and tv_building_num by ID.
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

import com.daasuu.bl.BubbleLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class MapHouseOptionsBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final BubbleLayout llBuilding;

  @NonNull
  public final TextView tvBuildingName;

  @NonNull
  public final TextView tvBuildingNum;

  private MapHouseOptionsBinding(@NonNull BubbleLayout rootView,
      @NonNull BubbleLayout llBuilding, @NonNull TextView tvBuildingName,
      @NonNull TextView tvBuildingNum) {
    this.rootView = rootView;
    this.llBuilding = llBuilding;
    this.tvBuildingName = tvBuildingName;
    this.tvBuildingNum = tvBuildingNum;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHouseOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHouseOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_house_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHouseOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException immediately. llBuilding and rootView end up as the same object, and no
      // ID is recorded for it.
      BubbleLayout llBuilding = (BubbleLayout) rootView;

      // id is first assigned here, so every break from the block follows an assignment. The
      // reported resource name, ending in id/tv_building_name, differs from the field name
      // tvBuildingName.
      id = R.id.tv_building_name;
      TextView tvBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingName == null) {
        break missingId;
      }

      id = R.id.tv_building_num;
      TextView tvBuildingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingNum == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as llBuilding.
      return new MapHouseOptionsBinding((BubbleLayout) rootView, llBuilding, tvBuildingName,
          tvBuildingNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
