/*
 * Holds non-null references to the views of the withdraw screen layout. Static entry points either
 * inflate R.layout.tocwallet_activity_withdraw or bind to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload. That overload calls ViewDataBinding's bind or inflateInternal and casts the
 * result. The constructor passes its first three arguments to the parent and stores the rest, so
 * the caller decides which view lands in which field.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * Abstract; TocwalletActivityWithdrawBindingImpl supplies the views, taken from the inflated tree
 * by id.
 */
public abstract class TocwalletActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWithdrawDeposits;

  @NonNull
  public final TextView etAccountName;

  @NonNull
  public final EditText etWithdrawDepositMoney;

  @NonNull
  public final ImageView ivDividerFour;

  @NonNull
  public final ImageView ivDividerOne;

  @NonNull
  public final ImageView ivDividerThree;

  @NonNull
  public final ImageView ivDividerTwo;

  @NonNull
  public final ImageView ivInputDelete;

  @NonNull
  public final LinearLayout llBankNum;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final RelativeLayout rlWithdrawInput;

  @NonNull
  public final TextView selectBackCardTv;

  @NonNull
  public final TextView tvBalanceShow;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvRmbUnit;

  @NonNull
  public final TextView tvWithdrawAll;

  @NonNull
  public final TextView tvWithdrawTitle;

  /**
   * Views arrive in field-name order; a caller building this from a slot array must cast each slot
   * to the matching type, or construction fails with a ClassCastException.
   */
  public TocwalletActivityWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnWithdrawDeposits, TextView etAccountName,
      EditText etWithdrawDepositMoney, ImageView ivDividerFour, ImageView ivDividerOne,
      ImageView ivDividerThree, ImageView ivDividerTwo, ImageView ivInputDelete,
      LinearLayout llBankNum, LinearLayout llUserName, NavigatorBar navigatorBar,
      RelativeLayout rlWithdrawInput, TextView selectBackCardTv, TextView tvBalanceShow,
      TextView tvNameTitle, TextView tvRmbUnit, TextView tvWithdrawAll, TextView tvWithdrawTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdrawDeposits = btnWithdrawDeposits;
    this.etAccountName = etAccountName;
    this.etWithdrawDepositMoney = etWithdrawDepositMoney;
    this.ivDividerFour = ivDividerFour;
    this.ivDividerOne = ivDividerOne;
    this.ivDividerThree = ivDividerThree;
    this.ivDividerTwo = ivDividerTwo;
    this.ivInputDelete = ivInputDelete;
    this.llBankNum = llBankNum;
    this.llUserName = llUserName;
    this.navigatorBar = navigatorBar;
    this.rlWithdrawInput = rlWithdrawInput;
    this.selectBackCardTv = selectBackCardTv;
    this.tvBalanceShow = tvBalanceShow;
    this.tvNameTitle = tvNameTitle;
    this.tvRmbUnit = tvRmbUnit;
    this.tvWithdrawAll = tvWithdrawAll;
    this.tvWithdrawTitle = tvWithdrawTitle;
  }

  /**
   * Passes the default component set on DataBindingUtil, which may be null.
   */
  public static TocwalletActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityWithdrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view; the cast assumes
    // the view was inflated from the withdraw layout.
    return (TocwalletActivityWithdrawBinding)bind(component, view, R.layout.tocwallet_activity_withdraw);
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding in one step; when attachToRoot is true the new
    // tree is added to root.
    return (TocwalletActivityWithdrawBinding)inflateInternal(inflater, R.layout.tocwallet_activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root element's layout attributes are not resolved against
    // any parent.
    return (TocwalletActivityWithdrawBinding)inflateInternal(inflater, R.layout.tocwallet_activity_withdraw, null, false, component);
  }
}
