/*
 * Gives typed access to the balance flow fragment's views: the withdraw button, the empty and
 * non-empty trade detail blocks, the refresh list and the error text. The inflate and bind
 * factories all end in ViewDataBinding's inflateInternal or bind, with this layout's id. The data
 * binding mapper then builds the concrete subclass from the root's layout tag, and that subclass
 * passes the views into the constructor.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.refreshview.StatusRefreshRecycleView;

/**
 * Typed view holder for tocwallet_fragment_balance_flow. Each final field is a view with an id,
 * assigned once in the constructor and never null.
 */
public abstract class TocwalletFragmentBalanceFlowBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWithdrawDeposits;

  @NonNull
  public final LinearLayout llNoTradeDetail;

  @NonNull
  public final LinearLayout llTradeDetail;

  @NonNull
  public final StatusRefreshRecycleView refreshRecycleView;

  @NonNull
  public final TextView tvErrorDescription;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the implementation
   * passes 0.
   */
  public TocwalletFragmentBalanceFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWithdrawDeposits, LinearLayout llNoTradeDetail, LinearLayout llTradeDetail, StatusRefreshRecycleView refreshRecycleView, TextView tvErrorDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdrawDeposits = btnWithdrawDeposits;
    this.llNoTradeDetail = llNoTradeDetail;
    this.llTradeDetail = llTradeDetail;
    this.refreshRecycleView = refreshRecycleView;
    this.tvErrorDescription = tvErrorDescription;
  }

  @NonNull
  public static TocwalletFragmentBalanceFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is the one set through
    // DataBindingUtil, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletFragmentBalanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root is only used
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletFragmentBalanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must be a data binding layout; otherwise the mapper cannot build this
    // binding.
    return ViewDataBinding.<TocwalletFragmentBalanceFlowBinding>inflateInternal(inflater, R.layout.tocwallet_fragment_balance_flow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TocwalletFragmentBalanceFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<TocwalletFragmentBalanceFlowBinding>inflateInternal(inflater, R.layout.tocwallet_fragment_balance_flow, null, false, component);
  }

  public static TocwalletFragmentBalanceFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletFragmentBalanceFlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; if a binding is already attached to the view, that
    // binding is returned.
    return (TocwalletFragmentBalanceFlowBinding)bind(component, view, R.layout.tocwallet_fragment_balance_flow);
  }
}
