/*
 * Issues the two network calls behind the common payment screen: one loads the payment methods
 * available for a scene, the other submits the payment. Both requests pass through RxUtil's
 * transformer and send their results back to the view. Each Disposable is added to the inherited
 * disposables collection, so it can be disposed together with the presenter.
 */
package com.sf.walletlibrary.presenter;

import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.trtms.lib.base.mvp.EmptyContact;
import com.sf.trtms.lib.logger.Logger;
import com.sf.walletlibrary.bean.CommonPayResult;
import com.sf.walletlibrary.bean.PayMethodBalanceResult;
import com.sf.walletlibrary.contract.CommonPayContract;

import app.net.SfRequestManager;
import app.util.ArrayUtil;
import app.util.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONObject;

public class CommonPayPresenter extends CommonPayContract.Presenter<CommonPayContract.CommonPayView, EmptyContact.EmptyModel> {
    public static final String TAG = "CommonPayPresenter";

    @Override
    public void selectPayMethod(int sceneType) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("sceneType", sceneType);
        Disposable disposable = SfRequestManager.getInstance()
                .postObjectJsonList("/bill-personal/accountBalanceService/queryBalanceByScene", params, PayMethodBalanceResult.class)
                .compose(RxUtil.observableTransformer())
                .subscribe(result -> {
                    // An empty or missing list leaves the view untouched, so no payment option
                    // appears; failures are only logged and nothing is shown to the user.
                    if (!ArrayUtil.isListEmpty(result)) {
                        view.showPayMethods(result);
                    }
                }, e -> {
                    Logger.e(TAG, e);
                });
        disposables.add(disposable);
    }

    @Override
    public void handlePayInfo(JSONObject params) {

        // Parameters go out as a JSON string; loading is shown on subscribe and hidden by
        // doAfterTerminate after either success or error.
        Disposable disposable = SfRequestManager.getInstance().postJsonAs("/bill-pay/ylscPayService/advancePay", params.toString(), CommonPayResult.class)
                .doOnSubscribe(s -> view.showLoading())
                .compose(RxUtil.observableTransformer())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(result -> {
                    view.showPayResult(result);
                }, e2 -> {
                    Logger.e(TAG, e2);
                    // Errors that are not business exceptions, such as network failures, keep an
                    // empty code, which the view does not treat as a password error.
                    String code = "";
                    if (e2 instanceof SfBusinessException) {
                        SfBusinessException businessException = (SfBusinessException) e2;
                        code = businessException.getErrorCode();
                    }
                    // 通用密码校验
                    view.showPasswordCheck(e2.getMessage(), code);
                });

        disposables.add(disposable);
    }

}
