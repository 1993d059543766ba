/*
 * Fetches one withdrawal's details for TocWalletWithdrawDetailActivity: the given code is sent as
 * paymentOrderNumber, the loading indicator is shown on subscribe, and the detail bean or the
 * error message is handed to the view.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.trtms.component.tocwallet.contract.TocWalletWithdrawDetailContract;
import com.sf.trtms.component.tocwallet.model.TocWalletWithdrawDetailModel;
import com.sf.trtms.component.tocwallet.view.TocWalletWithdrawDetailActivity;
import com.sf.trtms.lib.logger.Logger;

import app.util.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class TocWalletWithdrawDetailPresenter extends TocWalletWithdrawDetailContract.Presenter<TocWalletWithdrawDetailActivity, TocWalletWithdrawDetailModel> {

    @Override
    public void loadWithdrawDetail(String tripCode) {
        HashMap<String, Object> params = new HashMap<>(1);
        // The argument is named tripCode but goes out under the paymentOrderNumber key.
        params.put("paymentOrderNumber", tripCode);

        Disposable disposable = model.queryWithdrawDetail(params)
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(d -> {
                    view.showLoading();
                })
                .subscribe(bean -> {
                    view.showWithdrawDetail(bean);
                }, throwable -> {
                    Logger.e(TocWalletWithdrawDetailPresenter.class.getSimpleName(), throwable);
                    view.showError(throwable.getMessage());
                    view.hideLoading();
                }, () -> {
                    view.hideLoading();
                });
        disposables.add(disposable);
    }
}
