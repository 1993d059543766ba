/*
 * Pages through frozen-balance flow records by posting straight to a fixed endpoint through
 * SfRequestManager, so the EmptyModel is not used. The caller's flags split the work: isFirstQuery
 * controls the loading indicator, and isFirstPage tells the view which page the result and the end
 * of loading belong to.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.trtms.component.tocwallet.bean.FlowListBean;
import com.sf.trtms.component.tocwallet.view.WalletFrozenBalanceFragment;
import com.sf.trtms.lib.base.mvp.EmptyContact;
import com.sf.trtms.lib.logger.Logger;

import app.net.SfRequestManager;
import app.mvp.BasePresenter;
import app.util.RxUtil;

import java.util.HashMap;

public class WalletFrozenBalancePresenter extends BasePresenter<WalletFrozenBalanceFragment, EmptyContact.EmptyModel> {
    public void loadFrozenFlows(boolean isFirstPage, boolean isFirstQuery, int pageNumber) {
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("accountType", 1);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 10);
        addDisposable(SfRequestManager.getInstance().postObjectJsonAs("/bill-personal/appAccountInfoService/queryAccountFreezingFlowWaterInfoApp", params, FlowListBean.class)
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(disposable -> {
                    if (isFirstQuery) {
                        view.showLoading();
                    }
                })
                .doAfterTerminate(() -> {
                    if (isFirstQuery) {
                        view.hideLoading();
                    }
                    view.finishLoading(isFirstPage);
                })
                .subscribe((flowListBean) -> {
                    // A response with a null flow list is dropped without calling handleResult.
                    if (null != flowListBean.getAccountFreezingFlowWaters()) {
                        view.handleResult(isFirstPage, flowListBean);
                    }
                }, (throwable -> {
                    view.showToast(throwable.getMessage());
                    Logger.e(throwable);
                })));
    }
}
