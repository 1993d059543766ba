/*
 * Gives typed, non-null access to the views of the tocwallet_activity_ent_bind_bank_card layout.
 * Binding instances come either from inflating that layout or from wrapping an already inflated
 * view. All inflate and bind overloads end in the ViewDataBinding helpers with this one layout
 * resource; the short forms add the default component from DataBindingUtil. The subclass chooses
 * which view fills each field through the constructor.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.tbp.lib.slwidget.widget.DrawableTextView;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * Abstract so the subclass can own view lookup and dirty tracking; callers use the final fields
 * once an instance exists.
 */
public abstract class TocwalletActivityEntBindBankCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerify;

  @NonNull
  public final LinearLayout content;

  /**
   * The only editable input in this layout; card number and phone number appear as TextViews
   * instead.
   */
  @NonNull
  public final EditText etReceiveMoney;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCreditCode;

  @NonNull
  public final TextView tvEntName;

  @NonNull
  public final DrawableTextView tvOpenBank;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * The subclass passes views in this exact order, and each lands in the field of the same
   * position. Swapping two arguments of the same type, such as two TextViews, would compile but
   * wire the wrong views.
   */
  public TocwalletActivityEntBindBankCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVerify, LinearLayout content, EditText etReceiveMoney,
      NavigatorBar navigatorBar, TextView tvCardNum, TextView tvCreditCode, TextView tvEntName,
      DrawableTextView tvOpenBank, TextView tvPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.content = content;
    this.etReceiveMoney = etReceiveMoney;
    this.navigatorBar = navigatorBar;
    this.tvCardNum = tvCardNum;
    this.tvCreditCode = tvCreditCode;
    this.tvEntName = tvEntName;
    this.tvOpenBank = tvOpenBank;
    this.tvPhoneNum = tvPhoneNum;
  }

  /**
   * attachToRoot decides whether the layout joins root or only borrows its layout parameters, as
   * LayoutInflater does.
   */
  @NonNull
  public static TocwalletActivityEntBindBankCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityEntBindBankCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityEntBindBankCardBinding>inflateInternal(inflater, R.layout.tocwallet_activity_ent_bind_bank_card, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller is responsible for attaching the root view.
   */
  @NonNull
  public static TocwalletActivityEntBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityEntBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityEntBindBankCardBinding>inflateInternal(inflater, R.layout.tocwallet_activity_ent_bind_bank_card, null, false, component);
  }

  /**
   * Produces the binding for a view that was already inflated from this layout, using the default
   * component.
   */
  public static TocwalletActivityEntBindBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityEntBindBankCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TocwalletActivityEntBindBankCardBinding)bind(component, view, R.layout.tocwallet_activity_ent_bind_bank_card);
  }
}
