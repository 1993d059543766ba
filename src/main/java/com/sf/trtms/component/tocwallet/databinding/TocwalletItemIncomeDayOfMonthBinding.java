/*
 * Holds typed references to the three text views of the daily income list row and declares no
 * bindable variable. Every inflate overload and bind resolve to the same layout id. The overloads
 * without a component pass the default binding component.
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

import com.sf.trtms.component.tocwallet.R;

public abstract class TocwalletItemIncomeDayOfMonthBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * The views arrive already located by the subclass and are stored as given, so the parameter
   * order must match the order in which the subclass passes them.
   */
  public TocwalletItemIncomeDayOfMonthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMoney, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @NonNull
  public static TocwalletItemIncomeDayOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the row is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletItemIncomeDayOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletItemIncomeDayOfMonthBinding>inflateInternal(inflater, R.layout.tocwallet_item_income_day_of_month, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletItemIncomeDayOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletItemIncomeDayOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated without parent layout params and is not attached.
    return ViewDataBinding.<TocwalletItemIncomeDayOfMonthBinding>inflateInternal(inflater, R.layout.tocwallet_item_income_day_of_month, null, false, component);
  }

  public static TocwalletItemIncomeDayOfMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletItemIncomeDayOfMonthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or created for an existing view of this layout.
    return (TocwalletItemIncomeDayOfMonthBinding)bind(component, view, R.layout.tocwallet_item_income_day_of_month);
  }
}
