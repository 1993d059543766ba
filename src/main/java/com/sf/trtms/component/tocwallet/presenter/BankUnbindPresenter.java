/*
 * Drives BankUnbindActivity through BankUnbindModel: it loads the bound company card, pages the
 * user's bank cards and unbinds a card with a password. Each method composes RxUtil's transformer
 * onto the raw model Flowable, shows loading on subscribe and hides it after termination. Each
 * subscription is added to disposables.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.trtms.component.tocwallet.contract.BankUnbindContract;
import com.sf.trtms.component.tocwallet.model.BankUnbindModel;
import com.sf.trtms.component.tocwallet.view.BankUnbindActivity;
import com.sf.trtms.lib.logger.Logger;

import app.util.RxUtil;
import d.j.i.c.j.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BankUnbindPresenter extends BankUnbindContract.Presenter<BankUnbindActivity, BankUnbindModel> {
    public static final String LOG_TAG = "BankUnbindPresenter";
    /**
     * Every card page request asks for this many cards.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * This value is sent as the type key on every card list request.
     */
    public static final int BANK_CARD_TYPE = 2;

    @Override
    public void loadBindingCard() {
        Disposable disposable = model.queryBindingCard(new HashMap<>())
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(subscription -> view.showLoading())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(bean -> {
                    view.showBindingCard(bean);
                }, error -> {
                    Logger.e(LOG_TAG, error);
                    ToastUtil.showLong(error.getMessage());
                });
        disposables.add(disposable);
    }

    @Override
    public void loadBankCards(boolean isRefresh, int pageNo) {
        // Capacity 4 holds the three keys. For example, loadBankCards(false, 2) asks for page 2
        // with 20 cards of type 2.
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("pageNumber", pageNo);
        map.put("pageSize", DEFAULT_PAGE_SIZE);
        map.put("type", BANK_CARD_TYPE);
        Disposable disposable = model.queryBankCards(map)
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(subscription -> view.showLoading())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(bankCardInfos -> {
                    view.showBankCards(isRefresh, bankCardInfos);
                }, error -> {
                    Logger.e(LOG_TAG, error);
                    // hideLoading runs here before showBankCardsError, and doAfterTerminate calls
                    // it again after the error.
                    view.hideLoading();
                    view.showBankCardsError(isRefresh, error.getMessage());
                });
        disposables.add(disposable);
    }

    @Override
    public void unbind(int bankId, String password) {
        HashMap<String, Object> map = new HashMap<>();
        // The password travels in the same map as bankId, and the emitted Boolean goes straight to
        // showUnbindResult.
        map.put("bankId", bankId);
        map.put("password", password);
        Disposable disposable = model.unbindCard(map)
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(subscription -> view.showLoading())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(result -> {
                    view.showUnbindResult(result);
                }, error -> {
                    Logger.e(LOG_TAG, error);
                    // The error message is shown before the indicator is hidden; doAfterTerminate
                    // hides it once more afterward.
                    view.showError(error.getMessage());
                    view.hideLoading();
                });
        disposables.add(disposable);
    }
}
