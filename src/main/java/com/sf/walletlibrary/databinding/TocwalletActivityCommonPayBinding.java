/*
 * Gives typed access to the twelve views of the tocwallet_activity_common_pay layout: the amount
 * and fee rows, the two pay option check boxes, the recharge link, the navigator bar and the
 * confirm button. Instances come from the static inflate and bind methods, which hand the work to
 * ViewDataBinding with a binding component; the overloads without a component use
 * DataBindingUtil's default one. The concrete subclass looks up the views and passes each one to
 * the constructor, which only stores it in a final field.
 */
package com.sf.walletlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.walletlibrary.R;

public abstract class TocwalletActivityCommonPayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmPay;

  @NonNull
  public final CheckBox imgFeeLeftSelected;

  @NonNull
  public final CheckBox imgWechatPaySelected;

  @NonNull
  public final LinearLayout llFeeLeft;

  @NonNull
  public final LinearLayout llGoRecharge;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final RelativeLayout rlDepositInfo;

  @NonNull
  public final TextView tvFeeLeft;

  @NonNull
  public final TextView tvGoRecharge;

  @NonNull
  public final TextView tvNeedPayAmount;

  @NonNull
  public final TextView tvWechatPay;

  /**
   * Parameters arrive in alphabetical field order, not layout order, and a subclass must pass each
   * view in its matching slot, since the fields are final and never reassigned.
   */
  public TocwalletActivityCommonPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmPay, CheckBox imgFeeLeftSelected,
      CheckBox imgWechatPaySelected, LinearLayout llFeeLeft, LinearLayout llGoRecharge,
      LinearLayout llWechatPay, NavigatorBar navigatorBar, RelativeLayout rlDepositInfo,
      TextView tvFeeLeft, TextView tvGoRecharge, TextView tvNeedPayAmount,
      TextView tvWechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmPay = btnConfirmPay;
    this.imgFeeLeftSelected = imgFeeLeftSelected;
    this.imgWechatPaySelected = imgWechatPaySelected;
    this.llFeeLeft = llFeeLeft;
    this.llGoRecharge = llGoRecharge;
    this.llWechatPay = llWechatPay;
    this.navigatorBar = navigatorBar;
    this.rlDepositInfo = rlDepositInfo;
    this.tvFeeLeft = tvFeeLeft;
    this.tvGoRecharge = tvGoRecharge;
    this.tvNeedPayAmount = tvNeedPayAmount;
    this.tvWechatPay = tvWechatPay;
  }

  @NonNull
  public static TocwalletActivityCommonPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot mean the same as in LayoutInflater.inflate: with attachToRoot false, the
   * root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static TocwalletActivityCommonPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityCommonPayBinding>inflateInternal(inflater, R.layout.tocwallet_activity_common_pay, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletActivityCommonPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the inflated view is left unattached and gets no parent
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static TocwalletActivityCommonPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityCommonPayBinding>inflateInternal(inflater, R.layout.tocwallet_activity_common_pay, null, false, component);
  }

  public static TocwalletActivityCommonPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityCommonPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes the view came from
    // tocwallet_activity_common_pay.
    return (TocwalletActivityCommonPayBinding)bind(component, view, R.layout.tocwallet_activity_common_pay);
  }
}
