/*
 * Typed holder for the second add-card step's views: the tvCard, tvName, tvIdNum and tvOpenBank
 * text views, the etPhone and etVerify inputs, tvVerifyGet, the ivVisible icon and the btnAdd
 * button. The constructor fills the fields once from views that the concrete subclass finds. The
 * static inflate and bind methods are the ways to get an instance for
 * R.layout.tocwallet_activity_add_card_step_two. Each short overload supplies DataBindingUtil's
 * default component and forwards to the deprecated variant, which calls inflateInternal or the
 * base bind.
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
 * Binding for tocwallet_activity_add_card_step_two; each field is a view from that layout, set once in the constructor.
 */
public abstract class TocwalletActivityAddCardStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final NavigatorBar navigatorBar;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenBank;

  @NonNull
  public final TextView tvVerifyGet;

  /**
   * Parameters are in alphabetical order of field name. The subclass must pass each view in this
   * order, not in the order the slots are assigned.
   */
  public TocwalletActivityAddCardStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, EditText etPhone, EditText etVerify, ImageView ivVisible, NavigatorBar navigatorBar, TextView tvCard, TextView tvIdNum, TextView tvName, TextView tvOpenBank, TextView tvVerifyGet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.etPhone = etPhone;
    this.etVerify = etVerify;
    this.ivVisible = ivVisible;
    this.navigatorBar = navigatorBar;
    this.tvCard = tvCard;
    this.tvIdNum = tvIdNum;
    this.tvName = tvName;
    this.tvOpenBank = tvOpenBank;
    this.tvVerifyGet = tvVerifyGet;
  }

  @NonNull
  public static TocwalletActivityAddCardStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityAddCardStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TocwalletActivityAddCardStepTwoBinding>inflateInternal(inflater, R.layout.tocwallet_activity_add_card_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static TocwalletActivityAddCardStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TocwalletActivityAddCardStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the tree is created unattached.
    return ViewDataBinding.<TocwalletActivityAddCardStepTwoBinding>inflateInternal(inflater, R.layout.tocwallet_activity_add_card_step_two, null, false, component);
  }

  public static TocwalletActivityAddCardStepTwoBinding bind(@NonNull View view) {
    // Binds a view that already came from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TocwalletActivityAddCardStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TocwalletActivityAddCardStepTwoBinding)bind(component, view, R.layout.tocwallet_activity_add_card_step_two);
  }
}
