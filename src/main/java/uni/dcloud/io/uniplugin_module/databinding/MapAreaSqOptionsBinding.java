/*
 * Wraps the map_area_sq_options layout, a RelativeLayout root with a QMUIFontFitTextView and a
 * TextView, in a binding object. inflate creates the view tree and delegates to bind. bind
 * resolves tvSubName and then tvTittleName by ID and constructs the binding, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

import uni.dcloud.io.uniplugin_module.R;

public final class MapAreaSqOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIFontFitTextView tvSubName;

  @NonNull
  public final TextView tvTittleName;

  private MapAreaSqOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIFontFitTextView tvSubName, @NonNull TextView tvTittleName) {
    this.rootView = rootView;
    this.tvSubName = tvSubName;
    this.tvTittleName = tvTittleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAreaSqOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAreaSqOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_area_sq_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAreaSqOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvSubName;
      // findChildViewById's generic return type takes on the declared type, so the
      // QMUIFontFitTextView cast happens at assignment. A view with this ID of another class
      // throws ClassCastException here rather than breaking out.
      QMUIFontFitTextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tvTittleName;
      TextView tvTittleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTittleName == null) {
        break missingId;
      }

      // Both fields are non-null by this point. The RelativeLayout cast fails with
      // ClassCastException if the inflated root is another type.
      return new MapAreaSqOptionsBinding((RelativeLayout) rootView, tvSubName, tvTittleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
