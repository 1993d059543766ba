/*
 * Gives typed access to the seven views of the tocwallet_activity_select_bank layout: a search box
 * with an EditText and two icons, a NavigatorBar and a StatusRefreshRecycleView. The inflate
 * overloads create the views from that layout, and the bind overloads wrap a view already inflated
 * from it. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take an explicit component. The constructor records the
 * component, root and local field count in the superclass before assigning the fields.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;
import com.sf.trtms.lib.widget.refreshview.StatusRefreshRecycleView;

public abstract class TocwalletActivitySelectBankBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBankName;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final LinearLayout llSearchBox;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final StatusRefreshRecycleView refreshRecycleView;

  @NonNull
  public final RelativeLayout rlSearchBackground;

  /**
   * Each view argument is stored unchanged in its final field. The caller must pass the views in
   * this parameter order.
   */
  public TocwalletActivitySelectBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etBankName, ImageView ivClearSearch, ImageView ivIconSearch,
      LinearLayout llSearchBox, NavigatorBar navigatorBar,
      StatusRefreshRecycleView refreshRecycleView, RelativeLayout rlSearchBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankName = etBankName;
    this.ivClearSearch = ivClearSearch;
    this.ivIconSearch = ivIconSearch;
    this.llSearchBox = llSearchBox;
    this.navigatorBar = navigatorBar;
    this.refreshRecycleView = refreshRecycleView;
    this.rlSearchBackground = rlSearchBackground;
  }

  @NonNull
  public static TocwalletActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by going through the deprecated component
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TocwalletActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tocwallet_activity_select_bank into root when attachToRoot is true, otherwise only
    // using root for layout params, and returns the binding built for that layout.
    return ViewDataBinding.<TocwalletActivitySelectBankBinding>inflateInternal(inflater, R.layout.tocwallet_activity_select_bank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TocwalletActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivitySelectBankBinding>inflateInternal(inflater, R.layout.tocwallet_activity_select_bank, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout, using the default component.
   */
  public static TocwalletActivitySelectBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivitySelectBankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast because it is looked up by the layout id
    // tocwallet_activity_select_bank.
    return (TocwalletActivitySelectBankBinding)bind(component, view, R.layout.tocwallet_activity_select_bank);
  }
}
