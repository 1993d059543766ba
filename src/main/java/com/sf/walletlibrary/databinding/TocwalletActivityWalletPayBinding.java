/*
 * Gives typed access to the eighteen views of the tocwallet_activity_wallet_pay layout. These are
 * a pay panel with title, close icon, pay scene, an amount in a MoneyTextView and a pay way row; a
 * check panel with title and description; a PasswordView with a forgot-password link; and a
 * NumberKeyboardView in its own container. As in the common pay binding, static inflate and bind
 * methods delegate to ViewDataBinding, using DataBindingUtil's default component unless one is
 * given, and the concrete subclass supplies the views to the constructor.
 */
package com.sf.walletlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.walletlibrary.R;
import com.sf.walletlibrary.widget.MoneyTextView;
import com.sf.walletlibrary.widget.NumberKeyboardView;
import com.sf.walletlibrary.widget.PasswordView;

public abstract class TocwalletActivityWalletPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NumberKeyboardView keyBoard;

  @NonNull
  public final FrameLayout keyBoardContainer;

  /**
   * line1 and line2 are held only as View, so no widget-specific method is available on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final RelativeLayout rlCheckContainer;

  /**
   * Although named like a RelativeLayout, this container is held as a LinearLayout, so code that
   * reads it must use that type.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final RelativeLayout rlPayContainer;

  @NonNull
  public final RelativeLayout rlPayTop;

  @NonNull
  public final TextView tvCheckDescription;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final MoneyTextView tvMoney;

  @NonNull
  public final TextView tvPayScene;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewPayWay;

  /**
   * Parameters follow alphabetical field order, from ivClose to viewPayWay, which differs from the
   * slot order used to find the views.
   */
  public TocwalletActivityWalletPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, NumberKeyboardView keyBoard,
      FrameLayout keyBoardContainer, View line1, View line2, PasswordView passwordView,
      RelativeLayout rlCheckContainer, LinearLayout rlContainer, RelativeLayout rlPayContainer,
      RelativeLayout rlPayTop, TextView tvCheckDescription, TextView tvCheckTitle,
      TextView tvForgetPassword, MoneyTextView tvMoney, TextView tvPayScene, TextView tvPayWay,
      TextView tvTitle, RelativeLayout viewPayWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.keyBoard = keyBoard;
    this.keyBoardContainer = keyBoardContainer;
    this.line1 = line1;
    this.line2 = line2;
    this.passwordView = passwordView;
    this.rlCheckContainer = rlCheckContainer;
    this.rlContainer = rlContainer;
    this.rlPayContainer = rlPayContainer;
    this.rlPayTop = rlPayTop;
    this.tvCheckDescription = tvCheckDescription;
    this.tvCheckTitle = tvCheckTitle;
    this.tvForgetPassword = tvForgetPassword;
    this.tvMoney = tvMoney;
    this.tvPayScene = tvPayScene;
    this.tvPayWay = tvPayWay;
    this.tvTitle = tvTitle;
    this.viewPayWay = viewPayWay;
  }

  @NonNull
  public static TocwalletActivityWalletPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot true adds the
    // inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TocwalletActivityWalletPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityWalletPayBinding>inflateInternal(inflater, R.layout.tocwallet_activity_wallet_pay, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletActivityWalletPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TocwalletActivityWalletPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root is given, so the view is inflated unattached and without parent layout parameters.
    return ViewDataBinding.<TocwalletActivityWalletPayBinding>inflateInternal(inflater, R.layout.tocwallet_activity_wallet_pay, null, false, component);
  }

  public static TocwalletActivityWalletPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityWalletPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which holds only when the view was
    // inflated from tocwallet_activity_wallet_pay.
    return (TocwalletActivityWalletPayBinding)bind(component, view, R.layout.tocwallet_activity_wallet_pay);
  }
}
