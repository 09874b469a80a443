/*
 * Gives typed access to the views of the zhloans_fragment layout, whose root is expected to be a
 * LinearLayout holding a PieChart, a NestedScrollView and several LinearLayout and TextView
 * children. Callers either call inflate, which builds the layout and passes its root to bind, or
 * call bind directly on a root they already inflated. bind looks up each child by id in a fixed
 * order and either builds the binding from all of them or throws, naming the first id it could not
 * find. All fields are final, so the references never change after construction.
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

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete type.
 */
public final class ZhloansFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView editLoansPrice;

  @NonNull
  public final TextView editPublicLoansPrice;

  @NonNull
  public final LinearLayout layoutLoansRate;

  @NonNull
  public final LinearLayout layoutLoansYear;

  @NonNull
  public final LinearLayout layoutMonthDecline;

  @NonNull
  public final LinearLayout layoutPublicLoansRate;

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
  public final TextView textPublicLoansRate;

  @NonNull
  public final TextView textRefundPrice;

  @NonNull
  public final TextView textRightButton;

  @NonNull
  public final TextView textValue;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned non-null; the argument order here must match the order bind passes them.
   */
  private ZhloansFragmentBinding(@NonNull LinearLayout rootView, @NonNull PieChart chart,
      @NonNull TextView editLoansPrice, @NonNull TextView editPublicLoansPrice,
      @NonNull LinearLayout layoutLoansRate, @NonNull LinearLayout layoutLoansYear,
      @NonNull LinearLayout layoutMonthDecline, @NonNull LinearLayout layoutPublicLoansRate,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutValue,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textCalculate,
      @NonNull TextView textInterest, @NonNull TextView textLeftButton,
      @NonNull TextView textLoansPrice, @NonNull TextView textLoansRate,
      @NonNull TextView textLoansYear, @NonNull TextView textMonthDecline,
      @NonNull TextView textMonthMemo, @NonNull TextView textMonthPrice,
      @NonNull TextView textPublicLoansRate, @NonNull TextView textRefundPrice,
      @NonNull TextView textRightButton, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.chart = chart;
    this.editLoansPrice = editLoansPrice;
    this.editPublicLoansPrice = editPublicLoansPrice;
    this.layoutLoansRate = layoutLoansRate;
    this.layoutLoansYear = layoutLoansYear;
    this.layoutMonthDecline = layoutMonthDecline;
    this.layoutPublicLoansRate = layoutPublicLoansRate;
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
    this.textPublicLoansRate = textPublicLoansRate;
    this.textRefundPrice = textRefundPrice;
    this.textRightButton = textRightButton;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; nothing is re-inflated or looked up again.
    return rootView;
  }

  @NonNull
  public static ZhloansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and the caller must add it to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhloansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the inflater returns the layout's own root
    // rather than the parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.zhloans_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookup and validation happen in bind, so inflate fails in the same way bind does if
    // the layout lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ZhloansFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported below.
    int id;
    // Any break leaves this labeled block early and skips the return, so control reaches the throw
    // with id still set to the lookup that failed; for example, if chart is found but
    // editLoansPrice is not, id holds R.id.editLoansPrice when the exception is built.
    missingId: {
      id = R.id.chart;
      // findChildViewById searches the descendants of rootView; a view found under this id but of
      // another type fails at this assignment with a ClassCastException, not through the
      // missing-id path.
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.editLoansPrice;
      TextView editLoansPrice = ViewBindings.findChildViewById(rootView, id);
      if (editLoansPrice == null) {
        break missingId;
      }

      id = R.id.editPublicLoansPrice;
      TextView editPublicLoansPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPublicLoansPrice == null) {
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

      id = R.id.layoutPublicLoansRate;
      LinearLayout layoutPublicLoansRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublicLoansRate == null) {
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

      // The order of these lookups only decides which id is reported when several are absent; it
      // has no other effect on the result.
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

      id = R.id.textPublicLoansRate;
      TextView textPublicLoansRate = ViewBindings.findChildViewById(rootView, id);
      if (textPublicLoansRate == null) {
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

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails here with a ClassCastException even when every child exists.
      return new ZhloansFragmentBinding((LinearLayout) rootView, chart, editLoansPrice,
          editPublicLoansPrice, layoutLoansRate, layoutLoansYear, layoutMonthDecline,
          layoutPublicLoansRate, layoutResult, layoutValue, nestedScrollView, textCalculate,
          textInterest, textLeftButton, textLoansPrice, textLoansRate, textLoansYear,
          textMonthDecline, textMonthMemo, textMonthPrice, textPublicLoansRate, textRefundPrice,
          textRightButton, textValue);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message points to the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so callers that handle this failure
    // must catch that type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
