/*
 * Binds the views of the head_edit_fangkan layout, whose root is a ConstraintLayout, to final
 * fields. The inflate methods inflate the layout and pass its root to bind, and bind can also be
 * called on a tree that is already inflated. bind finds nine child views by id in a fixed order
 * and builds the binding only when all of them are present; otherwise it throws with the name of
 * the first missing id. Eight fields are TextViews in four pairs, each a view plus one with the
 * same name and a Tittle suffix, and the members of each pair are looked up one after the other.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

/**
 * Every field is final and set once by the private constructor.
 */
public final class HeadEditFangkanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHouseMj;

  @NonNull
  public final TextView tvHouseMjTittle;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final TextView tvHouseNameTittle;

  @NonNull
  public final TextView tvHouseTrade;

  @NonNull
  public final TextView tvHouseTradeTittle;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvHouseTypeTittle;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private HeadEditFangkanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHouseMj,
      @NonNull TextView tvHouseMjTittle, @NonNull TextView tvHouseName,
      @NonNull TextView tvHouseNameTittle, @NonNull TextView tvHouseTrade,
      @NonNull TextView tvHouseTradeTittle, @NonNull TextView tvHouseType,
      @NonNull TextView tvHouseTypeTittle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvHouseMj = tvHouseMj;
    this.tvHouseMjTittle = tvHouseMjTittle;
    this.tvHouseName = tvHouseName;
    this.tvHouseNameTittle = tvHouseNameTittle;
    this.tvHouseTrade = tvHouseTrade;
    this.tvHouseTradeTittle = tvHouseTradeTittle;
    this.tvHouseType = tvHouseType;
    this.tvHouseTypeTittle = tvHouseTypeTittle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and attachToParent false.
   */
  @NonNull
  public static HeadEditFangkanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadEditFangkanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's root, and parent, if given, only
    // supplies layout params. Any attaching happens on the next step.
    View root = inflater.inflate(R.layout.head_edit_fangkan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required id is absent, and ClassCastException when the root
   * is not a ConstraintLayout.
   */
  @NonNull
  public static HeadEditFangkanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss. If both tvHouseTrade and
      // tvHouseType are missing, the message names tvHouseTrade.
      id = R.id.tvHouseMj;
      TextView tvHouseMj = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseMj == null) {
        break missingId;
      }

      id = R.id.tvHouseMjTittle;
      TextView tvHouseMjTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseMjTittle == null) {
        break missingId;
      }

      id = R.id.tvHouseName;
      TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tvHouseNameTittle;
      TextView tvHouseNameTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseNameTittle == null) {
        break missingId;
      }

      id = R.id.tvHouseTrade;
      TextView tvHouseTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTrade == null) {
        break missingId;
      }

      id = R.id.tvHouseTradeTittle;
      TextView tvHouseTradeTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTradeTittle == null) {
        break missingId;
      }

      id = R.id.tvHouseType;
      TextView tvHouseType = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseType == null) {
        break missingId;
      }

      id = R.id.tvHouseTypeTittle;
      TextView tvHouseTypeTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTypeTittle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new HeadEditFangkanBinding((ConstraintLayout) rootView, tvHouseMj, tvHouseMjTittle,
          tvHouseName, tvHouseNameTittle, tvHouseTrade, tvHouseTradeTittle, tvHouseType,
          tvHouseTypeTittle, viewLine);
    }
    // id is the lookup that failed; getResourceName gives its "package:id/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
