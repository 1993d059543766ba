/*
 * Drives WalletBalanceFlowListFragment from AccountFlowModel. Each method builds a request map,
 * subscribes to a model Flowable and routes success or failure to a view callback. Every
 * subscription is kept, through disposables.add or addDisposable. Only loadBindingCard composes
 * RxUtil's transformer and toggles the loading indicator; the other two use Flowables the model
 * already composed.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.trtms.component.tocwallet.contract.AccountFlowContract;
import com.sf.trtms.component.tocwallet.domain.AccountType;
import com.sf.trtms.component.tocwallet.model.AccountFlowModel;
import com.sf.trtms.component.tocwallet.view.WalletBalanceFlowListFragment;
import com.sf.trtms.lib.logger.Logger;

import app.util.RxUtil;
import d.j.i.c.j.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AccountFlowPresenter extends AccountFlowContract.Presenter<WalletBalanceFlowListFragment, AccountFlowModel> {
    public static final String LOG_TAG = "AccountFlowPresenter";

    @Override
    public void loadBindingCard() {
        // showLoading runs on subscribe and hideLoading after success or error, so the indicator
        // clears on both paths. Errors are logged and shown as a long toast, with no view error
        // callback.
        Disposable disposable = model.queryExistBindingCard(new HashMap<>())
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
    public void loadFlowPage(int pageNum, int pageSize) {
        // Only the two paging values are sent, and they go to the available-bank-card query; the
        // bean goes to showAvailableBanks.
        HashMap<String, Object> map = new HashMap<>(0);
        map.put("pageNumber", pageNum);
        map.put("pageSize", pageSize);
        addDisposable(model.queryAvailableBankCards(map)
                .subscribe(bean -> {
                    view.showAvailableBanks(bean);
                }, error -> {
                    view.showError(error.getMessage());
                }));
    }

    @Override
    public void loadFlowList(boolean isRefresh, int accountType, int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("accountType", accountType);
        map.put("pageNumber", pageNum);
        map.put("pageSize", pageSize);
        String url;
        // BASE_ACCOUNT uses the app available-flow endpoint. Any other accountType uses
        // queryAccountFlowWaterInfo, and accountType is still sent in the map in both cases.
        if (accountType == AccountType.BASE_ACCOUNT) {
            url = "/bill-personal/appAccountInfoService/queryAccountAvailableFlowWaterInfoApp";
        } else {
            url = "/bill-personal/accountInfoService/queryAccountFlowWaterInfo";
        }
        addDisposable(model.queryFlowList(map, url)
                .subscribe(flowListBean -> {
                    // isRefresh is passed to both callbacks so the view knows which load a result
                    // or error belongs to.
                    view.showFlowList(isRefresh, flowListBean);
                }, error -> {
                    view.showFlowError(error.getMessage(), isRefresh);
                }));
    }
}
