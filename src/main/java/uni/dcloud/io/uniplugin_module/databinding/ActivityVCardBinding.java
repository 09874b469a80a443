/*
 * Gives typed access to the views of the activity_v_card layout: the save and share containers,
 * the picker, three text items and a ViewPager, all under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind finds each child by id and throws naming the first missing one.
 * Every child here is held as its own view type, so no nested binding is built.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import io.dcloud.uniplugin.fk.DiscreteScrollView;

import uni.dcloud.io.uniplugin_module.R;

public final class ActivityVCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts the received view to it, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final DiscreteScrollView picker;

  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final ViewPager viewPager;

  private ActivityVCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSave,
      @NonNull LinearLayout layoutShare, @NonNull DiscreteScrollView picker,
      @NonNull TextView textItem1, @NonNull TextView textItem2, @NonNull TextView textItem3,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutSave = layoutSave;
    this.layoutShare = layoutShare;
    this.picker = picker;
    this.textItem1 = textItem1;
    this.textItem2 = textItem2;
    this.textItem3 = textItem3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root instead of the parent;
    // attachment, when asked for, is done by addView right after.
    View root = inflater.inflate(R.layout.activity_v_card, parent, false);
    // A true flag with a null parent fails at addView, before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order layoutSave, layoutShare, picker, textItem1 to textItem3,
   * viewPager; if picker is absent, the message names picker and the text items are never looked
   * up.
   */
  @NonNull
  public static ActivityVCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.picker;
      DiscreteScrollView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.textItem1;
      TextView textItem1 = ViewBindings.findChildViewById(rootView, id);
      if (textItem1 == null) {
        break missingId;
      }

      id = R.id.textItem2;
      TextView textItem2 = ViewBindings.findChildViewById(rootView, id);
      if (textItem2 == null) {
        break missingId;
      }

      id = R.id.textItem3;
      TextView textItem3 = ViewBindings.findChildViewById(rootView, id);
      if (textItem3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityVCardBinding((LinearLayout) rootView, layoutSave, layoutShare, picker,
          textItem1, textItem2, textItem3, viewPager);
    }
    // Only a break reaches here, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
