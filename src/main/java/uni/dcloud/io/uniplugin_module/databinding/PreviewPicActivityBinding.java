/*
 * Binds a preview_pic_activity view tree: a LinearLayout root with ten required children, each
 * exposed as a public final field. They are an ImageView, four LinearLayouts, a
 * QMUIRoundLinearLayout, a RecyclerView, two TextViews and a plain View. Both inflate overloads
 * inflate the layout and hand the root to bind, and bind can also be called on an existing root.
 * The private constructor is reached only after every lookup succeeds, so each field is non-null
 * on any instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import uni.dcloud.io.uniplugin_module.R;

public final class PreviewPicActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is what getRoot returns; all child
   * fields are found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final QMUIRoundLinearLayout layoutSubmit;

  @NonNull
  public final LinearLayout layoutTrans;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView textSubmit;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this id, and callers need a
   * cast for widget-specific methods.
   */
  @NonNull
  public final View viewEmpty;

  private PreviewPicActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageSelect, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutSelect,
      @NonNull QMUIRoundLinearLayout layoutSubmit, @NonNull LinearLayout layoutTrans,
      @NonNull RecyclerView recyclerView, @NonNull TextView textSelect, @NonNull TextView textSubmit,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.imageSelect = imageSelect;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.layoutSelect = layoutSelect;
    this.layoutSubmit = layoutSubmit;
    this.layoutTrans = layoutTrans;
    this.recyclerView = recyclerView;
    this.textSelect = textSelect;
    this.textSubmit = textSubmit;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so this returns the layout root rather than parent, which bind
    // requires. parent is still passed so its layout params apply. With attachToParent true it
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.preview_pic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPicActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order listed and stop at the first null. For example, if layoutEdit is
    // missing, layoutSelect onward are never searched and id still holds R.id.layoutEdit for the
    // message.
    missingId: {
      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layoutSubmit;
      QMUIRoundLinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.layoutTrans;
      LinearLayout layoutTrans = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrans == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textSelect;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      id = R.id.textSubmit;
      TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PreviewPicActivityBinding((LinearLayout) rootView, imageSelect, layoutDelete,
          layoutEdit, layoutSelect, layoutSubmit, layoutTrans, recyclerView, textSelect, textSubmit,
          viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
