/*
 * Exposes the two named views of the tocwallet_activity_in_come layout: a FrameLayout called
 * fragment and a NavigatorBar. Instances come from inflating that layout or binding an existing
 * view. Every overload ends in the ViewDataBinding helpers with the same layout ID, and the short
 * forms supply the default component from DataBindingUtil. The root view has no field here; the
 * subclass keeps it.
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
import com.sf.trtms.lib.widget.NavigatorBar;

public abstract class TocwalletActivityInComeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final NavigatorBar navigatorBar;

  /**
   * The subclass passes the FrameLayout first and the NavigatorBar second; this order must match
   * its casts.
   */
  public TocwalletActivityInComeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment, NavigatorBar navigatorBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.navigatorBar = navigatorBar;
  }

  /**
   * attachToRoot controls whether the inflated layout is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static TocwalletActivityInComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityInComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityInComeBinding>inflateInternal(inflater, R.layout.tocwallet_activity_in_come, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root itself.
   */
  @NonNull
  public static TocwalletActivityInComeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityInComeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityInComeBinding>inflateInternal(inflater, R.layout.tocwallet_activity_in_come, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static TocwalletActivityInComeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityInComeBinding bind(@NonNull View view, @Nullable Object component) {
    return (TocwalletActivityInComeBinding)bind(component, view, R.layout.tocwallet_activity_in_come);
  }
}
