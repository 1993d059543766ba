/*
 * Gives typed access to the views of the tocwallet_activity_redemption layout through public final
 * fields, and offers static ways to obtain an instance. The inflate overloads inflate that layout,
 * and the bind overloads wrap a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which are
 * the only ones that call into ViewDataBinding. The constructor lets the superclass record the
 * component, root and local field count, then stores the ten views it is handed, so callers reach
 * each view without looking it up by id.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.refreshview.StatusRefreshRecycleView;

public abstract class TocwalletActivityRedemptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDrawbackDeposits;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final LinearLayout llNoGuaranteeDetail;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTradeDetail;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final StatusRefreshRecycleView refreshRecycleView;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTips;

  /**
   * Each view argument must be the view with the matching id in the layout. The fields are final
   * and set only here, so a binding keeps pointing at the same views for its whole life.
   */
  public TocwalletActivityRedemptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDrawbackDeposits, CheckBox cbSelectAll, LinearLayout llNoGuaranteeDetail,
      LinearLayout llSelectAll, LinearLayout llTradeDetail, NavigatorBar navigatorBar,
      StatusRefreshRecycleView refreshRecycleView, TextView tvErrorDescription,
      TextView tvSelectedCount, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDrawbackDeposits = btnDrawbackDeposits;
    this.cbSelectAll = cbSelectAll;
    this.llNoGuaranteeDetail = llNoGuaranteeDetail;
    this.llSelectAll = llSelectAll;
    this.llTradeDetail = llTradeDetail;
    this.navigatorBar = navigatorBar;
    this.refreshRecycleView = refreshRecycleView;
    this.tvErrorDescription = tvErrorDescription;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTips = tvTips;
  }

  @NonNull
  public static TocwalletActivityRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given a parent's layout params.
    // This delegates through the deprecated overload that takes only a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletActivityRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the view goes inside a parent, so its layout params are resolved
    // against root. If attachToRoot is true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library builds for that
    // layout id, typed here as this class.
    return ViewDataBinding.<TocwalletActivityRedemptionBinding>inflateInternal(inflater, R.layout.tocwallet_activity_redemption, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityRedemptionBinding>inflateInternal(inflater, R.layout.tocwallet_activity_redemption, null, false, component);
  }

  /**
   * Meant for a view that was already inflated from this layout, such as a content view set
   * elsewhere. It passes the default component to the deprecated overload below.
   */
  public static TocwalletActivityRedemptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityRedemptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id: ViewDataBinding.bind returns the binding registered for
    // tocwallet_activity_redemption.
    return (TocwalletActivityRedemptionBinding)bind(component, view, R.layout.tocwallet_activity_redemption);
  }
}
