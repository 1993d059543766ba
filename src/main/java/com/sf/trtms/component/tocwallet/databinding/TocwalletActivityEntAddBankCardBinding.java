/*
 * Gives typed, non-null references to the views of the tocwallet_activity_ent_add_bank_card
 * layout. It creates instances either by inflating that layout or by binding a view that is
 * already inflated. Every inflate and bind overload ends in the ViewDataBinding helpers with the
 * same layout resource. The shorter overloads only add DataBindingUtil's default component. Which
 * inflated view lands in each field is decided by the concrete subclass through the constructor.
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
 * Abstract because view lookup and the rebinding cycle live in the subclass; callers keep this
 * type and read the final view fields after inflation.
 */
public abstract class TocwalletActivityEntAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerify;

  @NonNull
  public final LinearLayout content;

  /**
   * The card number and phone number are editable here, while the bind-card screen shows them as
   * plain text.
   */
  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final TextView tvCreditCode;

  @NonNull
  public final TextView tvEntName;

  @NonNull
  public final DrawableTextView tvOpenBank;

  /**
   * Stores each view passed in by the subclass; the argument order must match the subclass's
   * casts, or a field would point at the wrong view. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  public TocwalletActivityEntAddBankCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVerify, LinearLayout content, EditText etCardNum,
      EditText etPhoneNum, NavigatorBar navigatorBar, TextView tvCreditCode, TextView tvEntName,
      DrawableTextView tvOpenBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.content = content;
    this.etCardNum = etCardNum;
    this.etPhoneNum = etPhoneNum;
    this.navigatorBar = navigatorBar;
    this.tvCreditCode = tvCreditCode;
    this.tvEntName = tvEntName;
    this.tvOpenBank = tvOpenBank;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters, following LayoutInflater rules.
   */
  @NonNull
  public static TocwalletActivityEntAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityEntAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityEntAddBankCardBinding>inflateInternal(inflater, R.layout.tocwallet_activity_ent_add_bank_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static TocwalletActivityEntAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityEntAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityEntAddBankCardBinding>inflateInternal(inflater, R.layout.tocwallet_activity_ent_add_bank_card, null, false, component);
  }

  /**
   * Builds or fetches the binding for a view already inflated from this layout, using the default
   * component.
   */
  public static TocwalletActivityEntAddBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityEntAddBankCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TocwalletActivityEntAddBankCardBinding)bind(component, view, R.layout.tocwallet_activity_ent_add_bank_card);
  }
}
