/*
 * Holds the two views of the add-bank-card success screen, the NavigatorBar and btnAddSuc. Its
 * static factory methods produce a concrete binding for
 * R.layout.tocwallet_activity_add_bank_card_suc. The inflate overloads either attach the new tree
 * to a parent or create it without one, and bind wraps a view already inflated from that layout.
 * The short overloads only supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which do the work.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * Binding for tocwallet_activity_add_bank_card_suc; each field is a view from that layout, set once in the constructor.
 */
public abstract class TocwalletActivityAddBankCardSucBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddSuc;

  @NonNull
  public final NavigatorBar navigatorBar;

  public TocwalletActivityAddBankCardSucBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddSuc, NavigatorBar navigatorBar) {
    // _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddSuc = btnAddSuc;
    this.navigatorBar = navigatorBar;
  }

  @NonNull
  public static TocwalletActivityAddBankCardSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters for the root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityAddBankCardSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityAddBankCardSucBinding>inflateInternal(inflater, R.layout.tocwallet_activity_add_bank_card_suc, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletActivityAddBankCardSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityAddBankCardSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent nothing is attached, and the root view's layout_ attributes are not
    // applied.
    return ViewDataBinding.<TocwalletActivityAddBankCardSucBinding>inflateInternal(inflater, R.layout.tocwallet_activity_add_bank_card_suc, null, false, component);
  }

  public static TocwalletActivityAddBankCardSucBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityAddBankCardSucBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TocwalletActivityAddBankCardSucBinding)bind(component, view, R.layout.tocwallet_activity_add_bank_card_suc);
  }
}
