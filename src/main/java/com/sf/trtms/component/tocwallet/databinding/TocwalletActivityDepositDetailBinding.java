/*
 * Holds the deposit detail screen's views: the NavigatorBar, the DepositHeaderView and the content
 * FrameLayout. Its static methods inflate or bind R.layout.tocwallet_activity_deposit_detail. The
 * constructor stores the three views once. The overloads without a component use DataBindingUtil's
 * default and delegate to the deprecated ones, which call inflateInternal or the base bind, so
 * every creation path ends in one of those two calls.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.widget.DepositHeaderView;
import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * Binding for tocwallet_activity_deposit_detail: a navigator bar, the deposit header and the
 * content container the detail view is added to.
 */
public abstract class TocwalletActivityDepositDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * A custom view from this component's widget package; the subclass must cast its slot to this
   * exact type.
   */
  @NonNull
  public final DepositHeaderView depositHeader;

  @NonNull
  public final NavigatorBar navigatorBar;

  public TocwalletActivityDepositDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content, DepositHeaderView depositHeader, NavigatorBar navigatorBar) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.depositHeader = depositHeader;
    this.navigatorBar = navigatorBar;
  }

  @NonNull
  public static TocwalletActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<TocwalletActivityDepositDetailBinding>inflateInternal(inflater, R.layout.tocwallet_activity_deposit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the tree is unattached, and the root's layout_ attributes are not
    // applied.
    return ViewDataBinding.<TocwalletActivityDepositDetailBinding>inflateInternal(inflater, R.layout.tocwallet_activity_deposit_detail, null, false, component);
  }

  public static TocwalletActivityDepositDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityDepositDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout instead of creating one.
    return (TocwalletActivityDepositDetailBinding)bind(component, view, R.layout.tocwallet_activity_deposit_detail);
  }
}
