/*
 * Holds typed references to the views of the frozen-balance list row and the bindable record that
 * feeds them. Every inflate overload and bind resolve to the same layout id, and the overloads
 * without a component pass the default binding component. The concrete subclass implements
 * setItem, which stores the record and schedules a pass that writes its fields into these views.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.FlowListBean;

public abstract class TocwalletItemFrozenBalanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFlowInfo;

  @NonNull
  public final LinearLayout llWaterBill;

  @NonNull
  public final View tvDivider;

  @NonNull
  public final TextView tvErrorMassage;

  @NonNull
  public final TextView tvEstimateUnfreeze;

  @NonNull
  public final TextView tvMissionFinished;

  @NonNull
  public final TextView tvReceiptTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnfreezeTime;

  @NonNull
  public final TextView tvWaterBill;

  /**
   * Current row record. setItem writes it and getItem reads it back; it may be null, and then the
   * optional lines are hidden.
   */
  @Bindable
  public FlowListBean.AccountFlowBean mItem;

  /**
   * The views arrive already located by the subclass and are stored as given, so the parameter
   * order must match the order in which the subclass passes them.
   */
  public TocwalletItemFrozenBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFlowInfo, LinearLayout llWaterBill, View tvDivider, TextView tvErrorMassage,
      TextView tvEstimateUnfreeze, TextView tvMissionFinished, TextView tvReceiptTime, TextView tvTitle,
      TextView tvUnfreezeTime, TextView tvWaterBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFlowInfo = llFlowInfo;
    this.llWaterBill = llWaterBill;
    this.tvDivider = tvDivider;
    this.tvErrorMassage = tvErrorMassage;
    this.tvEstimateUnfreeze = tvEstimateUnfreeze;
    this.tvMissionFinished = tvMissionFinished;
    this.tvReceiptTime = tvReceiptTime;
    this.tvTitle = tvTitle;
    this.tvUnfreezeTime = tvUnfreezeTime;
    this.tvWaterBill = tvWaterBill;
  }

  /**
   * The subclass also marks the binding dirty and requests a rebind here; assigning mItem directly
   * would skip both steps.
   */
  public abstract void setItem(@Nullable FlowListBean.AccountFlowBean item);

  @Nullable
  public FlowListBean.AccountFlowBean getItem() {
    return mItem;
  }

  @NonNull
  public static TocwalletItemFrozenBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) takes the parent's layout params and returns
    // the row without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletItemFrozenBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletItemFrozenBalanceBinding>inflateInternal(inflater, R.layout.tocwallet_item_frozen_balance, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletItemFrozenBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletItemFrozenBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated without parent layout params and is never attached.
    return ViewDataBinding.<TocwalletItemFrozenBalanceBinding>inflateInternal(inflater, R.layout.tocwallet_item_frozen_balance, null, false, component);
  }

  public static TocwalletItemFrozenBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletItemFrozenBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (TocwalletItemFrozenBalanceBinding)bind(component, view, R.layout.tocwallet_item_frozen_balance);
  }
}
