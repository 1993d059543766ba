/*
 * Declares typed handles for the guarantee-list row layout
 * R.layout.tocwallet_item_view_guarantee_list: a select checkbox, a detail container and six text
 * views. It also holds a bindable WalletGuaranteeListBean. Factories inflate the layout or bind an
 * existing view; the non-deprecated ones supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones, which call ViewDataBinding.inflateInternal or bind. Row data goes in
 * through the abstract setGuarantee and comes out through getGuarantee.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.WalletGuaranteeListBean;

public abstract class TocwalletItemViewGuaranteeListBinding extends ViewDataBinding {
  /**
   * Exposed so callers can read or change the selection state directly; nothing in this class ties
   * it to the bound bean.
   */
  @NonNull
  public final CheckBox cbSelectOne;

  @NonNull
  public final LinearLayout llGuaranteeDetail;

  @NonNull
  public final TextView tvGuaranteeMoney;

  @NonNull
  public final TextView tvGuaranteePayment;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeTime;

  @NonNull
  public final TextView tvTradeType;

  @NonNull
  public final TextView tvTradeUndone;

  /**
   * Last value stored through setGuarantee; a direct write to this public field by itself
   * schedules no rebind.
   */
  @Bindable
  public WalletGuaranteeListBean mGuarantee;

  /**
   * Each argument is stored as given, so the subclass must pass views in this order; swapping two
   * TextViews would bind data to the wrong one without any error.
   */
  public TocwalletItemViewGuaranteeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelectOne, LinearLayout llGuaranteeDetail,
      TextView tvGuaranteeMoney, TextView tvGuaranteePayment, TextView tvTradeStatus,
      TextView tvTradeTime, TextView tvTradeType, TextView tvTradeUndone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelectOne = cbSelectOne;
    this.llGuaranteeDetail = llGuaranteeDetail;
    this.tvGuaranteeMoney = tvGuaranteeMoney;
    this.tvGuaranteePayment = tvGuaranteePayment;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeTime = tvTradeTime;
    this.tvTradeType = tvTradeType;
    this.tvTradeUndone = tvTradeUndone;
  }

  /**
   * The implementing subclass decides how the value reaches the views; the signature accepts null.
   */
  public abstract void setGuarantee(@Nullable WalletGuaranteeListBean guarantee);

  @Nullable
  public WalletGuaranteeListBean getGuarantee() {
    return mGuarantee;
  }

  /**
   * Inflates against the given parent with the default component; when attachToRoot is false, the
   * parent only supplies layout params.
   */
  @NonNull
  public static TocwalletItemViewGuaranteeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach; the caller must attach the returned root.
   */
  @NonNull
  public static TocwalletItemViewGuaranteeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletItemViewGuaranteeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<TocwalletItemViewGuaranteeListBinding>inflateInternal(inflater, R.layout.tocwallet_item_view_guarantee_list, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TocwalletItemViewGuaranteeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends either here or in the parentless variant, and both pass the same
    // layout id to inflateInternal.
    return ViewDataBinding.<TocwalletItemViewGuaranteeListBinding>inflateInternal(inflater, R.layout.tocwallet_item_view_guarantee_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an already inflated view of this layout, using the default binding component.
   */
  public static TocwalletItemViewGuaranteeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletItemViewGuaranteeListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TocwalletItemViewGuaranteeListBinding)bind(bindingComponent, view, R.layout.tocwallet_item_view_guarantee_list);
  }
}
