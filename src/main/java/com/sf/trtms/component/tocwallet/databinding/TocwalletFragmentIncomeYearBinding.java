/*
 * Typed holder for the six views of the yearly income layout, with static bind and inflate
 * overloads that all resolve to R.layout.tocwallet_fragment_income_year. The overloads without a
 * component argument fill in DataBindingUtil's default one. The subclass that DataBindingUtil
 * creates finds the views and passes them into the constructor, which stores them in final fields.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.widget.YearMonthSwitchView;
import com.sf.trtms.component.tocwallet.widget.income.IncomeYearLineChart;

public abstract class TocwalletFragmentIncomeYearBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView income;

  /**
   * A plain RecyclerView here, whereas the monthly layout uses a RefreshRecycleView.
   */
  @NonNull
  public final RecyclerView incomeList;

  @NonNull
  public final TextView incomeTitle;

  @NonNull
  public final IncomeYearLineChart yearChart;

  @NonNull
  public final YearMonthSwitchView yearMonthSwitch;

  /**
   * Each view reference is assigned once to a final field. _localFieldCount sizes the superclass's
   * table of observed fields.
   */
  public TocwalletFragmentIncomeYearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentDate, TextView income, RecyclerView incomeList,
      TextView incomeTitle, IncomeYearLineChart yearChart, YearMonthSwitchView yearMonthSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDate = currentDate;
    this.income = income;
    this.incomeList = incomeList;
    this.incomeTitle = incomeTitle;
    this.yearChart = yearChart;
    this.yearMonthSwitch = yearMonthSwitch;
  }

  public static TocwalletFragmentIncomeYearBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless one was set globally.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletFragmentIncomeYearBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the cast holds because that id resolves to this
    // type or a subclass.
    return (TocwalletFragmentIncomeYearBinding)bind(component, view, R.layout.tocwallet_fragment_income_year);
  }

  @NonNull
  public static TocwalletFragmentIncomeYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument form, so the view gets no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletFragmentIncomeYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletFragmentIncomeYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TocwalletFragmentIncomeYearBinding)inflateInternal(inflater, R.layout.tocwallet_fragment_income_year, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TocwalletFragmentIncomeYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root's XML layout params are not applied against a parent,
    // and the caller must attach the view.
    return (TocwalletFragmentIncomeYearBinding)inflateInternal(inflater, R.layout.tocwallet_fragment_income_year, null, false, component);
  }
}
