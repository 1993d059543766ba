/*
 * Runs the company card binding steps through SfRequestManager. loadBindingInfo fetches binding
 * info by id, submitCard posts the card as a request body, and bindCard checks an authAmount for
 * an id. Each chain shows loading on subscribe, composes RxUtil's transformer, hides loading after
 * termination and adds its subscription to disposables. Failures are logged under LOG_TAG and
 * reported by showVerifyMessage, a toast or showError, depending on the step.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.trtms.component.tocwallet.bean.BindingCardInfo;
import com.sf.trtms.component.tocwallet.bean.EntAddCardResultBean;
import com.sf.trtms.component.tocwallet.bean.EntAddCardSubmitBean;
import com.sf.trtms.component.tocwallet.contract.EntAddBankCardContract;
import com.sf.trtms.lib.base.mvp.EmptyContact;
import com.sf.trtms.lib.logger.Logger;

import app.net.SfRequestManager;
import app.util.RxUtil;
import d.j.i.c.j.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Requests are made directly through SfRequestManager, so the model is the empty placeholder.
 */
public class EntAddBankCardPresenter extends EntAddBankCardContract.Presenter<EntAddBankCardContract.View,
        EmptyContact.EmptyModel> {

    public static final String LOG_TAG = "EntAddBankCardPresenter";

    @Override
    public void bindCard(String authAmount, long id) {
        // The id and entered amount go to the amount check. Its String reply is ignored, so any
        // success leads to showBindSuccess, and a rejection's message goes to showVerifyMessage.
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("id", id);
        map.put("authAmount", authAmount);
        Disposable disposable = SfRequestManager.getInstance()
                .request("/bill-personal/companyBankInfoService/commonCheckAmount", map, String.class)
                .doOnSubscribe(subscription -> view.showLoading())
                .compose(RxUtil.observableTransformer())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(result -> {
                    view.showBindSuccess();
                }, error -> {
                    Logger.e(LOG_TAG, error);
                    view.showVerifyMessage(error.getMessage());
                });
        disposables.add(disposable);
    }

    @Override
    public void loadBindingInfo(long id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The binding info is keyed only by id; the view gets it through showBindingInfo.
        Disposable disposable = SfRequestManager.getInstance()
                .request("/bill-personal/companyBankInfoService/queryBindingBankCardInfo", map, BindingCardInfo.class)
                .doOnSubscribe(subscription -> view.showLoading())
                .compose(RxUtil.observableTransformer())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(bindingCardInfo -> {
                    view.showBindingInfo(bindingCardInfo);
                }, error -> {
                    Logger.e(LOG_TAG, error);
                    // A failed load only shows a toast, and the view receives no error callback.
                    ToastUtil.showLong(error.getMessage());
                });
        disposables.add(disposable);
    }

    @Override
    public void submitCard(EntAddCardSubmitBean bean) {
        // requestWithBody sends bean.toString() as the raw body rather than a parameter map, so
        // the request content is whatever EntAddCardSubmitBean's toString produces.
        Disposable disposable = SfRequestManager.getInstance()
                .requestWithBody("/bill-personal/companyBankInfoService/commonBindCardSmallAmount",
                        bean.toString(), EntAddCardResultBean.class)
                .doOnSubscribe(subscription -> view.showLoading())
                .compose(RxUtil.observableTransformer())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(result -> {
                    view.showResult(result);
                }, error -> {
                    Logger.e(LOG_TAG, error);
                    view.showError(error.getMessage());
                });
        disposables.add(disposable);
    }
}
