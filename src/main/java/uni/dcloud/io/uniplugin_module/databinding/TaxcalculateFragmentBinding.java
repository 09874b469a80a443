/*
 * Binds the taxcalculate_fragment layout, a LinearLayout root with 28 required descendants: three
 * TextViews prefixed edit, four ImageViews, nine LinearLayout groups, a NestedScrollView and
 * eleven more TextViews. The inflate overloads inflate the layout and route the root through bind,
 * the single place where child views are resolved. bind walks the ids in declaration order and
 * builds the object only when every lookup succeeds; otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id. The fields are final and public, so callers
 * read the views directly and the set of views cannot change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.dcloud.io.uniplugin_module.R;

public final class TaxcalculateFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which declares LinearLayout as its type so callers need no
   * cast to use layout-specific methods.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so whatever view the layout puts under this id must be a TextView or a
   * subclass; the same holds for editPrice and editSquare.
   */
  @NonNull
  public final TextView editBasePrice;

  @NonNull
  public final TextView editPrice;

  @NonNull
  public final TextView editSquare;

  /**
   * This and the other three ImageViews pair with the layoutBuy and layoutSold groups of matching
   * name, and callers reach each image and its group through separate fields.
   */
  @NonNull
  public final ImageView imageBuyLeft;

  @NonNull
  public final ImageView imageBuyRight;

  @NonNull
  public final ImageView imageSoldLeft;

  @NonNull
  public final ImageView imageSoldRight;

  /**
   * The LinearLayout fields are row containers from the layout, held so callers can work on whole
   * rows, for instance their visibility or click handling, as well as on the text inside.
   */
  @NonNull
  public final LinearLayout layoutBasePrice;

  @NonNull
  public final LinearLayout layoutBuyLeft;

  @NonNull
  public final LinearLayout layoutBuyRight;

  @NonNull
  public final LinearLayout layoutHouse;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutSoldLeft;

  @NonNull
  public final LinearLayout layoutSoldRight;

  @NonNull
  public final LinearLayout layoutWay;

  @NonNull
  public final LinearLayout layoutYear;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textCalculate;

  @NonNull
  public final TextView textHouse;

  /**
   * The textTax fields are separate TextViews that callers fill individually. This binding
   * computes nothing and only hands out the references.
   */
  @NonNull
  public final TextView textTaxAll;

  @NonNull
  public final TextView textTaxBusiness;

  @NonNull
  public final TextView textTaxComprehensivePrice;

  @NonNull
  public final TextView textTaxDeed;

  @NonNull
  public final TextView textTaxIndivIncome;

  @NonNull
  public final TextView textTaxStamp;

  @NonNull
  public final TextView textTaxStampBook;

  @NonNull
  public final TextView textWay;

  @NonNull
  public final TextView textYear;

  /**
   * Private, so the only way to obtain an instance is bind, which calls this constructor only
   * after all 28 lookups returned non-null views.
   */
  private TaxcalculateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editBasePrice, @NonNull TextView editPrice, @NonNull TextView editSquare,
      @NonNull ImageView imageBuyLeft, @NonNull ImageView imageBuyRight,
      @NonNull ImageView imageSoldLeft, @NonNull ImageView imageSoldRight,
      @NonNull LinearLayout layoutBasePrice, @NonNull LinearLayout layoutBuyLeft,
      @NonNull LinearLayout layoutBuyRight, @NonNull LinearLayout layoutHouse,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutSoldLeft,
      @NonNull LinearLayout layoutSoldRight, @NonNull LinearLayout layoutWay,
      @NonNull LinearLayout layoutYear, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView textCalculate, @NonNull TextView textHouse, @NonNull TextView textTaxAll,
      @NonNull TextView textTaxBusiness, @NonNull TextView textTaxComprehensivePrice,
      @NonNull TextView textTaxDeed, @NonNull TextView textTaxIndivIncome,
      @NonNull TextView textTaxStamp, @NonNull TextView textTaxStampBook, @NonNull TextView textWay,
      @NonNull TextView textYear) {
    this.rootView = rootView;
    this.editBasePrice = editBasePrice;
    this.editPrice = editPrice;
    this.editSquare = editSquare;
    this.imageBuyLeft = imageBuyLeft;
    this.imageBuyRight = imageBuyRight;
    this.imageSoldLeft = imageSoldLeft;
    this.imageSoldRight = imageSoldRight;
    this.layoutBasePrice = layoutBasePrice;
    this.layoutBuyLeft = layoutBuyLeft;
    this.layoutBuyRight = layoutBuyRight;
    this.layoutHouse = layoutHouse;
    this.layoutResult = layoutResult;
    this.layoutSoldLeft = layoutSoldLeft;
    this.layoutSoldRight = layoutSoldRight;
    this.layoutWay = layoutWay;
    this.layoutYear = layoutYear;
    this.nestedScrollView = nestedScrollView;
    this.textCalculate = textCalculate;
    this.textHouse = textHouse;
    this.textTaxAll = textTaxAll;
    this.textTaxBusiness = textTaxBusiness;
    this.textTaxComprehensivePrice = textTaxComprehensivePrice;
    this.textTaxDeed = textTaxDeed;
    this.textTaxIndivIncome = textTaxIndivIncome;
    this.textTaxStamp = textTaxStamp;
    this.textTaxStampBook = textTaxStampBook;
    this.textWay = textWay;
    this.textYear = textYear;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower LinearLayout return type; the object returned is
   * the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxcalculateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxcalculateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false. Attaching is done afterwards by
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.taxcalculate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxcalculateFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that, on a break, it names the view that failed. For
    // example, if the first three edit views resolve but imageBuyLeft does not, the block exits
    // with R.id.imageBuyLeft and the remaining 24 lookups never run. Reordering these steps
    // changes which id is reported when several are missing.
    missingId: {
      id = R.id.editBasePrice;
      TextView editBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (editBasePrice == null) {
        break missingId;
      }

      id = R.id.editPrice;
      TextView editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.editSquare;
      TextView editSquare = ViewBindings.findChildViewById(rootView, id);
      if (editSquare == null) {
        break missingId;
      }

      id = R.id.imageBuyLeft;
      ImageView imageBuyLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageBuyLeft == null) {
        break missingId;
      }

      id = R.id.imageBuyRight;
      ImageView imageBuyRight = ViewBindings.findChildViewById(rootView, id);
      if (imageBuyRight == null) {
        break missingId;
      }

      id = R.id.imageSoldLeft;
      ImageView imageSoldLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageSoldLeft == null) {
        break missingId;
      }

      id = R.id.imageSoldRight;
      ImageView imageSoldRight = ViewBindings.findChildViewById(rootView, id);
      if (imageSoldRight == null) {
        break missingId;
      }

      id = R.id.layoutBasePrice;
      LinearLayout layoutBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasePrice == null) {
        break missingId;
      }

      id = R.id.layoutBuyLeft;
      LinearLayout layoutBuyLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyLeft == null) {
        break missingId;
      }

      id = R.id.layoutBuyRight;
      LinearLayout layoutBuyRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyRight == null) {
        break missingId;
      }

      id = R.id.layoutHouse;
      LinearLayout layoutHouse = ViewBindings.findChildViewById(rootView, id);
      if (layoutHouse == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutSoldLeft;
      LinearLayout layoutSoldLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoldLeft == null) {
        break missingId;
      }

      id = R.id.layoutSoldRight;
      LinearLayout layoutSoldRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoldRight == null) {
        break missingId;
      }

      id = R.id.layoutWay;
      LinearLayout layoutWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutWay == null) {
        break missingId;
      }

      id = R.id.layoutYear;
      LinearLayout layoutYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their descendants, never the root
      // itself. This scroll view, like every id here, must therefore sit inside the LinearLayout
      // root.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.textCalculate;
      TextView textCalculate = ViewBindings.findChildViewById(rootView, id);
      if (textCalculate == null) {
        break missingId;
      }

      id = R.id.textHouse;
      TextView textHouse = ViewBindings.findChildViewById(rootView, id);
      if (textHouse == null) {
        break missingId;
      }

      id = R.id.textTaxAll;
      TextView textTaxAll = ViewBindings.findChildViewById(rootView, id);
      if (textTaxAll == null) {
        break missingId;
      }

      id = R.id.textTaxBusiness;
      TextView textTaxBusiness = ViewBindings.findChildViewById(rootView, id);
      if (textTaxBusiness == null) {
        break missingId;
      }

      id = R.id.textTaxComprehensivePrice;
      TextView textTaxComprehensivePrice = ViewBindings.findChildViewById(rootView, id);
      if (textTaxComprehensivePrice == null) {
        break missingId;
      }

      id = R.id.textTaxDeed;
      TextView textTaxDeed = ViewBindings.findChildViewById(rootView, id);
      if (textTaxDeed == null) {
        break missingId;
      }

      id = R.id.textTaxIndivIncome;
      TextView textTaxIndivIncome = ViewBindings.findChildViewById(rootView, id);
      if (textTaxIndivIncome == null) {
        break missingId;
      }

      id = R.id.textTaxStamp;
      TextView textTaxStamp = ViewBindings.findChildViewById(rootView, id);
      if (textTaxStamp == null) {
        break missingId;
      }

      id = R.id.textTaxStampBook;
      TextView textTaxStampBook = ViewBindings.findChildViewById(rootView, id);
      if (textTaxStampBook == null) {
        break missingId;
      }

      id = R.id.textWay;
      TextView textWay = ViewBindings.findChildViewById(rootView, id);
      if (textWay == null) {
        break missingId;
      }

      // Last of the 28 lookups. Passing it means every local below is non-null, which the @NonNull
      // constructor parameters rely on.
      id = R.id.textYear;
      TextView textYear = ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      // The cast requires the top element of the bound view to be a LinearLayout; any other type
      // throws ClassCastException here instead of the missing-id error.
      return new TaxcalculateFragmentBinding((LinearLayout) rootView, editBasePrice, editPrice,
          editSquare, imageBuyLeft, imageBuyRight, imageSoldLeft, imageSoldRight, layoutBasePrice,
          layoutBuyLeft, layoutBuyRight, layoutHouse, layoutResult, layoutSoldLeft, layoutSoldRight,
          layoutWay, layoutYear, nestedScrollView, textCalculate, textHouse, textTaxAll,
          textTaxBusiness, textTaxComprehensivePrice, textTaxDeed, textTaxIndivIncome, textTaxStamp,
          textTaxStampBook, textWay, textYear);
    }
    // Reached only by a break. getResourceName converts the stored id into its package:type/entry
    // name so the message points at the exact missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
