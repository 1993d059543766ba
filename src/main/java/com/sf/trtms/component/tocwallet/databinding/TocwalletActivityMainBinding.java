/*
 * Gives typed, non-null references to the views of the tocwallet_activity_main layout. These are
 * two account rows with selection images, a balance card with three text values, a NavigatorBar
 * and a FixedViewPager. Instances are created by inflating the layout or by binding a view already
 * inflated from it. Every overload ends in ViewDataBinding's helpers with this layout ID, and the
 * short forms add DataBindingUtil's default component.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.widget.FixedViewPager;
import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * Abstract; the view lookup and the rebinding cycle are provided by a subclass passed through the
 * constructor.
 */
public abstract class TocwalletActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBaseAccountSelected;

  @NonNull
  public final ImageView ivGuaranteeAccountSelected;

  /**
   * Declared as a CardView even though its name starts like the LinearLayout fields.
   */
  @NonNull
  public final CardView llBalance;

  @NonNull
  public final LinearLayout llBaseAccount;

  @NonNull
  public final LinearLayout llGuaranteeAccount;

  @NonNull
  public final NavigatorBar navigatorBar;

  /**
   * The three TextViews below are plain display fields; nothing in this class writes to them.
   */
  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvFrozenCapital;

  @NonNull
  public final TextView tvGuaranteeMoney;

  /**
   * Typed as FixedViewPager, so code reading this field can use that class's members directly.
   */
  @NonNull
  public final FixedViewPager vpWalletMain;

  /**
   * Ten views follow in a fixed order, and each is stored in the field of the same position.
   * Several share a type, such as the two ImageViews, the two LinearLayouts and the three
   * TextViews. A swap among those would compile but would wire the wrong views.
   */
  public TocwalletActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBaseAccountSelected, ImageView ivGuaranteeAccountSelected,
      CardView llBalance, LinearLayout llBaseAccount, LinearLayout llGuaranteeAccount,
      NavigatorBar navigatorBar, TextView tvAvailableBalance, TextView tvFrozenCapital,
      TextView tvGuaranteeMoney, FixedViewPager vpWalletMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBaseAccountSelected = ivBaseAccountSelected;
    this.ivGuaranteeAccountSelected = ivGuaranteeAccountSelected;
    this.llBalance = llBalance;
    this.llBaseAccount = llBaseAccount;
    this.llGuaranteeAccount = llGuaranteeAccount;
    this.navigatorBar = navigatorBar;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvFrozenCapital = tvFrozenCapital;
    this.tvGuaranteeMoney = tvGuaranteeMoney;
    this.vpWalletMain = vpWalletMain;
  }

  /**
   * With attachToRoot true the layout joins root; with false, root only lends layout parameters,
   * per LayoutInflater.
   */
  @NonNull
  public static TocwalletActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityMainBinding>inflateInternal(inflater, R.layout.tocwallet_activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must place the root view.
   */
  @NonNull
  public static TocwalletActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityMainBinding>inflateInternal(inflater, R.layout.tocwallet_activity_main, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout, using the default component.
   */
  public static TocwalletActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (TocwalletActivityMainBinding)bind(component, view, R.layout.tocwallet_activity_main);
  }
}
