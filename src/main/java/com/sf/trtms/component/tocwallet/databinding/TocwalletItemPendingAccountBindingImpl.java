/*
 * Fills one pending-account row from a PendingAccountListBean: title, creation time, amount, a
 * formatted mission-finished time, a formatted expected-income date, a remark and a navigation
 * arrow image. Setting the bean or calling invalidateAll sets bits in mDirtyFlags and calls
 * requestRebind. executeBindings later snapshots and clears those flags under the object's lock.
 * If bit 0x1 or 0x2 was set, it reads every getter once and pushes text and visibility to all
 * views. Optional lines show only when their source string is non-empty and otherwise become GONE,
 * while the arrow uses INVISIBLE so it keeps its space.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.PendingAccountListBean;

import com.sf.trtms.component.tocwallet.BR;

public class TocwalletItemPendingAccountBindingImpl extends TocwalletItemPendingAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the divider and the water-bill container to slots 8 and 9 of the ten-slot array
        // that mapBindings builds; slots 0 to 7 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_divider, 8);
        sViewsWithIds.put(R.id.ll_water_bill, 9);
    }
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x2. Bit 0x1 means the bean changed and 0x2 means a full refresh; executeBindings acts when
     * either is set.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView7;

    public TocwalletItemPendingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: 0 root, 1 title, 2 create time, 3 mission finished, 4 estimate income, 5
     * remark, 6 amount, 7 arrow image, 8 divider, 9 water-bill container. A mismatch would cast
     * the wrong view or throw ClassCastException.
     */
    public TocwalletItemPendingAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (TextView) bindings[2]
            , (View) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views. setRootTag then ties this binding
        // to the root view, and invalidateAll queues the first pass so a new row is filled even
        // before any bean is set.
        this.mboundView0.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvEstimateIncome.setTag(null);
        this.tvMissionFinished.setTag(null);
        this.tvRemark.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWaterBill.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still makes
        // executeBindings refresh every view.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag counts as pending, including the initial -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.pendingAccount; any other id is ignored and reported as false.
        // A value of another type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.pendingAccount == variableId) {
            setPendingAccount((PendingAccountListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPendingAccount(@Nullable PendingAccountListBean PendingAccount) {
        // The field is written first so the scheduled executeBindings reads the new bean. Then 0x1
        // is marked under the lock, observers of the bindable property are notified, and a rebind
        // is requested.
        this.mPendingAccount = PendingAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pendingAccount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside one lock means a concurrent setter either lands
        // before the snapshot or leaves its bit for the next pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pendingAccountGetTransactionCompletionTime = null;
        java.lang.String tvEstimateIncomeResourcesGetStringTocwalletExpectIncomeTimeIsPendingAccountGetWithdrawDate = null;
        // Reads the field once so that all getters in this pass come from the same bean.
        PendingAccountListBean pendingAccount = mPendingAccount;
        boolean pendingAccountGetCanNavigateTrue = false;
        java.lang.String tvMissionFinishedResourcesGetStringTocwalletMissionFinishedTimeIsPendingAccountGetTransactionCompletionTime = null;
        int pendingAccountGetCanNavigateTrueMboundView7VISIBLEMboundView7INVISIBLE = 0;
        java.lang.String pendingAccountGetAmount = null;
        boolean pendingAccountGetTransactionCompletionTimeEMPTY = false;
        int pendingAccountGetTransactionCompletionTimeEMPTYTvMissionFinishedVISIBLETvMissionFinishedGONE = 0;
        boolean pendingAccountGetWithdrawDateEMPTY = false;
        int pendingAccountGetWithdrawDateEMPTYTvEstimateIncomeVISIBLETvEstimateIncomeGONE = 0;
        int pendingAccountGetRemarkEMPTYTvRemarkVISIBLETvRemarkGONE = 0;
        boolean pendingAccountGetRemarkEMPTY = false;
        int tvCreateTimeVISIBLETvCreateTimeEMPTY = 0;
        boolean pendingAccountGetCreateTimeEMPTY = false;
        java.lang.String pendingAccountGetWithdrawDate = null;
        java.lang.String pendingAccountGetRemark = null;
        java.lang.String pendingAccountGetTitle = null;
        java.lang.String pendingAccountGetCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and canNavigate stays false. The arrow
                // then becomes INVISIBLE, each optional line GONE, and the remaining texts empty.
                if (pendingAccount != null) {
                    // read pendingAccount.transactionCompletionTime
                    pendingAccountGetTransactionCompletionTime = pendingAccount.getTransactionCompletionTime();
                    // read pendingAccount.canNavigate
                    pendingAccountGetCanNavigateTrue = pendingAccount.canNavigate();
                    // read pendingAccount.amount
                    pendingAccountGetAmount = pendingAccount.getAmount();
                    // read pendingAccount.withdrawDate
                    pendingAccountGetWithdrawDate = pendingAccount.getWithdrawDate();
                    // read pendingAccount.remark
                    pendingAccountGetRemark = pendingAccount.getRemark();
                    // read pendingAccount.title
                    pendingAccountGetTitle = pendingAccount.getTitle();
                    // read pendingAccount.createTime
                    pendingAccountGetCreateTime = pendingAccount.getCreateTime();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(pendingAccountGetCanNavigateTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Formats the completion time into the string resource even when it is empty or null;
            // that text is visible only when the emptiness check below finds the time non-empty.
            tvMissionFinishedResourcesGetStringTocwalletMissionFinishedTimeIsPendingAccountGetTransactionCompletionTime = tvMissionFinished.getResources().getString(R.string.tocwallet_mission_finished_time_is, pendingAccountGetTransactionCompletionTime);

            pendingAccountGetTransactionCompletionTimeEMPTY = TextUtils.isEmpty(pendingAccountGetTransactionCompletionTime);

            pendingAccountGetTransactionCompletionTimeEMPTYTvMissionFinishedVISIBLETvMissionFinishedGONE = pendingAccountGetTransactionCompletionTimeEMPTY ? View.GONE : View.VISIBLE;

            // INVISIBLE rather than GONE keeps the arrow's width, so the row keeps the same layout
            // whether or not the entry can navigate.
            pendingAccountGetCanNavigateTrueMboundView7VISIBLEMboundView7INVISIBLE = pendingAccountGetCanNavigateTrue ? View.VISIBLE : View.INVISIBLE;

            pendingAccountGetWithdrawDateEMPTY = TextUtils.isEmpty(pendingAccountGetWithdrawDate);

            // Example: a withdrawDate of "" gives GONE and hides the expected-income text. A
            // non-empty date gives VISIBLE, with the date inserted into
            // tocwallet_expect_income_time_is.
            pendingAccountGetWithdrawDateEMPTYTvEstimateIncomeVISIBLETvEstimateIncomeGONE = pendingAccountGetWithdrawDateEMPTY ? View.GONE : View.VISIBLE;

            tvEstimateIncomeResourcesGetStringTocwalletExpectIncomeTimeIsPendingAccountGetWithdrawDate = tvEstimateIncome.getResources().getString(R.string.tocwallet_expect_income_time_is, pendingAccountGetWithdrawDate);

            // A null remark counts as empty under TextUtils.isEmpty, so the remark line is GONE.
            pendingAccountGetRemarkEMPTYTvRemarkVISIBLETvRemarkGONE = TextUtils.isEmpty(pendingAccountGetRemark) ? View.GONE : View.VISIBLE;

            pendingAccountGetRemarkEMPTY = TextUtils.isEmpty(pendingAccountGetRemark);

            pendingAccountGetCreateTimeEMPTY = TextUtils.isEmpty(pendingAccountGetCreateTime);

            if ((dirtyFlags & 0x3L) != 0) {
                if(pendingAccountGetTransactionCompletionTimeEMPTY) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(pendingAccountGetRemarkEMPTY) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(pendingAccountGetCreateTimeEMPTY) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Despite the local's name, an empty creation time gives GONE and a non-empty one
            // gives VISIBLE.
            tvCreateTimeVISIBLETvCreateTimeEMPTY = pendingAccountGetCreateTimeEMPTY ? View.GONE : View.VISIBLE;

            if ((dirtyFlags & 0x3L) != 0) {
                if(!pendingAccountGetWithdrawDateEMPTY) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // Every pass sets both visibility and text for each bound view. The amount is shown
            // exactly as getAmount returns it, with no formatting here.
            this.mboundView7.setVisibility(pendingAccountGetCanNavigateTrueMboundView7VISIBLEMboundView7INVISIBLE);
            this.tvCreateTime.setVisibility(tvCreateTimeVISIBLETvCreateTimeEMPTY);
            TextViewBindingAdapter.setText(this.tvCreateTime, pendingAccountGetCreateTime);
            TextViewBindingAdapter.setText(this.tvEstimateIncome, tvEstimateIncomeResourcesGetStringTocwalletExpectIncomeTimeIsPendingAccountGetWithdrawDate);
            this.tvEstimateIncome.setVisibility(pendingAccountGetWithdrawDateEMPTYTvEstimateIncomeVISIBLETvEstimateIncomeGONE);
            TextViewBindingAdapter.setText(this.tvMissionFinished, tvMissionFinishedResourcesGetStringTocwalletMissionFinishedTimeIsPendingAccountGetTransactionCompletionTime);
            this.tvMissionFinished.setVisibility(pendingAccountGetTransactionCompletionTimeEMPTYTvMissionFinishedVISIBLETvMissionFinishedGONE);
            this.tvRemark.setVisibility(pendingAccountGetRemarkEMPTYTvRemarkVISIBLETvRemarkGONE);
            TextViewBindingAdapter.setText(this.tvRemark, pendingAccountGetRemark);
            TextViewBindingAdapter.setText(this.tvTitle, pendingAccountGetTitle);
            TextViewBindingAdapter.setText(this.tvWaterBill, pendingAccountGetAmount);
        }
    }
}
