/*
 * Data-binding class for tocwallet_activity_add_bank_card. It holds btnNext, etCard, ivDelete,
 * ivVisible, navigatorBar, tvIdNum and tvName, each passed into the constructor. The static
 * inflate methods create an instance by inflating the layout, and bind wraps a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.widget.NavigatorBar;

/**
 * Binding for tocwallet_activity_add_bank_card; each field is a view from that layout, set once in the constructor.
 */
public abstract class TocwalletActivityAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvName;

  public TocwalletActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etCard, ImageView ivDelete, ImageView ivVisible, NavigatorBar navigatorBar, TextView tvIdNum, TextView tvName) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed variables
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etCard = etCard;
    this.ivDelete = ivDelete;
    this.ivVisible = ivVisible;
    this.navigatorBar = navigatorBar;
    this.tvIdNum = tvIdNum;
    this.tvName = tvName;
  }

  @NonNull
  public static TocwalletActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityAddBankCardBinding>inflateInternal(inflater, R.layout.tocwallet_activity_add_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is attached
    // nowhere.
    return ViewDataBinding.<TocwalletActivityAddBankCardBinding>inflateInternal(inflater, R.layout.tocwallet_activity_add_bank_card, null, false, component);
  }

  public static TocwalletActivityAddBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityAddBankCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated tocwallet_activity_add_bank_card. The layout id selects
    // which binding is created, and the cast narrows it to this type.
    return (TocwalletActivityAddBankCardBinding)bind(component, view, R.layout.tocwallet_activity_add_bank_card);
  }
}
