/*
 * Gives typed access to the frozen balance fragment's one view with an id, its detail refresh
 * list. The inflate and bind factories pass this layout's id to ViewDataBinding. The data binding
 * mapper picks the concrete subclass from the root's layout tag, and that subclass supplies the
 * view through the constructor.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.refreshview.StatusRefreshRecycleView;

/**
 * Typed view holder for tocwallet_fragment_frozen_balance. Each final field is a view with an id,
 * assigned once in the constructor and never null.
 */
public abstract class TocwalletFragmentFrozenBalanceBinding extends ViewDataBinding {
  @NonNull
  public final StatusRefreshRecycleView srrvFrozenBalanceDetail;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0 because nothing
   * is observed.
   */
  public TocwalletFragmentFrozenBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusRefreshRecycleView srrvFrozenBalanceDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srrvFrozenBalanceDetail = srrvFrozenBalanceDetail;
  }

  @NonNull
  public static TocwalletFragmentFrozenBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletFragmentFrozenBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletFragmentFrozenBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; the layout must carry a data
    // binding root tag.
    return ViewDataBinding.<TocwalletFragmentFrozenBalanceBinding>inflateInternal(inflater, R.layout.tocwallet_fragment_frozen_balance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TocwalletFragmentFrozenBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<TocwalletFragmentFrozenBalanceBinding>inflateInternal(inflater, R.layout.tocwallet_fragment_frozen_balance, null, false, component);
  }

  public static TocwalletFragmentFrozenBalanceBinding bind(@NonNull View view) {
    // Binds an already inflated view that is the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletFragmentFrozenBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns any binding already attached to the view; a view from another layout is rejected.
    return (TocwalletFragmentFrozenBalanceBinding)bind(component, view, R.layout.tocwallet_fragment_frozen_balance);
  }
}
