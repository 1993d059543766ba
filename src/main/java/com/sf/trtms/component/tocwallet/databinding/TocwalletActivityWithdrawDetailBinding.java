/*
 * Holds typed references to the views of the withdrawal detail layout: navigator bar, progress
 * list and five text fields. Static methods either inflate
 * R.layout.tocwallet_activity_withdraw_detail or bind an existing view. The overloads without a
 * component use DataBindingUtil's default one and forward to the deprecated overloads, which call
 * ViewDataBinding and cast.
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
import com.sf.trtms.lib.widget.NavigatorBar;

public abstract class TocwalletActivityWithdrawDetailBinding extends ViewDataBinding {
  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final RecyclerView rvWithdrawProgress;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvWithdrawMoney;

  /**
   * Stores each view exactly as given; the parent receives only the component, root and field
   * count.
   */
  public TocwalletActivityWithdrawDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigatorBar navigatorBar, RecyclerView rvWithdrawProgress,
      TextView tvAccount, TextView tvBankName, TextView tvBankNum, TextView tvOrderNum,
      TextView tvWithdrawMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigatorBar = navigatorBar;
    this.rvWithdrawProgress = rvWithdrawProgress;
    this.tvAccount = tvAccount;
    this.tvBankName = tvBankName;
    this.tvBankNum = tvBankNum;
    this.tvOrderNum = tvOrderNum;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  public static TocwalletActivityWithdrawDetailBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityWithdrawDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the detail layout.
    return (TocwalletActivityWithdrawDetailBinding)bind(component, view, R.layout.tocwallet_activity_withdraw_detail);
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return (TocwalletActivityWithdrawDetailBinding)inflateInternal(inflater, R.layout.tocwallet_activity_withdraw_detail, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; the caller places getRoot() itself.
    return (TocwalletActivityWithdrawDetailBinding)inflateInternal(inflater, R.layout.tocwallet_activity_withdraw_detail, null, false, component);
  }
}
