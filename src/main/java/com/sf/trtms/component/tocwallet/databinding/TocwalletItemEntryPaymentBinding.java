/*
 * Gives typed access to the three text views of a payment row and holds the PaymentBean the row
 * displays. The static bind and inflate overloads are all keyed to
 * R.layout.tocwallet_item_entry_payment. Writes go through the abstract setPaymentBean, whose
 * subclass marks the row dirty and schedules the text update. getPaymentBean just reads the stored
 * field.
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
import com.sf.trtms.component.tocwallet.bean.AccountStayEntryDetailBean;

public abstract class TocwalletItemEntryPaymentBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter. Reading it right after a set returns the new bean even before
   * the views have been refreshed.
   */
  @Bindable
  public AccountStayEntryDetailBean.PaymentBean mPaymentBean;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentAmountHint;

  @NonNull
  public final TextView tvPaymentDate;

  public TocwalletItemEntryPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPaymentAmount, TextView tvPaymentAmountHint,
      TextView tvPaymentDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentAmountHint = tvPaymentAmountHint;
    this.tvPaymentDate = tvPaymentDate;
  }

  /**
   * Implementations store the bean and schedule a rebind. A null bean is accepted.
   */
  public abstract void setPaymentBean(@Nullable AccountStayEntryDetailBean.PaymentBean paymentBean);

  @Nullable
  public AccountStayEntryDetailBean.PaymentBean getPaymentBean() {
    return mPaymentBean;
  }

  public static TocwalletItemEntryPaymentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless one was set globally.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletItemEntryPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class wraps the view.
    return (TocwalletItemEntryPaymentBinding)bind(component, view, R.layout.tocwallet_item_entry_payment);
  }

  @NonNull
  public static TocwalletItemEntryPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletItemEntryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attachment is decided by root and attachToRoot alone, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletItemEntryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TocwalletItemEntryPaymentBinding)inflateInternal(inflater, R.layout.tocwallet_item_entry_payment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TocwalletItemEntryPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied, and the caller must attach the
    // row.
    return (TocwalletItemEntryPaymentBinding)inflateInternal(inflater, R.layout.tocwallet_item_entry_payment, null, false, component);
  }
}
