/*
 * Wraps the store_layout layout, whose root is a ConstraintLayout, in an object that holds direct
 * references to six child views: two RecyclerViews, an ImageView, an EditText and two plain Views.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and either
 * returns a fully filled instance or throws with the name of the first id it could not find.
 * Because every field is final and set only in the private constructor, an instance exists only
 * when all six views were found.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class StoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView nameRV;

  @NonNull
  public final ImageView searchIV;

  @NonNull
  public final EditText storeET;

  @NonNull
  public final RecyclerView storeRV;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private StoreLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView nameRV,
      @NonNull ImageView searchIV, @NonNull EditText storeET, @NonNull RecyclerView storeRV,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.nameRV = nameRV;
    this.searchIV = searchIV;
    this.storeET = storeET;
    this.storeRV = storeRV;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always deferred to the next step. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still names
    // the view that failed. For example, with nameRV present and searchIV absent, the error
    // reports searchIV and the remaining four lookups never run.
    missingId: {
      id = R.id.nameRV;
      RecyclerView nameRV = ViewBindings.findChildViewById(rootView, id);
      if (nameRV == null) {
        break missingId;
      }

      id = R.id.searchIV;
      ImageView searchIV = ViewBindings.findChildViewById(rootView, id);
      if (searchIV == null) {
        break missingId;
      }

      id = R.id.storeET;
      EditText storeET = ViewBindings.findChildViewById(rootView, id);
      if (storeET == null) {
        break missingId;
      }

      id = R.id.storeRV;
      RecyclerView storeRV = ViewBindings.findChildViewById(rootView, id);
      if (storeRV == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new StoreLayoutBinding((ConstraintLayout) rootView, nameRV, searchIV, storeET,
          storeRV, viewLine, viewLine2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
