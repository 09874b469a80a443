/*
 * Binds a search_record_item view tree: a ConstraintLayout root with an ImageView itemImage and
 * the TextViews itemRecordCode and itemRecordName. inflate builds the tree and passes it to bind,
 * or bind wraps an existing root. All three children are looked up before the private constructor
 * runs, so no field of an instance is null.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class SearchRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemRecordCode;

  @NonNull
  public final TextView itemRecordName;

  private SearchRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemRecordCode,
      @NonNull TextView itemRecordName) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemRecordCode = itemRecordCode;
    this.itemRecordName = itemRecordName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not parent, is returned and given to bind,
    // while parent still supplies layout params. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.search_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemRecordCode;
      TextView itemRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordCode == null) {
        break missingId;
      }

      id = R.id.itemRecordName;
      TextView itemRecordName = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SearchRecordItemBinding((ConstraintLayout) rootView, itemImage, itemRecordCode,
          itemRecordName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
