/*
 * Binds the def_section_head layout, whose root is a ConstraintLayout, to two child views. inflate
 * inflates and passes the root to bind, which finds header then imageQuick by id. If either is
 * missing, bind throws a NullPointerException with that id's resource name; otherwise it builds
 * the binding.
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

/**
 * A view binding class for the layout file def_section_head.xml.
 */
public final class DefSectionHeadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageQuick;

  private DefSectionHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull ImageView imageQuick) {
    this.rootView = rootView;
    this.header = header;
    this.imageQuick = imageQuick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. With false,
   * parent only supplies layout params.
   */
  @NonNull
  public static DefSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.def_section_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if header is found but imageQuick is not, id is R.id.imageQuick at the break and the
   * message ends with its package:id/imageQuick name.
   */
  @NonNull
  public static DefSectionHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.header;
      // findChildViewById searches below rootView, and the assignment casts the result to
      // TextView.
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageQuick;
      ImageView imageQuick = ViewBindings.findChildViewById(rootView, id);
      if (imageQuick == null) {
        break missingId;
      }

      // Only reached after both lookups succeed, so the binding never holds a null view.
      return new DefSectionHeadBinding((ConstraintLayout) rootView, header, imageQuick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
