/*
 * Fills one wallet transaction row from a FlowListBean.AccountFlowBean. It shows the trade type
 * from the title, the time from createTime, the amount from operateAmountStr, and an explanation
 * line whose visibility follows flowExplain and whose color follows errorMsg. setWallet sets flag
 * 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the lock,
 * computes values only when either bit is set, then writes every view in one block. A navigation
 * arrow is VISIBLE or INVISIBLE depending on canNavigate.
 */
package com.sf.trtms.component.tocwallet.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.FlowListBean;

import com.sf.trtms.component.tocwallet.BR;

public class TocwalletItemViewBalanceListBindingImpl extends TocwalletItemViewBalanceListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and 7 of the eight-slot array hold the bill-info and trade-money containers;
        // both are found by id and no value is bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bill_info, 6);
        sViewsWithIds.put(R.id.ll_trade_money, 7);
    }
    /**
     * -1 marks everything pending until the constructor's invalidateAll sets 0x2; executeBindings
     * does its work when bit 0x1 or 0x2 is present.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final ImageView mboundView5;

    public TocwalletItemViewBalanceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 root, 1 trade type, 2 trade time, 3 explanation, 4 money, 5 arrow image, 6 and
     * 7 the containers. Each cast must match the view type at that slot.
     */
    public TocwalletItemViewBalanceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvTradeExplain.setTag(null);
        this.tvTradeMoney.setTag(null);
        this.tvTradeTime.setTag(null);
        this.tvTradeType.setTag(null);
        // setRootTag ties this binding to its root view. invalidateAll queues the first pass, so
        // the row is filled even before a wallet is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags and drops a pending 0x1, which does no harm because 0x2 also
                // triggers a full refresh.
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
        // Only BR.wallet is accepted; other ids return false and leave the binding unchanged.
        boolean variableSet = true;
        if (BR.wallet == variableId) {
            setWallet((FlowListBean.AccountFlowBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWallet(@Nullable FlowListBean.AccountFlowBean Wallet) {
        // The field is written before the flag and the rebind so the scheduled pass reads the new
        // entry; notifyPropertyChanged lets observers of the bindable wallet property react.
        this.mWallet = Wallet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wallet);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a concurrent setWallet is either part of
        // this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String walletGetFlowExplain = null;
        boolean walletGetErrorMsgEMPTY = false;
        FlowListBean.AccountFlowBean wallet = mWallet;
        int tvTradeExplainAndroidColorWalletColor262626TvTradeExplainAndroidColorWalletColorMainText = 0;
        java.lang.String walletGetErrorMsg = null;
        java.lang.String walletGetTitle = null;
        boolean walletGetCanNavigateTrue = false;
        int walletGetCanNavigateTrueMboundView5VISIBLEMboundView5INVISIBLE = 0;
        boolean walletGetFlowExplainEMPTY = false;
        int walletGetFlowExplainEMPTYTvTradeExplainVISIBLETvTradeExplainGONE = 0;
        java.lang.String walletGetOperateAmountStr = null;
        java.lang.String walletGetCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null wallet leaves every value null and canNavigate false: the arrow turns
                // INVISIBLE, the explanation GONE and the other texts empty.
                if (wallet != null) {
                    // read wallet.canNavigate
                    walletGetCanNavigateTrue = wallet.canNavigate();
                    // read wallet.errorMsg
                    walletGetErrorMsg = wallet.getErrorMsg();
                    // read wallet.operateAmountStr
                    walletGetOperateAmountStr = wallet.getOperateAmountStr();
                    // read wallet.flowExplain
                    walletGetFlowExplain = wallet.getFlowExplain();
                    // read wallet.title
                    walletGetTitle = wallet.getTitle();
                    // read wallet.createTime
                    walletGetCreateTime = wallet.getCreateTime();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(walletGetCanNavigateTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            walletGetCanNavigateTrueMboundView5VISIBLEMboundView5INVISIBLE = walletGetCanNavigateTrue ? View.VISIBLE : View.INVISIBLE;

            // The explanation color depends on errorMsg, not on the explanation text. Example: an
            // errorMsg of null or "" picks wallet_color_262626, while a non-empty errorMsg picks
            // wallet_color_main_text.
            if ((dirtyFlags & 0x3L) != 0) {

                        // read TextUtils.isEmpty(wallet.errorMsg)
                        walletGetErrorMsgEMPTY = TextUtils.isEmpty(walletGetErrorMsg);
                if((dirtyFlags & 0x3L) != 0) {
                    if(walletGetErrorMsgEMPTY) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                        // read (TextUtils.isEmpty(wallet.errorMsg)) ? @color/wallet_color_262626 : @color/wallet_color_main_text
                        tvTradeExplainAndroidColorWalletColor262626TvTradeExplainAndroidColorWalletColorMainText = ((walletGetErrorMsgEMPTY) ? (getColorFromResource(tvTradeExplain, R.color.wallet_color_262626)) : (getColorFromResource(tvTradeExplain, R.color.wallet_color_main_text)));
            }
            // Example: a flowExplain of "" gives GONE, so the explanation line disappears
            // entirely; any non-empty text gives VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {

                        // read TextUtils.isEmpty(wallet.flowExplain)
                        walletGetFlowExplainEMPTY = TextUtils.isEmpty(walletGetFlowExplain);
                if((dirtyFlags & 0x3L) != 0) {
                    if(walletGetFlowExplainEMPTY) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                        // read TextUtils.isEmpty(wallet.flowExplain) ? View.GONE : View.VISIBLE
                        walletGetFlowExplainEMPTYTvTradeExplainVISIBLETvTradeExplainGONE = (walletGetFlowExplainEMPTY) ? (View.GONE) : (View.VISIBLE);
            }
        }

        // Every view is rewritten on each qualifying pass from values read from one entry, so a
        // reused row keeps nothing from the entry it showed before.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView5.setVisibility(walletGetCanNavigateTrueMboundView5VISIBLEMboundView5INVISIBLE);
            TextViewBindingAdapter.setText(this.tvTradeExplain, walletGetFlowExplain);
            this.tvTradeExplain.setTextColor(tvTradeExplainAndroidColorWalletColor262626TvTradeExplainAndroidColorWalletColorMainText);
            this.tvTradeExplain.setVisibility(walletGetFlowExplainEMPTYTvTradeExplainVISIBLETvTradeExplainGONE);
            TextViewBindingAdapter.setText(this.tvTradeMoney, walletGetOperateAmountStr);
            TextViewBindingAdapter.setText(this.tvTradeTime, walletGetCreateTime);
            TextViewBindingAdapter.setText(this.tvTradeType, walletGetTitle);
        }
    }
}
