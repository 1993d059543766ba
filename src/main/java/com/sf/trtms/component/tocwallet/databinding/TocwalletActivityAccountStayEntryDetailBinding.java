/*
 * Abstract data binding for the stay-entry detail layout. It exposes the four views that have ids
 * as public final fields and holds one bindable StayEntryDetailBean. The static inflate and bind
 * factories create the concrete binding through ViewDataBinding, using the default binding
 * component unless the deprecated overloads pass one explicitly. Writing the bean into views is
 * left to the subclass through setDetailBean.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.AccountStayEntryDetailBean;
import com.sf.trtms.lib.widget.NavigatorBar;

public abstract class TocwalletActivityAccountStayEntryDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llOrderId;
    @NonNull
    public final NavigatorBar navigatorBar;
    @NonNull
    public final RecyclerView rvDeduction;
    @NonNull
    public final TextView tvDeductionOrderId;
    /**
     * This field is written by the subclass's setDetailBean and read back by getDetailBean; it
     * stays null until a bean is set.
     */
    @Bindable
    public AccountStayEntryDetailBean.StayEntryDetailBean mDetailBean;

    /**
     * The views arrive already found in the inflated tree and are stored as given; the local field
     * count goes straight to ViewDataBinding.
     */
    public TocwalletActivityAccountStayEntryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                             , LinearLayout llOrderId
                                                             , NavigatorBar navigatorBar
                                                             , RecyclerView rvDeduction
                                                             , TextView tvDeductionOrderId
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llOrderId = llOrderId;
        this.navigatorBar = navigatorBar;
        this.rvDeduction = rvDeduction;
        this.tvDeductionOrderId = tvDeductionOrderId;
    }

    /**
     * Implementations must store the bean and schedule a rebind; null is allowed and clears the
     * bound texts on the next pass.
     */
    public abstract void setDetailBean(@Nullable AccountStayEntryDetailBean.StayEntryDetailBean detailBean);

    @Nullable
    public AccountStayEntryDetailBean.StayEntryDetailBean getDetailBean() {
        return mDetailBean;
    }

    /**
     * Passes DataBindingUtil's default component, so this and the deprecated four-argument form
     * build the same binding when given the default.
     */
    @NonNull
    public static TocwalletActivityAccountStayEntryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TocwalletActivityAccountStayEntryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The layout resource fixes which binding class inflateInternal creates, which is why the
        // cast to this type holds.
        return ((TocwalletActivityAccountStayEntryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tocwallet_activity_account_stay_entry_detail, root, attachToParent, bindingComponent));
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view tree itself.
     */
    @NonNull
    public static TocwalletActivityAccountStayEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TocwalletActivityAccountStayEntryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((TocwalletActivityAccountStayEntryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tocwallet_activity_account_stay_entry_detail, null, false, bindingComponent));
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static TocwalletActivityAccountStayEntryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TocwalletActivityAccountStayEntryDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TocwalletActivityAccountStayEntryDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.tocwallet_activity_account_stay_entry_detail);
    }
}
