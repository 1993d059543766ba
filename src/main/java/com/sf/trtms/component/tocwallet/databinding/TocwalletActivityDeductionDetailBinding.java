/*
 * Gives typed access to the deduction detail screen's views and the ways to create it. The
 * constructor stores thirteen views that the concrete subclass has found by id. The binding writes
 * no values into them, so any text or visibility must be set through these fields. Instances come
 * from inflate, which creates a new tree from R.layout.tocwallet_activity_deduction_detail, or
 * from bind, which wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default one to the deprecated forms.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * Binding for tocwallet_activity_deduction_detail: the amounts, lease and order fields of a lease deduction, and the group shown while an amount is
 * still to be deducted.
 */
public abstract class TocwalletActivityDeductionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView contractNumberTv;

  @NonNull
  public final TextView currentLeaseTv;

  @NonNull
  public final TextView deductedAmountTv;

  @NonNull
  public final TextView deductibleAmountTv;

  @NonNull
  public final TextView deductionTipTv;

  @NonNull
  public final TextView leaseMonthTv;

  @NonNull
  public final TextView leasingCompanyTv;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView paymentDateTv;

  @NonNull
  public final TextView topTitleTv;

  @NonNull
  public final LinearLayout undeductedAmountAboveZeroGroup;

  @NonNull
  public final TextView undeductedAmountTv;

  /**
   * The thirteen view parameters are in alphabetical order of field name, and the subclass's casts
   * must line up with this order. For example, the LinearLayout is the twelfth view argument.
   */
  public TocwalletActivityDeductionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contractNumberTv, TextView currentLeaseTv, TextView deductedAmountTv, TextView deductibleAmountTv, TextView deductionTipTv, TextView leaseMonthTv, TextView leasingCompanyTv, NavigatorBar navigatorBar, TextView orderNumberTv, TextView paymentDateTv, TextView topTitleTv, LinearLayout undeductedAmountAboveZeroGroup, TextView undeductedAmountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractNumberTv = contractNumberTv;
    this.currentLeaseTv = currentLeaseTv;
    this.deductedAmountTv = deductedAmountTv;
    this.deductibleAmountTv = deductibleAmountTv;
    this.deductionTipTv = deductionTipTv;
    this.leaseMonthTv = leaseMonthTv;
    this.leasingCompanyTv = leasingCompanyTv;
    this.navigatorBar = navigatorBar;
    this.orderNumberTv = orderNumberTv;
    this.paymentDateTv = paymentDateTv;
    this.topTitleTv = topTitleTv;
    this.undeductedAmountAboveZeroGroup = undeductedAmountAboveZeroGroup;
    this.undeductedAmountTv = undeductedAmountTv;
  }

  @NonNull
  public static TocwalletActivityDeductionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated tree is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityDeductionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityDeductionDetailBinding>inflateInternal(inflater, R.layout.tocwallet_activity_deduction_detail, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletActivityDeductionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityDeductionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root view's layout_ attributes are not resolved against a
    // parent.
    return ViewDataBinding.<TocwalletActivityDeductionDetailBinding>inflateInternal(inflater, R.layout.tocwallet_activity_deduction_detail, null, false, component);
  }

  public static TocwalletActivityDeductionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityDeductionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (TocwalletActivityDeductionDetailBinding)bind(component, view, R.layout.tocwallet_activity_deduction_detail);
  }
}
