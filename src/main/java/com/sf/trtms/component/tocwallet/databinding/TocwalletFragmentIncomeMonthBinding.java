/*
 * Holds typed references to the twelve views of the monthly income layout, so callers reach them
 * without looking each one up by id. The static bind overloads wrap a view that is already
 * inflated, and the inflate overloads create the layout. Every overload ends in ViewDataBinding's
 * bind or inflateInternal with R.layout.tocwallet_fragment_income_month. The subclass that
 * DataBindingUtil returns locates the views and passes them into the constructor. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.widget.YearMonthSwitchView;
import com.sf.trtms.component.tocwallet.widget.income.IncomeMonthLineChart;
import com.sf.trtms.lib.widget.refreshview.RefreshRecycleView;

public abstract class TocwalletFragmentIncomeMonthBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentDate;

  @NonNull
  public final TextView income;

  @NonNull
  public final RefreshRecycleView incomeList;

  @NonNull
  public final TextView incomePercent;

  @NonNull
  public final ImageView incomeStatus;

  @NonNull
  public final TextView incomeTitle;

  @NonNull
  public final TextView money;

  @NonNull
  public final IncomeMonthLineChart monthChart;

  @NonNull
  public final ImageView monthPic;

  @NonNull
  public final ImageView monthTagPic;

  @NonNull
  public final LinearLayout percentLayout;

  @NonNull
  public final YearMonthSwitchView yearMonthSwitch;

  /**
   * Each view argument must already be found in the inflated tree, and each is assigned once to a
   * final field, so the references cannot change after construction. _localFieldCount goes to the
   * superclass, which uses it to size its table of observed fields.
   */
  public TocwalletFragmentIncomeMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentDate, TextView income, RefreshRecycleView incomeList,
      TextView incomePercent, ImageView incomeStatus, TextView incomeTitle, TextView money,
      IncomeMonthLineChart monthChart, ImageView monthPic, ImageView monthTagPic,
      LinearLayout percentLayout, YearMonthSwitchView yearMonthSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDate = currentDate;
    this.income = income;
    this.incomeList = incomeList;
    this.incomePercent = incomePercent;
    this.incomeStatus = incomeStatus;
    this.incomeTitle = incomeTitle;
    this.money = money;
    this.monthChart = monthChart;
    this.monthPic = monthPic;
    this.monthTagPic = monthTagPic;
    this.percentLayout = percentLayout;
    this.yearMonthSwitch = yearMonthSwitch;
  }

  public static TocwalletFragmentIncomeMonthBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a component was
    // set globally.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletFragmentIncomeMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to build for this view. The cast
    // holds because that id resolves to this type or a subclass.
    return (TocwalletFragmentIncomeMonthBinding)bind(component, view, R.layout.tocwallet_fragment_income_month);
  }

  @NonNull
  public static TocwalletFragmentIncomeMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument form, so the layout is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletFragmentIncomeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component, so attachment is controlled
    // entirely by root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletFragmentIncomeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TocwalletFragmentIncomeMonthBinding)inflateInternal(inflater, R.layout.tocwallet_fragment_income_month, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TocwalletFragmentIncomeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root's XML layout params are not resolved against a
    // parent, and the caller must add the returned view itself.
    return (TocwalletFragmentIncomeMonthBinding)inflateInternal(inflater, R.layout.tocwallet_fragment_income_month, null, false, component);
  }
}
