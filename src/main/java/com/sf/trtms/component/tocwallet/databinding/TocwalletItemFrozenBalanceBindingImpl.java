/*
 * Turns one frozen-balance flow record into the text and visibility of a list row. setItem stores
 * the record, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later snapshots and clears the flags under the lock, reads every field of the
 * record and writes all views in one pass whenever either bit is set. Bits from 0x4 upward are
 * scratch marks for branches taken within one pass, and 0x20 is the only one read back. The dirty
 * flags are the state shared between the setters and the binding pass.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sf.trtms.component.tocwallet.R;

import com.sf.trtms.component.tocwallet.BR;

public class TocwalletItemFrozenBalanceBindingImpl extends TocwalletItemFrozenBalanceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but receive no values get fixed slots 9 to 11. Slots 0 to 8 hold the
        // root, the text views and the image that the pass writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_flow_info, 9);
        sViewsWithIds.put(R.id.ll_water_bill, 10);
        sViewsWithIds.put(R.id.tv_divider, 11);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView8;

    public TocwalletItemFrozenBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TocwalletItemFrozenBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means there are no observed objects for onFieldChange. Slots
        // map to parameters by position, for example slot 2 becomes tvErrorMassage and slot 1
        // becomes tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvErrorMassage.setTag(null);
        this.tvEstimateUnfreeze.setTag(null);
        this.tvMissionFinished.setTag(null);
        this.tvReceiptTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUnfreezeTime.setTag(null);
        this.tvWaterBill.setTag(null);
        setRootTag(root);
        // Forces the first pass to run even before any record is set. With no record every string
        // is null, so the error, unfreeze, mission and receipt lines start GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it drops any pending 0x1. Either bit satisfies
                // the 0x3 checks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setItem or invalidateAll and the next executeBindings, which zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is accepted. Any other id leaves the binding untouched and
        // returns false.
        if (BR.item == variableId) {
            setItem((com.sf.trtms.component.tocwallet.bean.FlowListBean.AccountFlowBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.sf.trtms.component.tocwallet.bean.FlowListBean.AccountFlowBean Item) {
        // The field is written before the flag and the rebind request, so the scheduled pass reads
        // the new record. notifyPropertyChanged informs listeners registered on this binding.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the lock. A setItem arriving during the pass then
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sf.trtms.component.tocwallet.bean.FlowListBean.AccountFlowBean item = mItem;
        java.lang.String itemFreezingOperateAmountStr = null;
        java.lang.String itemEstimateUnfreezeTextExpectedThawingTime = null;
        java.lang.String itemTitle = null;
        java.lang.String itemErrorMsg = null;
        int errorMagIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String tvEstimateUnfreezeResourcesGetStringTocwalletExpectUnfrozenTimeIsItemExpectedThawingTime = null;
        java.lang.String itemCreateTime = null;
        int tvUnfreezeTimeAndroidViewVisibilityGONE = 0;
        boolean errorMagIsEmpty = false;
        boolean createTimeIsEmpty = false;
        boolean itemCanNavigate = false;
        java.lang.String itemTradeDate = null;
        java.lang.String tvMissionFinishedResourcesGetStringTocwalletMissionFinishedTimeIsItemTradeDate = null;
        java.lang.String itemReceiptDeadline = null;
        boolean isEmptyTradeDateAndroidStringEmpty = false;
        boolean isEmptyReceiptDeadlineEmpty = false;
        java.lang.String tvReceiptTimeResourcesGetStringTocwalletReceiptTimeItemReceiptDeadline = null;
        int tradeDateAndroidViewVisibilityGONE = 0;
        int itemCanNavigateViewVISIBLEViewINVISIBLE = 0;
        int isEmptyEstimateUnfreezeAndroidViewVisibilityGON = 0;
        int receiptDeadlineAndroidViewVisibilityGONE = 0;
        boolean expectedThawingTimeIsNotEmpty = false;
        boolean showEstimateUnfreeze = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null record every string stays null and every boolean false.
                // TextUtils.isEmpty then treats each optional field as empty, and canNavigate
                // false makes the icon INVISIBLE.
                if (item != null) {
                    // read item.freezingOperateAmountStr
                    itemFreezingOperateAmountStr = item.getFreezingOperateAmountStr();
                    // read item.expectedThawingTime
                    itemEstimateUnfreezeTextExpectedThawingTime = item.getExpectedThawingTime();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.errorMsg
                    itemErrorMsg = item.getErrorMsg();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.canNavigate
                    itemCanNavigate = item.canNavigate();
                    // read item.tradeDate
                    itemTradeDate = item.getTradeDate();
                    // read item.receiptDeadline
                    itemReceiptDeadline = item.getReceiptDeadline();
                }
            // Records which canNavigate branch was taken. Neither 0x200 nor 0x100 is tested
            // afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCanNavigate) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read tvEstimateUnfreeze.getResources().getString(R.string.tocwallet_expect_unfrozen_time_is, itemEstimateUnfreezeTextExpectedThawingTime)
            tvEstimateUnfreezeResourcesGetStringTocwalletExpectUnfrozenTimeIsItemExpectedThawingTime = tvEstimateUnfreeze.getResources().getString(R.string.tocwallet_expect_unfrozen_time_is, itemEstimateUnfreezeTextExpectedThawingTime);
            // read TextUtils.isEmpty(itemErrorMsg)
            errorMagIsEmpty = android.text.TextUtils.isEmpty(itemErrorMsg);
            // read TextUtils.isEmpty(itemCreateTime)
            createTimeIsEmpty = android.text.TextUtils.isEmpty(itemCreateTime);
            // read itemCanNavigate ? View.VISIBLE : View.INVISIBLE
            itemCanNavigateViewVISIBLEViewINVISIBLE = ((itemCanNavigate) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read tvMissionFinished.getResources().getString(R.string.tocwallet_mission_finished_time_is, itemTradeDate)
            tvMissionFinishedResourcesGetStringTocwalletMissionFinishedTimeIsItemTradeDate = tvMissionFinished.getResources().getString(R.string.tocwallet_mission_finished_time_is, itemTradeDate);
            // read TextUtils.isEmpty(itemTradeDate)
            isEmptyTradeDateAndroidStringEmpty = android.text.TextUtils.isEmpty(itemTradeDate);
            // read tvReceiptTime.getResources().getString(R.string.tocwallet_receipt_time, itemReceiptDeadline)
            tvReceiptTimeResourcesGetStringTocwalletReceiptTimeItemReceiptDeadline = tvReceiptTime.getResources().getString(R.string.tocwallet_receipt_time, itemReceiptDeadline);
            // read TextUtils.isEmpty(itemReceiptDeadline)
            isEmptyReceiptDeadlineEmpty = android.text.TextUtils.isEmpty(itemReceiptDeadline);
            // An error message that is non-empty shows tvErrorMassage with that text. An empty or
            // null message makes it GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(errorMagIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Bit 0x20, set when the create time is empty, is what gates reading the expected
            // thawing time below. When a create time exists, that check is skipped and stays
            // false.
            if((dirtyFlags & 0x3L) != 0) {
                if(createTimeIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // The mission-finished string is formatted in every case, but the view is GONE when
            // tradeDate is empty or null.
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyTradeDateAndroidStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The receipt deadline line follows the same rule, hidden when receiptDeadline is
            // empty or null.
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyReceiptDeadlineEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read errorMagIsEmpty ? View.GONE : View.VISIBLE
            errorMagIsEmptyViewGONEViewVISIBLE = ((errorMagIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read createTimeIsEmpty ? View.GONE : View.VISIBLE
            tvUnfreezeTimeAndroidViewVisibilityGONE = ((createTimeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isEmptyTradeDateAndroidStringEmpty ? View.GONE : View.VISIBLE
            tradeDateAndroidViewVisibilityGONE = ((isEmptyTradeDateAndroidStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isEmptyReceiptDeadlineEmpty ? View.GONE : View.VISIBLE
            receiptDeadlineAndroidViewVisibilityGONE = ((isEmptyReceiptDeadlineEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: an empty createTime with a non-empty expectedThawingTime gives true here, so
        // tvEstimateUnfreeze becomes VISIBLE while tvUnfreezeTime is GONE. With a createTime
        // present, this block is skipped, the value stays false, and only tvUnfreezeTime shows.
        if ((dirtyFlags & 0x20L) != 0) {
            // read !TextUtils.isEmpty(itemEstimateUnfreezeTextExpectedThawingTime)
            expectedThawingTimeIsNotEmpty = !android.text.TextUtils.isEmpty(itemEstimateUnfreezeTextExpectedThawingTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the estimate is shown only while the create time is empty and a thawing time is known
            showEstimateUnfreeze = ((createTimeIsEmpty) ? (expectedThawingTimeIsNotEmpty) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(showEstimateUnfreeze) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read showEstimateUnfreeze ? View.VISIBLE : View.GONE
            isEmptyEstimateUnfreezeAndroidViewVisibilityGON = ((showEstimateUnfreeze) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every view is rewritten on each pass because there are no per-field bits. A change
        // inside the record is not observed, so the row refreshes only after setItem or
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            // INVISIBLE rather than GONE keeps the icon's space in the layout when navigation is
            // unavailable.
            this.mboundView8.setVisibility(itemCanNavigateViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMassage, itemErrorMsg);
            this.tvErrorMassage.setVisibility(errorMagIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEstimateUnfreeze, tvEstimateUnfreezeResourcesGetStringTocwalletExpectUnfrozenTimeIsItemExpectedThawingTime);
            this.tvEstimateUnfreeze.setVisibility(isEmptyEstimateUnfreezeAndroidViewVisibilityGON);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMissionFinished, tvMissionFinishedResourcesGetStringTocwalletMissionFinishedTimeIsItemTradeDate);
            this.tvMissionFinished.setVisibility(tradeDateAndroidViewVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiptTime, tvReceiptTimeResourcesGetStringTocwalletReceiptTimeItemReceiptDeadline);
            this.tvReceiptTime.setVisibility(receiptDeadlineAndroidViewVisibilityGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnfreezeTime, itemCreateTime);
            this.tvUnfreezeTime.setVisibility(tvUnfreezeTimeAndroidViewVisibilityGONE);
            // Unlike the lines above, the amount has no visibility rule and is shown as given.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaterBill, itemFreezingOperateAmountStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
