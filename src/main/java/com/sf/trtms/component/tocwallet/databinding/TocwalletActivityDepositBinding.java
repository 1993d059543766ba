/*
 * Exposes the deposit screen's NavigatorBar, the tvDepositMoney text view and the rlDepositView
 * FrameLayout. It provides the factory methods that produce a concrete binding for
 * R.layout.tocwallet_activity_deposit. inflate creates the view tree, optionally attaching it to a
 * parent, and bind wraps a tree that already exists. The overloads without a component use
 * DataBindingUtil's default and forward to the deprecated ones.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * Typed view holder for tocwallet_activity_deposit. Each final field is a view with an id,
 * assigned once in the constructor and never null.
 */
public abstract class TocwalletActivityDepositBinding extends ViewDataBinding {
  @NonNull
  public final NavigatorBar navigatorBar;

  /**
   * A FrameLayout container; the subclass casts slot 3 of the mapped views to this type.
   */
  @NonNull
  public final FrameLayout rlDepositView;

  @NonNull
  public final TextView tvDepositMoney;

  public TocwalletActivityDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigatorBar navigatorBar, FrameLayout rlDepositView, TextView tvDepositMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigatorBar = navigatorBar;
    this.rlDepositView = rlDepositView;
    this.tvDepositMoney = tvDepositMoney;
  }

  @NonNull
  public static TocwalletActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so it is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityDepositBinding>inflateInternal(inflater, R.layout.tocwallet_activity_deposit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, which leaves the root view's layout_ attributes unapplied.
    return ViewDataBinding.<TocwalletActivityDepositBinding>inflateInternal(inflater, R.layout.tocwallet_activity_deposit, null, false, component);
  }

  public static TocwalletActivityDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityDepositBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from tocwallet_activity_deposit.
    return (TocwalletActivityDepositBinding)bind(component, view, R.layout.tocwallet_activity_deposit);
  }
}
