/*
 * Binds one guarantee list row by pushing a nullable WalletGuaranteeListBean into a checkbox and
 * four text views, hiding the error text when the bean has no error message. State lives in the
 * mDirtyFlags bit set, which is guarded by synchronizing on this binding. setGuarantee sets bit
 * 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings later takes and clears
 * those bits; if either is set, it reads each bean field once and writes all five views. No field
 * is observed, so changes made inside the bean show only after another setGuarantee or
 * invalidateAll.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.sf.trtms.component.tocwallet.R;

import com.sf.trtms.component.tocwallet.BR;

public class TocwalletItemViewGuaranteeListBindingImpl extends TocwalletItemViewGuaranteeListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These two views are found by id rather than by binding tag. The values are their slots,
        // 6 and 7, in the eight-element array that mapBindings fills, and the constructor hands
        // those slots to the parent as the payment and status text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_guarantee_payment, 6);
        sViewsWithIds.put(R.id.tv_trade_status, 7);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x2, so the
     * first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    public TocwalletItemViewGuaranteeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                     @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TocwalletItemViewGuaranteeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.cbSelectOne.setTag(null);
        this.llGuaranteeDetail.setTag(null);
        this.tvGuaranteeMoney.setTag(null);
        this.tvTradeTime.setTag(null);
        this.tvTradeType.setTag(null);
        this.tvTradeUndone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. This has no effect on
            // binding, because 0x2 alone still passes the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the guarantee variable is known. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the id was not handled.
        if (BR.guarantee == variableId) {
            setGuarantee((com.sf.trtms.component.tocwallet.bean.WalletGuaranteeListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGuarantee(@Nullable com.sf.trtms.component.tocwallet.bean.WalletGuaranteeListBean Guarantee) {
        this.mGuarantee = Guarantee;
        synchronized (this) {
            // Marks the bean itself as changed. The lock pairs with the read-and-clear in
            // executeBindings, so a set that races a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guarantee);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step. Any set made while views are being
            // written then lands in fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvGuaranteePaxPaymentBalanceStr2 = null;
        boolean guaranteeIsSelectCbSelectOneChecked = false;
        java.lang.String guaranteeCreateTime = null;
        java.lang.String guaranteePaymentBalanceStr = null;
        java.lang.String tvTradeUndoneErrMsgAndroidStringPaxTradeResultMsgGuaranteeErrMsg = null;
        int tvTradeUndoneErrMsgAndroidViewVISIBLEAndroidViewGONE = 0;
        com.sf.trtms.component.tocwallet.bean.WalletGuaranteeListBean guarantee = mGuarantee;
        boolean androidTextTextUtilsIsEmptyTvTradeUndoneErrMsg = false;
        java.lang.String guaranteeSceneName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean every local keeps its default: null texts for time, type and error,
            // an unchecked box, and a hidden error view. The money text is still formatted, but
            // with a null argument.
            if (guarantee != null) {
                // read guarantee.createTime
                guaranteeCreateTime = guarantee.createTime;
                // read guarantee.paymentBalanceStr
                guaranteePaymentBalanceStr = guarantee.paymentBalanceStr;
                // read guarantee.isSelect
                guaranteeIsSelectCbSelectOneChecked = guarantee.isSelect;
                // read guarantee.sceneName
                guaranteeSceneName = guarantee.sceneName;
                // read guarantee.errMsg
                tvTradeUndoneErrMsgAndroidStringPaxTradeResultMsgGuaranteeErrMsg = guarantee.errMsg;
            }


            // payment balance formatted with its money unit
            tvGuaranteePaxPaymentBalanceStr2 = String.format(tvGuaranteeMoney.getResources().getString(R.string.tocwallet_money_with_unit), guaranteePaymentBalanceStr);


            // TextUtils.isEmpty is true for both null and an empty string. So an errMsg of null or
            // "" gives GONE, while an errMsg of "x" gives VISIBLE showing that text.
            androidTextTextUtilsIsEmptyTvTradeUndoneErrMsg = android.text.TextUtils.isEmpty(tvTradeUndoneErrMsgAndroidStringPaxTradeResultMsgGuaranteeErrMsg);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidTextTextUtilsIsEmptyTvTradeUndoneErrMsg) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // hide the error text when there is no error message
            tvTradeUndoneErrMsgAndroidViewVISIBLEAndroidViewGONE = androidTextTextUtilsIsEmptyTvTradeUndoneErrMsg ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views are written together whenever either flag bit is set; there is no
            // tracking per field.
            CompoundButtonBindingAdapter.setChecked(this.cbSelectOne, guaranteeIsSelectCbSelectOneChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuaranteeMoney, tvGuaranteePaxPaymentBalanceStr2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeTime, guaranteeCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeType, guaranteeSceneName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeUndone, tvTradeUndoneErrMsgAndroidStringPaxTradeResultMsgGuaranteeErrMsg);
            this.tvTradeUndone.setVisibility(tvTradeUndoneErrMsgAndroidViewVISIBLEAndroidViewGONE);
        }
    }
}
