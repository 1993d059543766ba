package com.sf.trtms.component.tocwallet.presenter;

import com.sf.trtms.component.tocwallet.contract.TocSelectBankContract;
import com.sf.trtms.component.tocwallet.model.TocSelectBankModel;
import com.sf.trtms.component.tocwallet.view.TocSelectBankActivity;
import com.sf.trtms.lib.logger.Logger;

import app.util.RxUtil;

import e.a.r0.c_2;

import java.util.HashMap;

public class TocSelectBankPresenter extends TocSelectBankContract.Presenter<TocSelectBankActivity, TocSelectBankModel> {
    public static final String TAG = "TocSelectBankPresenter";


    /**
     * The request sends an empty parameter map.
     */
    @Override
    public void loadBankList() {
        HashMap<String, Object> params = new HashMap<>(1);

        c_2 disposable = model.queryBankList(params)
                .w0(RxUtil.observableTransformer())
                .e2(d -> {
                    // hideLoading runs when the subscription starts, and showLoading runs on both
                    // error and completion, so each request pairs one call with the other.
                    view.hideLoading();
                })
                .g6(beanList -> {
                    view.showBankList(beanList);
                }, throwable -> {
                    Logger.e(TAG, throwable);
                    view.showError(throwable.getMessage());
                    view.showLoading();
                }, () -> {
                    view.showLoading();
                });
        disposables.b(disposable);
    }
}
