/*
 * Declares typed handles for the balance-list row layout R.layout.tocwallet_item_view_balance_list
 * and a bindable FlowListBean.AccountFlowBean. Its factories inflate the layout or bind an
 * existing view. The non-deprecated factories add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which call ViewDataBinding.inflateInternal or bind to build the
 * concrete subclass. Row data goes in through setWallet and comes back out through getWallet.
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

public abstract class TocwalletItemViewBalanceListBinding extends ViewDataBinding {
  /**
   * The subclass fills both container handles from slots 6 and 7, but binding never changes them.
   */
  @NonNull
  public final LinearLayout llBillInfo;

  @NonNull
  public final LinearLayout llTradeMoney;

  @NonNull
  public final TextView tvTradeExplain;

  @NonNull
  public final TextView tvTradeMoney;

  @NonNull
  public final TextView tvTradeTime;

  @NonNull
  public final TextView tvTradeType;

  /**
   * Last value given to setWallet. Writing this public field directly does not mark the binding
   * dirty, so the views keep showing the old entry.
   */
  @Bindable
  public FlowListBean.AccountFlowBean mWallet;

  /**
   * Takes views in a fixed order that the subclass pulls from its mapped array; swapping two
   * TextView arguments would silently bind the wrong fields.
   */
  public TocwalletItemViewBalanceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBillInfo, LinearLayout llTradeMoney,
      TextView tvTradeExplain, TextView tvTradeMoney, TextView tvTradeTime, TextView tvTradeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBillInfo = llBillInfo;
    this.llTradeMoney = llTradeMoney;
    this.tvTradeExplain = tvTradeExplain;
    this.tvTradeMoney = tvTradeMoney;
    this.tvTradeTime = tvTradeTime;
    this.tvTradeType = tvTradeType;
  }

  /**
   * The implementation stores the entry and schedules a rebind; null is accepted.
   */
  public abstract void setWallet(@Nullable FlowListBean.AccountFlowBean wallet);

  @Nullable
  public FlowListBean.AccountFlowBean getWallet() {
    return mWallet;
  }

  /**
   * Inflates against the given parent with the default component; when attachToRoot is false, the
   * parent only supplies layout params.
   */
  @NonNull
  public static TocwalletItemViewBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching; the caller must attach the returned root.
   */
  @NonNull
  public static TocwalletItemViewBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletItemViewBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<TocwalletItemViewBalanceListBinding>inflateInternal(inflater, R.layout.tocwallet_item_view_balance_list, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TocwalletItemViewBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TocwalletItemViewBalanceListBinding>inflateInternal(inflater, R.layout.tocwallet_item_view_balance_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static TocwalletItemViewBalanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletItemViewBalanceListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TocwalletItemViewBalanceListBinding)bind(bindingComponent, view, R.layout.tocwallet_item_view_balance_list);
  }
}
