/*
 * Binds the item_section_content layout, a RelativeLayout with two ImageViews and a LinearLayout,
 * to typed final fields. Both inflate overloads end in bind, which looks up content, iv_selecte
 * and layoutClick by id in that order. It builds the binding only when all three exist; otherwise
 * it throws, naming the first one absent.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemSectionContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView content;

  @NonNull
  public final ImageView ivSelecte;

  @NonNull
  public final LinearLayout layoutClick;

  private ItemSectionContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView content,
      @NonNull ImageView ivSelecte, @NonNull LinearLayout layoutClick) {
    this.rootView = rootView;
    this.content = content;
    this.ivSelecte = ivSelecte;
    this.layoutClick = layoutClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the RelativeLayout root that bind
    // casts; attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_section_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionContentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This id is written in snake case while its field is ivSelecte, so the failure message
      // names iv_selecte for this view.
      id = R.id.iv_selecte;
      ImageView ivSelecte = ViewBindings.findChildViewById(rootView, id);
      if (ivSelecte == null) {
        break missingId;
      }

      id = R.id.layoutClick;
      LinearLayout layoutClick = ViewBindings.findChildViewById(rootView, id);
      if (layoutClick == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException.
      return new ItemSectionContentBinding((RelativeLayout) rootView, content, ivSelecte,
          layoutClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
