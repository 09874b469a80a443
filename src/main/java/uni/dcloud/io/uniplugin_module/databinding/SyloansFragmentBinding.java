/*
 * Gives typed access to the syloans_fragment layout: a LinearLayout root holding 21 required
 * views, among them a PieChart from the MPAndroidChart library, a NestedScrollView, five
 * LinearLayout groups and fourteen TextViews. The two inflate overloads inflate the layout and
 * hand the root to bind. bind resolves every child by id in declaration order, then passes them
 * all to the private constructor. If any id is absent, no instance is made and a
 * NullPointerException names the missing id, so code holding an instance can use every field
 * without null checks.
 */
package uni.dcloud.io.uniplugin_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import uni.dcloud.io.uniplugin_module.R;

public final class SyloansFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held here; entries, colors and refresh calls on the chart are left to
   * whoever uses the binding.
   */
  @NonNull
  public final PieChart chart;

  /**
   * The field is typed TextView, so the view carrying this id in the layout must be a TextView or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView editLoansPrice;

  @NonNull
  public final LinearLayout layoutLoansRate;

  @NonNull
  public final LinearLayout layoutLoansYear;

  @NonNull
  public final LinearLayout layoutMonthDecline;

  /**
   * This group and the other LinearLayout fields are held so callers can act on a whole row or
   * section, for example toggling visibility, rather than on single TextViews.
   */
  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textCalculate;

  @NonNull
  public final TextView textInterest;

  @NonNull
  public final TextView textLeftButton;

  @NonNull
  public final TextView textLoansPrice;

  @NonNull
  public final TextView textLoansRate;

  @NonNull
  public final TextView textLoansYear;

  @NonNull
  public final TextView textMonthDecline;

  @NonNull
  public final TextView textMonthMemo;

  @NonNull
  public final TextView textMonthPrice;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRefundPrice;

  @NonNull
  public final TextView textRightButton;

  @NonNull
  public final TextView textValue;

  /**
   * Private, so the only route to an instance is bind, which calls this constructor only after all
   * 21 lookups returned non-null views.
   */
  private SyloansFragmentBinding(@NonNull LinearLayout rootView, @NonNull PieChart chart,
      @NonNull TextView editLoansPrice, @NonNull LinearLayout layoutLoansRate,
      @NonNull LinearLayout layoutLoansYear, @NonNull LinearLayout layoutMonthDecline,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutValue,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textCalculate,
      @NonNull TextView textInterest, @NonNull TextView textLeftButton,
      @NonNull TextView textLoansPrice, @NonNull TextView textLoansRate,
      @NonNull TextView textLoansYear, @NonNull TextView textMonthDecline,
      @NonNull TextView textMonthMemo, @NonNull TextView textMonthPrice, @NonNull TextView textName,
      @NonNull TextView textRefundPrice, @NonNull TextView textRightButton,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.chart = chart;
    this.editLoansPrice = editLoansPrice;
    this.layoutLoansRate = layoutLoansRate;
    this.layoutLoansYear = layoutLoansYear;
    this.layoutMonthDecline = layoutMonthDecline;
    this.layoutResult = layoutResult;
    this.layoutValue = layoutValue;
    this.nestedScrollView = nestedScrollView;
    this.textCalculate = textCalculate;
    this.textInterest = textInterest;
    this.textLeftButton = textLeftButton;
    this.textLoansPrice = textLoansPrice;
    this.textLoansRate = textLoansRate;
    this.textLoansYear = textLoansYear;
    this.textMonthDecline = textMonthDecline;
    this.textMonthMemo = textMonthMemo;
    this.textMonthPrice = textMonthPrice;
    this.textName = textName;
    this.textRefundPrice = textRefundPrice;
    this.textRightButton = textRightButton;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyloansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyloansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added by addView
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.syloans_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyloansFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so on a break it holds the id of the view that
    // failed. For example, if chart and editLoansPrice are found but layoutLoansRate is not, the
    // block exits with R.id.layoutLoansRate and the later 18 lookups are skipped. The lookup order
    // therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.editLoansPrice;
      TextView editLoansPrice = ViewBindings.findChildViewById(rootView, id);
      if (editLoansPrice == null) {
        break missingId;
      }

      id = R.id.layoutLoansRate;
      LinearLayout layoutLoansRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoansRate == null) {
        break missingId;
      }

      id = R.id.layoutLoansYear;
      LinearLayout layoutLoansYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoansYear == null) {
        break missingId;
      }

      id = R.id.layoutMonthDecline;
      LinearLayout layoutMonthDecline = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthDecline == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutValue;
      LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValue == null) {
        break missingId;
      }

      // findChildViewById searches the root's children and their descendants but not the root
      // itself. The scroll view must therefore sit below the LinearLayout root, and the same holds
      // for every other id here.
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

      id = R.id.textInterest;
      TextView textInterest = ViewBindings.findChildViewById(rootView, id);
      if (textInterest == null) {
        break missingId;
      }

      id = R.id.textLeftButton;
      TextView textLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (textLeftButton == null) {
        break missingId;
      }

      id = R.id.textLoansPrice;
      TextView textLoansPrice = ViewBindings.findChildViewById(rootView, id);
      if (textLoansPrice == null) {
        break missingId;
      }

      id = R.id.textLoansRate;
      TextView textLoansRate = ViewBindings.findChildViewById(rootView, id);
      if (textLoansRate == null) {
        break missingId;
      }

      id = R.id.textLoansYear;
      TextView textLoansYear = ViewBindings.findChildViewById(rootView, id);
      if (textLoansYear == null) {
        break missingId;
      }

      id = R.id.textMonthDecline;
      TextView textMonthDecline = ViewBindings.findChildViewById(rootView, id);
      if (textMonthDecline == null) {
        break missingId;
      }

      id = R.id.textMonthMemo;
      TextView textMonthMemo = ViewBindings.findChildViewById(rootView, id);
      if (textMonthMemo == null) {
        break missingId;
      }

      id = R.id.textMonthPrice;
      TextView textMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (textMonthPrice == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textRefundPrice;
      TextView textRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (textRefundPrice == null) {
        break missingId;
      }

      id = R.id.textRightButton;
      TextView textRightButton = ViewBindings.findChildViewById(rootView, id);
      if (textRightButton == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; binding a view of another
      // type fails here with ClassCastException rather than with the missing-id message.
      return new SyloansFragmentBinding((LinearLayout) rootView, chart, editLoansPrice,
          layoutLoansRate, layoutLoansYear, layoutMonthDecline, layoutResult, layoutValue,
          nestedScrollView, textCalculate, textInterest, textLeftButton, textLoansPrice,
          textLoansRate, textLoansYear, textMonthDecline, textMonthMemo, textMonthPrice, textName,
          textRefundPrice, textRightButton, textValue);
    }
    // Only reached via break. The resource name, in package:type/entry form, is looked up from the
    // same id the failed step stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
