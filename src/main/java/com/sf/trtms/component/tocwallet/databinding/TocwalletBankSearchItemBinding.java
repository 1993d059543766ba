/*
 * Binds the bank search list item layout. It exposes one bank name view and a bindable bank value.
 * Static methods inflate R.layout.tocwallet_bank_search_item or bind an existing view. Overloads
 * without a component use DataBindingUtil's default one.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.WalletBankInfoBean;

public abstract class TocwalletBankSearchItemBinding extends ViewDataBinding {
  @Bindable
  public WalletBankInfoBean mBank;

  @NonNull
  public final TextView tvBankName;

  public TocwalletBankSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBankName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBankName = tvBankName;
  }

  public static TocwalletBankSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletBankSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns whatever mBank currently holds, null until a bank is set.
   */
  @Nullable
  public WalletBankInfoBean getBank() {
    return mBank;
  }

  /**
   * Abstract, so the concrete binding decides how the value reaches mBank and the views.
   */
  public abstract void setBank(@Nullable WalletBankInfoBean bank);

  @Deprecated
  public static TocwalletBankSearchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the bank search item layout.
    return (TocwalletBankSearchItemBinding)bind(component, view, R.layout.tocwallet_bank_search_item);
  }

  @Deprecated
  @NonNull
  public static TocwalletBankSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TocwalletBankSearchItemBinding)inflateInternal(inflater, R.layout.tocwallet_bank_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletBankSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletBankSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds getRoot() where needed.
    return (TocwalletBankSearchItemBinding)inflateInternal(inflater, R.layout.tocwallet_bank_search_item, null, false, component);
  }
}
