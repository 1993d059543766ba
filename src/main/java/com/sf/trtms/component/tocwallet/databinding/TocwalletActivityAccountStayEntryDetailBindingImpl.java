/*
 * Concrete binding for the stay-entry detail layout. It finds every view once, holds the bound
 * bean, and copies the bean's strings into the views when a rebind runs. setDetailBean and
 * invalidateAll each mark a bit in mDirtyFlags and request a rebind. executeBindings then reads
 * and clears those bits under the same lock and, if either is set, rewrites every text and the
 * date row's visibility in one pass. Nothing is observed field by field, so only a new bean or a
 * full invalidation causes an update.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.AccountStayEntryDetailBean;
import com.sf.trtms.lib.widget.NavigatorBar;

import com.sf.trtms.component.tocwallet.BR;

public class TocwalletActivityAccountStayEntryDetailBindingImpl extends TocwalletActivityAccountStayEntryDetailBinding {
    /**
     * The layout includes no other layouts, so no include table is needed.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by android id rather than by binding tag; the static block fills it with
     * the array slots the constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    /**
     * Bit 1 means a new bean was set and bit 2 means a full invalidation. Starting at all ones is
     * only briefly true, because the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public TocwalletActivityAccountStayEntryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots. Slots 0 to 8 are the tagged bound views, slot 9 is the order id
        // text, and slots 10 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public TocwalletActivityAccountStayEntryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 to 12 feed the base class's public view fields. Their casts only hold while the
        // static block maps the navigator bar to 10, the order id row to 11 and the list to 12.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (NavigatorBar) bindings[10], (RecyclerView) bindings[12], (TextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that let mapBindings find this view, leaving the
        // view's tag unused afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDeductionOrderId.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view even if no bean is ever set. With a null bean
        // all texts become null, and the date row is hidden because TextUtils.isEmpty(null) is
        // true.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bean bit is replaced by bit 2. Mask 3
            // in executeBindings still catches it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only BR.detailBean is accepted; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.detailBean == variableId) {
            this.setDetailBean((AccountStayEntryDetailBean.StayEntryDetailBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDetailBean(@Nullable AccountStayEntryDetailBean.StayEntryDetailBean DetailBean) {
        // The bean is stored before the dirty bit is set, so the scheduled rebind reads the new
        // value.
        this.mDetailBean = DetailBean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Observers of the binding are told the property changed, and requestRebind schedules
        // executeBindings rather than running it here.
        this.notifyPropertyChanged(BR.detailBean);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered, and returning false
        // means a field change never marks the binding dirty.
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        String tvDeductionDate = null;
        // The flags are copied and cleared under the lock. A setDetailBean arriving mid-pass sets
        // its bit again and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AccountStayEntryDetailBean.StayEntryDetailBean detailBean = this.mDetailBean;
        String deductionAmountP = null;
        String tvDeductionOrderIDTag = null;
        String tvDeductionStatus = null;
        String tvDeductionMethod = null;
        String tvDeductionAmountStay = null;
        String tvDeductionAmount = null;
        String tvDeductionOrderID = null;
        int dateTag = 0;
        // Mask 3 tests bits 1 and 2 together. For example, after only setDetailBean the flags are
        // 1 and 1 & 3 is 1, so the strings are recomputed.
        if ((dirtyFlags & 3L) != 0L) {
            // A null bean leaves every string null, so the write step below clears each text
            // instead of keeping old values.
            if (detailBean != null) {
                tvDeductionDate = detailBean.getDeductDate();
                tvDeductionOrderID = detailBean.getBusinessOrderNumber();
                tvDeductionStatus = detailBean.getStatusStr();
                tvDeductionAmount = detailBean.getDeductOrderNumber();
                tvDeductionAmountStay = detailBean.getOddAmount();
                tvDeductionMethod = detailBean.getDeductTypeStr();
                tvDeductionOrderIDTag = detailBean.getOriginalAmount();
                deductionAmountP = detailBean.getHaveDeductedAmount();
            }

            boolean tvDeductionDateTag = TextUtils.isEmpty(tvDeductionDate);
            if ((dirtyFlags & 3L) != 0L) {
                if (tvDeductionDateTag) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // the date row is hidden when there is no deduction date
            dateTag = tvDeductionDateTag ? 8 : 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // mboundView1 to 5 get the odd amount, original amount, deducted amount, status text
            // and deduction type. mboundView7 gets the date, mboundView8 gets
            // getDeductOrderNumber, and tvDeductionOrderId gets getBusinessOrderNumber.
            TextViewBindingAdapter.setText(this.mboundView1, tvDeductionAmountStay);
            TextViewBindingAdapter.setText(this.mboundView2, tvDeductionOrderIDTag);
            TextViewBindingAdapter.setText(this.mboundView3, deductionAmountP);
            TextViewBindingAdapter.setText(this.mboundView4, tvDeductionStatus);
            TextViewBindingAdapter.setText(this.mboundView5, tvDeductionMethod);
            // 8 and 0 are View.GONE and View.VISIBLE. An empty or null date therefore removes the
            // row and the space it takes, rather than leaving a blank gap.
            this.mboundView6.setVisibility(dateTag);
            TextViewBindingAdapter.setText(this.mboundView7, tvDeductionDate);
            TextViewBindingAdapter.setText(this.mboundView8, tvDeductionAmount);
            TextViewBindingAdapter.setText(this.tvDeductionOrderId, tvDeductionOrderID);
        }

    }

    static {
        // These ids supply slots 10 to 12, which the constructor casts to the navigator bar, the
        // order id row and the deduction list.
        sViewsWithIds.put(R.id.navigator_bar, 10);
        sViewsWithIds.put(R.id.ll_order_id, 11);
        sViewsWithIds.put(R.id.rv_deduction, 12);
    }
}
