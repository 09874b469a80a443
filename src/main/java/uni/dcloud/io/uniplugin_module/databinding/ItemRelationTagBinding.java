/*
 * Binds the item_relation_tag layout, a ConstraintLayout holding one QMUIRoundButton from the QMUI
 * library, to a typed final field. Both inflate overloads end in bind, which finds the button by
 * id and throws if it is absent.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.dcloud.io.uniplugin_module.R;

public final class ItemRelationTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton qmuiBtnTag;

  private ItemRelationTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton qmuiBtnTag) {
    this.rootView = rootView;
    this.qmuiBtnTag = qmuiBtnTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params and the caller
    // must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; a null parent with
    // attachToParent true throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_relation_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationTagBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.qmuiBtnTag;
      QMUIRoundButton qmuiBtnTag = ViewBindings.findChildViewById(rootView, id);
      if (qmuiBtnTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; other types throw ClassCastException.
      return new ItemRelationTagBinding((ConstraintLayout) rootView, qmuiBtnTag);
    }
    // With a single lookup, this always names qmuiBtnTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
