/*
 * Shows one withdrawal's details: initData reads the order number from the intent and asks the
 * presenter for it, and showWithdrawDetail fills the header fields and the progress list. Errors
 * are shown as a toast and logged.
 */
package com.sf.trtms.component.tocwallet.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.TocWalletWithdrawProgressBean;
import com.sf.trtms.component.tocwallet.bean.WalletWithDrawDetail;
import com.sf.trtms.component.tocwallet.contract.TocWalletWithdrawDetailContract;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityWithdrawDetailBinding;
import com.sf.trtms.component.tocwallet.presenter.TocWalletWithdrawDetailPresenter;
import com.sf.trtms.component.tocwallet.view.adapter.WalletWithDrawListAdapter;
import com.sf.trtms.lib.base.base.DataBindingActivity;
import com.sf.trtms.lib.logger.Logger;

import d.j.i.c.j.util.ToastUtil;

import java.util.List;

/**
 * 提现详情
 */
public class TocWalletWithdrawDetailActivity extends DataBindingActivity<TocWalletWithdrawDetailPresenter, TocwalletActivityWithdrawDetailBinding> implements TocWalletWithdrawDetailContract.View {

    public static final String TAG = "TocWalletWithdrawDetail";
    public String orderNumber;

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_withdraw_detail;
    }

    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void bindEvents() {


    }

    @Override
    public void initData() {
        // Passed to the presenter as is, including null when the extra is absent.
        orderNumber = getIntent().getStringExtra("paymentOrderNumber");
        presenter.loadWithdrawDetail(orderNumber);

    }

    @Override
    public void initView() {
        initToolbar();
    }

    private void initToolbar() {
        navigatorBar.setTitle(R.string.tocwallet_withdraw_detail);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showLong(msg);
        Logger.d(TAG, msg);
    }

    @Override
    public void showWithdrawDetail(WalletWithDrawDetail walletWithDrawDetail) {
        // Both the detail and its head must be present; otherwise nothing on screen changes.
        if (walletWithDrawDetail != null && walletWithDrawDetail.withdrawalHead != null) {
            WalletWithDrawDetail.WithDrawHead withDrawHead = walletWithDrawDetail.withdrawalHead;
            binding.tvWithdrawMoney.setText(withDrawHead.paymentBalance);
            binding.tvAccount.setText(withDrawHead.bankAccountName);
            binding.tvBankNum.setText(withDrawHead.bankAccount);
            binding.tvBankName.setText(withDrawHead.openBank);
            binding.tvOrderNum.setText(withDrawHead.paymentOrderNumber);
            List<TocWalletWithdrawProgressBean> list = walletWithDrawDetail.withdrawalProgress;
            // Prepends a step with status -1 whose time is the head's createTime, putting the
            // order's creation before the server's progress steps.
            TocWalletWithdrawProgressBean firstObj = new TocWalletWithdrawProgressBean();
            firstObj.status = -1;
            firstObj.orderEndTime = withDrawHead.createTime;
            list.add(0, firstObj);
            binding.rvWithdrawProgress.setLayoutManager(new LinearLayoutManager(this));
            // withdrawalProgress is the same list object as list, so the adapter sees the
            // prepended step.
            WalletWithDrawListAdapter walletWithDrawListAdapter = new WalletWithDrawListAdapter(walletWithDrawDetail.withdrawalProgress).setContext(this);
            binding.rvWithdrawProgress.setAdapter(walletWithDrawListAdapter);
        }
    }
}
