/*
 * Binds a PaymentBean to a payment row, whose three text views show the bean's createTime,
 * paymentBalance and statusStr strings. Views carrying binding expressions are found through their
 * layout tags, and the single plain view with an id is found through sViewsWithIds. Setting the
 * bean or invalidating raises a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under a lock, reads the bean once and writes all three texts.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;

import com.sf.trtms.component.tocwallet.BR;

public class TocwalletItemEntryPaymentBindingImpl extends TocwalletItemEntryPaymentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the hint view needs an id entry. Slots 1 to 3 hold views located by their
        // expression tags and slot 0 is the root, which gives the array length of 5 below.
        sViewsWithIds.put(R.id.tv_payment_amount_hint, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;

    public TocwalletItemEntryPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TocwalletItemEntryPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes tvPaymentAmount, slot 4 the hint and slot 1 tvPaymentDate, matching the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The status text has no field in the parent class, so it is kept here for executeBindings
        // to write.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Clearing these tags removes the binding markers that mapBindings used to locate the
        // views.
        this.tvPaymentAmount.setTag(null);
        this.tvPaymentDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The bean bit 0x1 stays clear until a bean is set,
                // and executeBindings tests both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the paymentBean id is handled. For any other id nothing is stored and false is
        // returned.
        if (BR.paymentBean == variableId) {
            setPaymentBean((com.sf.trtms.component.tocwallet.bean.AccountStayEntryDetailBean.PaymentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentBean(@Nullable com.sf.trtms.component.tocwallet.bean.AccountStayEntryDetailBean.PaymentBean PaymentBean) {
        // The bean is stored before the flag is raised, so the pass that sees the flag reads this
        // bean.
        this.mPaymentBean = PaymentBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that paymentBean changed, then schedules the text
        // update.
        notifyPropertyChanged(BR.paymentBean);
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
            // Snapshot and clear happen in one locked step. A set arriving after this point raises
            // a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so all three texts come from the same bean even if
        // the setter runs meanwhile.
        com.sf.trtms.component.tocwallet.bean.AccountStayEntryDetailBean.PaymentBean paymentBean = mPaymentBean;
        java.lang.String paymentBeanCreateTime = null;
        java.lang.String paymentBeanPaymentBalance = null;
        java.lang.String paymentBeanStatusStr = null;

        // Mask 0x3 covers both the bean bit and the invalidate bit. Example: after construction
        // the flags are 0x2, setPaymentBean makes them 0x3, and 0x3 & 0x3 is nonzero, so the
        // getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the three strings stay null, and they are still written below.
                if (paymentBean != null) {
                    // read paymentBean.createTime
                    paymentBeanCreateTime = paymentBean.getCreateTime();
                    // read paymentBean.paymentBalance
                    paymentBeanPaymentBalance = paymentBean.getPaymentBalance();
                    // read paymentBean.statusStr
                    paymentBeanStatusStr = paymentBean.getStatusStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView3 receives the status, tvPaymentAmount the balance and tvPaymentDate the
            // creation time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, paymentBeanStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentAmount, paymentBeanPaymentBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentDate, paymentBeanCreateTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentBean
        flag 1 (0x2L): null
    flag mapping end*/
}
