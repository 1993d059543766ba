/*
 * Serves TocWalletRedemptionActivity with two requests: a guarantee check sent with an order
 * number, password and accountType 2, whose result is shown as a drawback result, and paged
 * guarantee flow records for one account. Both log failures under TAG, show the loading indicator
 * around the call (the flow page only when asked) and add their subscriptions to the presenter's
 * disposables.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.trtms.component.tocwallet.contract.WalletGuaranteeListContract;
import com.sf.trtms.component.tocwallet.model.WalletGuaranteeFlowListModel;
import com.sf.trtms.component.tocwallet.view.TocWalletRedemptionActivity;
import com.sf.trtms.lib.logger.Logger;

import app.util.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class WalletGuaranteeFlowListPresenter extends WalletGuaranteeListContract.Presenter<TocWalletRedemptionActivity, WalletGuaranteeFlowListModel> {
    public static final String TAG = "WalletGuaranteeFlowListPresenter";


    @Override
    public void loadGuaranteeFlows(String paymentOrderNumber, String password) {
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("orderId", paymentOrderNumber);
        params.put("password", password);
        params.put("accountType", 2);

        Disposable disposable = model.checkGuarantee(params)
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(d -> view.showLoading())
                .subscribe(result -> {
                    view.showDrawbackResult(result);
                }, throwable -> {
                    Logger.e(TAG, throwable);
                    // The error code is filled in only for SfBusinessException, and the view
                    // receives it together with the message.
                    String code = "";
                    if (throwable instanceof SfBusinessException) {
                        code = ((SfBusinessException) throwable).getErrorCode();
                    }
                    view.showMessage(throwable.getMessage(), code);
                    view.hideLoading();
                }, () -> {
                    view.hideLoading();
                });
        disposables.add(disposable);
    }

    @Override
    public void loadFlowPage(boolean isFirst, boolean showLoading, long accountId, int pageNumber) {
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("accountId", accountId);
        // businessSources is sent as the string "2", while the other values are numbers.
        params.put("businessSources", "2");
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 10);

        Disposable disposable = model.queryGuaranteeFlows(params)
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(d -> {
                    // showLoading gates both showing here and hiding in the error and completion
                    // callbacks, so a call with false never touches the indicator.
                    if (showLoading) {
                        view.showLoading();
                    }
                })
                .subscribe(result -> {
                    view.showFlowList(isFirst, result);
                }, throwable -> {
                    Logger.e(TAG, throwable);

                    // isFirst is passed to both showFlowList and showRefreshResult, so the view
                    // can tell a first-page load from a later page.
                    view.showRefreshResult(isFirst, throwable.getMessage());
                    if (showLoading) {
                        view.hideLoading();
                    }
                }, () -> {
                    if (showLoading) {
                        view.hideLoading();
                    }
                });

        disposables.add(disposable);
    }
}
