/*
 * Declares the typed view handles and static entry points for the withdraw-progress row layout,
 * leaving the rebind logic to a concrete subclass. Every inflate and bind variant funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * tocwallet_item_withdraw_progress layout, then casts the result to this type. When no binding
 * component is given, the default component is supplied. The one bindable value,
 * mWithdrawProgress, is read here through a getter but written through the abstract setter.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.TocWalletWithdrawProgressBean;

public abstract class TocwalletItemWithdrawProgressBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDescribe;
    @NonNull
    public final TextView tvLogo;
    @NonNull
    public final TextView tvOperateTime;
    @NonNull
    public final TextView tvOperateType;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewTop;
    /**
     * Null until a progress bean is supplied; getWithdrawProgress returns it as is.
     */
    @Bindable
    public TocWalletWithdrawProgressBean mWithdrawProgress;

    /**
     * The six views arrive already resolved from the layout. The observable field count goes
     * straight to the parent, and the views are stored unchanged.
     */
    public TocwalletItemWithdrawProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   TextView tvDescribe, TextView tvLogo, TextView tvOperateTime, TextView tvOperateType,
                                                   View viewBottom, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescribe = tvDescribe;
        this.tvLogo = tvLogo;
        this.tvOperateTime = tvOperateTime;
        this.tvOperateType = tvOperateType;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    public static TocwalletItemWithdrawProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static TocwalletItemWithdrawProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from the withdraw-progress layout instead of
        // inflating a new one.
        return (TocwalletItemWithdrawProgressBinding) ViewDataBinding.bind(component, view, R.layout.tocwallet_item_withdraw_progress);
    }

    @NonNull
    public static TocwalletItemWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TocwalletItemWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static TocwalletItemWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root; when it is false, root
        // only supplies layout parameters.
        return (TocwalletItemWithdrawProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tocwallet_item_withdraw_progress, root, attachToRoot, component);
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static TocwalletItemWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the row is neither attached nor given parent layout
        // parameters.
        return (TocwalletItemWithdrawProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tocwallet_item_withdraw_progress, null, false, component);
    }

    @Nullable
    public TocWalletWithdrawProgressBean getWithdrawProgress() {
        return mWithdrawProgress;
    }

    /**
     * Each subclass decides whether storing a new bean also schedules a rebind.
     */
    public abstract void setWithdrawProgress(@Nullable TocWalletWithdrawProgressBean WithdrawProgress);
}
