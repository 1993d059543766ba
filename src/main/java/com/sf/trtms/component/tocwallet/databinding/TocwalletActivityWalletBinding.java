/*
 * Gives typed access to the 28 views of the tocwallet_activity_wallet layout through public final
 * fields, and offers static ways to obtain an instance. Besides TextViews, ImageViews and
 * RelativeLayouts, it holds a plain View divider, two ConstraintLayout Groups, a CardView, a
 * NavigatorBar and the component's own RefreshLayout. The inflate overloads inflate the layout and
 * the bind overloads wrap a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call ViewDataBinding.
 * The constructor lets the superclass record the component, root and local field count, then
 * stores each view.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.widget.RefreshLayout;
import com.sf.trtms.lib.widget.NavigatorBar;

public abstract class TocwalletActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentMonthTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView freightTitle;

  @NonNull
  public final TextView freightTv;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view the Group references
   * in the layout, rather than to a view of its own.
   */
  @NonNull
  public final Group groupBNeedGone;

  /**
   * Also a ConstraintLayout Group, so visibility set on it carries over to the views it
   * references.
   */
  @NonNull
  public final Group groupBTabNeedGone;

  @NonNull
  public final TextView guaranteeTitle;

  @NonNull
  public final TextView guaranteeTv;

  @NonNull
  public final ImageView ivRechargeIcon;

  @NonNull
  public final RelativeLayout monthlyIncomeBorder;

  @NonNull
  public final ImageView monthlyIncomeIcon;

  @NonNull
  public final TextView monthlyIncomeTv;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final TextView oilCardTitle;

  @NonNull
  public final TextView oilCardTv;

  @NonNull
  public final RelativeLayout pendingAccountBorder;

  @NonNull
  public final TextView pendingAccountTv;

  @NonNull
  public final ImageView pendingIncomeIcon;

  /**
   * A RefreshLayout from this component's widget package, so its methods come from that class
   * rather than a platform view.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRechargeStrategy;

  /**
   * A CardView from the androidx cardview library.
   */
  @NonNull
  public final CardView topInfo;

  @NonNull
  public final TextView topTipView;

  @NonNull
  public final TextView totalAmountTitle;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView tvGoRechargeButton;

  @NonNull
  public final TextView tvQuickMaster;

  @NonNull
  public final TextView tvRechargeSmoothly;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * The 28 view parameters are in alphabetical field order, and each must be the view with the
   * matching id in the layout. A caller that swaps two arguments of the same type, such as two
   * TextViews, gets no error, only fields pointing at the wrong views.
   */
  public TocwalletActivityWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentMonthTv, View divider, TextView freightTitle,
      TextView freightTv, Group groupBNeedGone, Group groupBTabNeedGone, TextView guaranteeTitle,
      TextView guaranteeTv, ImageView ivRechargeIcon, RelativeLayout monthlyIncomeBorder,
      ImageView monthlyIncomeIcon, TextView monthlyIncomeTv, NavigatorBar navigatorBar,
      TextView oilCardTitle, TextView oilCardTv, RelativeLayout pendingAccountBorder,
      TextView pendingAccountTv, ImageView pendingIncomeIcon, RefreshLayout refreshLayout,
      RelativeLayout rlRechargeStrategy, CardView topInfo, TextView topTipView,
      TextView totalAmountTitle, TextView totalAmountTv, TextView tvGoRechargeButton,
      TextView tvQuickMaster, TextView tvRechargeSmoothly, TextView tvWithdraw) {
    // The superclass must be initialized first. Only then are the final fields assigned, each
    // exactly once, so the binding never switches to other views.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentMonthTv = currentMonthTv;
    this.divider = divider;
    this.freightTitle = freightTitle;
    this.freightTv = freightTv;
    this.groupBNeedGone = groupBNeedGone;
    this.groupBTabNeedGone = groupBTabNeedGone;
    this.guaranteeTitle = guaranteeTitle;
    this.guaranteeTv = guaranteeTv;
    this.ivRechargeIcon = ivRechargeIcon;
    this.monthlyIncomeBorder = monthlyIncomeBorder;
    this.monthlyIncomeIcon = monthlyIncomeIcon;
    this.monthlyIncomeTv = monthlyIncomeTv;
    this.navigatorBar = navigatorBar;
    this.oilCardTitle = oilCardTitle;
    this.oilCardTv = oilCardTv;
    this.pendingAccountBorder = pendingAccountBorder;
    this.pendingAccountTv = pendingAccountTv;
    this.pendingIncomeIcon = pendingIncomeIcon;
    this.refreshLayout = refreshLayout;
    this.rlRechargeStrategy = rlRechargeStrategy;
    this.topInfo = topInfo;
    this.topTipView = topTipView;
    this.totalAmountTitle = totalAmountTitle;
    this.totalAmountTv = totalAmountTv;
    this.tvGoRechargeButton = tvGoRechargeButton;
    this.tvQuickMaster = tvQuickMaster;
    this.tvRechargeSmoothly = tvRechargeSmoothly;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static TocwalletActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent and without attaching. It forwards to the deprecated
    // component overload, which passes a null root and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, the inflated root gets layout params from root. It is added to root
    // only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates tocwallet_activity_wallet and returns the binding created for that
    // layout id, typed as this class.
    return ViewDataBinding.<TocwalletActivityWalletBinding>inflateInternal(inflater, R.layout.tocwallet_activity_wallet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityWalletBinding>inflateInternal(inflater, R.layout.tocwallet_activity_wallet, null, false, component);
  }

  /**
   * For a view already inflated from this layout. It uses the default component and forwards to
   * the deprecated overload below.
   */
  public static TocwalletActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityWalletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by the layout id, so the cast holds only for a
    // view inflated from tocwallet_activity_wallet.
    return (TocwalletActivityWalletBinding)bind(component, view, R.layout.tocwallet_activity_wallet);
  }
}
