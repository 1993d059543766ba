/*
 * Holds typed references to the views of a yearly income list row. These are two month images, the
 * amount text, and a percent block with a status icon and percentage text. No bindable variable is
 * declared, so callers fill these views directly. Every inflate overload and bind resolve to the
 * same layout id, and the overloads without a component use the default binding component.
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

public abstract class TocwalletItemIncomeYearBinding extends ViewDataBinding {
  @NonNull
  public final TextView incomePercent;

  @NonNull
  public final ImageView incomeStatus;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView monthPic;

  @NonNull
  public final ImageView monthTagPic;

  @NonNull
  public final LinearLayout percentLayout;

  /**
   * Each view is stored as passed, so the subclass must supply them in this exact order.
   */
  public TocwalletItemIncomeYearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView incomePercent, ImageView incomeStatus, TextView money,
      ImageView monthPic, ImageView monthTagPic, LinearLayout percentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomePercent = incomePercent;
    this.incomeStatus = incomeStatus;
    this.money = money;
    this.monthPic = monthPic;
    this.monthTagPic = monthTagPic;
    this.percentLayout = percentLayout;
  }

  @NonNull
  public static TocwalletItemIncomeYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the row comes back
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletItemIncomeYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletItemIncomeYearBinding>inflateInternal(inflater, R.layout.tocwallet_item_income_year, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletItemIncomeYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletItemIncomeYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated without parent layout params and is not attached.
    return ViewDataBinding.<TocwalletItemIncomeYearBinding>inflateInternal(inflater, R.layout.tocwallet_item_income_year, null, false, component);
  }

  public static TocwalletItemIncomeYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletItemIncomeYearBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (TocwalletItemIncomeYearBinding)bind(component, view, R.layout.tocwallet_item_income_year);
  }
}
