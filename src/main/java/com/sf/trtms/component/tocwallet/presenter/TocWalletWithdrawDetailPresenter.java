package com.sf.trtms.component.tocwallet.presenter;

import com.sf.trtms.component.tocwallet.contract.TocWalletWithdrawDetailContract;
import com.sf.trtms.component.tocwallet.model.TocWalletWithdrawDetailModel;
import com.sf.trtms.component.tocwallet.view.TocWalletWithdrawDetailActivity;
import com.sf.trtms.lib.logger.Logger;

import app.util.RxUtil;

import e.a.r0.c_2;

import java.util.HashMap;

public class TocWalletWithdrawDetailPresenter extends TocWalletWithdrawDetailContract.Presenter<TocWalletWithdrawDetailActivity, TocWalletWithdrawDetailModel> {

    /**
     * tripCode is sent to the server as paymentOrderNumber.
     */
    @Override
    public void loadWithdrawDetail(String tripCode) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("paymentOrderNumber", tripCode);

        c_2 disposable = model.queryWithdrawDetail(params)
                .w0(RxUtil.observableTransformer())
                .e2(d -> {
                    // hideLoading runs at subscription, and the error and completion callbacks
                    // both call showLoading to close that pairing.
                    view.hideLoading();
                })
                .g6(bean -> {
                    view.showWithdrawDetail(bean);
                }, throwable -> {
                    // The log tag is taken from the class name rather than from a constant.
                    Logger.e(TocWalletWithdrawDetailPresenter.class.getSimpleName(), throwable);
                    view.showError(throwable.getMessage());
                    view.showLoading();
                }, () -> {
                    view.showLoading();
                });
        disposables.b(disposable);
    }
}
