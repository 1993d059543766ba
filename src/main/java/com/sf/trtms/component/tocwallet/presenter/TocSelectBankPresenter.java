/*
 * Requests the bank list through the model with an empty parameter map, shows a loading indicator
 * while the request runs and passes the list or the failure message to the TocSelectBankActivity
 * view. The subscription is added to the presenter's disposables so it can be released with them.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.trtms.component.tocwallet.contract.TocSelectBankContract;
import com.sf.trtms.component.tocwallet.model.TocSelectBankModel;
import com.sf.trtms.component.tocwallet.view.TocSelectBankActivity;
import com.sf.trtms.lib.logger.Logger;

import app.util.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class TocSelectBankPresenter extends TocSelectBankContract.Presenter<TocSelectBankActivity, TocSelectBankModel> {
    public static final String TAG = "TocSelectBankPresenter";


    @Override
    public void loadBankList() {
        HashMap<String, Object> params = new HashMap<>(1);

        Disposable disposable = model.queryBankList(params)
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(d -> {
                    view.showLoading();
                })
                .subscribe(beanList -> {
                    view.showBankList(beanList);
                }, throwable -> {
                    Logger.e(TAG, throwable);
                    view.showError(throwable.getMessage());
                    view.hideLoading();
                }, () -> {
                    view.hideLoading();
                });
        disposables.add(disposable);
    }
}
