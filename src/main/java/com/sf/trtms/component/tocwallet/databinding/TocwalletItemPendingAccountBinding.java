/*
 * Declares typed view handles and the pending-account variable for the layout
 * R.layout.tocwallet_item_pending_account. Its static factories either inflate that layout or bind
 * a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which build the concrete subclass; the non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent(). Callers set the row data through setPendingAccount, which
 * the subclass implements to schedule a rebind, and read it back through getPendingAccount.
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
import com.sf.trtms.component.tocwallet.bean.PendingAccountListBean;

public abstract class TocwalletItemPendingAccountBinding extends ViewDataBinding {
  /**
   * The constructor fills each view reference once from the subclass's mapped view array, and the
   * reference stays valid for the life of this binding.
   */
  @NonNull
  public final LinearLayout llWaterBill;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final View tvDivider;

  @NonNull
  public final TextView tvEstimateIncome;

  @NonNull
  public final TextView tvMissionFinished;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaterBill;

  /**
   * Holds the last account handed to setPendingAccount. Assigning it directly skips the dirty-flag
   * marking in the setter, so the views would not refresh.
   */
  @Bindable
  public PendingAccountListBean mPendingAccount;

  /**
   * Stores each view argument as given, so the subclass must pass views in this exact order;
   * swapping two TextView arguments would bind data to the wrong view without any error.
   */
  public TocwalletItemPendingAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llWaterBill, TextView tvCreateTime, View tvDivider,
      TextView tvEstimateIncome, TextView tvMissionFinished, TextView tvRemark, TextView tvTitle,
      TextView tvWaterBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWaterBill = llWaterBill;
    this.tvCreateTime = tvCreateTime;
    this.tvDivider = tvDivider;
    this.tvEstimateIncome = tvEstimateIncome;
    this.tvMissionFinished = tvMissionFinished;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
    this.tvWaterBill = tvWaterBill;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setPendingAccount(@Nullable PendingAccountListBean pendingAccount);

  @Nullable
  public PendingAccountListBean getPendingAccount() {
    return mPendingAccount;
  }

  /**
   * Inflates against the given parent; when attachToRoot is false, the parent only supplies layout
   * params.
   */
  @NonNull
  public static TocwalletItemPendingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static TocwalletItemPendingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletItemPendingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<TocwalletItemPendingAccountBinding>inflateInternal(inflater, R.layout.tocwallet_item_pending_account, null, false, bindingComponent);
  }

  /**
   * Both non-deprecated inflate overloads end either here or in the parentless variant; they
   * differ only in the parent and attach flag passed to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static TocwalletItemPendingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TocwalletItemPendingAccountBinding>inflateInternal(inflater, R.layout.tocwallet_item_pending_account, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from tocwallet_item_pending_account, using the default binding
   * component.
   */
  public static TocwalletItemPendingAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletItemPendingAccountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TocwalletItemPendingAccountBinding)bind(bindingComponent, view, R.layout.tocwallet_item_pending_account);
  }
}
