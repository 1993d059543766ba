/*
 * Maps each AccountFlowContract.Model query to one SfRequestManager request. Each request passes
 * the caller's map unchanged and names the bean type the response is parsed into. The
 * available-card and flow-list queries apply RxUtil.observableTransformer here, while the
 * binding-card query returns the raw Flowable.
 */
package com.sf.trtms.component.tocwallet.model;

import com.sf.trtms.component.tocwallet.bean.AvailableBankCardBean;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.bean.FlowListBean;
import com.sf.trtms.component.tocwallet.contract.AccountFlowContract;

import app.net.SfRequestManager;
import app.util.RxUtil;

import io.reactivex.Flowable;

import java.util.HashMap;

public class AccountFlowModel extends AccountFlowContract.Model {

    @Override
    public Flowable<AvailableBankCardBean> queryAvailableBankCards(HashMap<String, Object> map) {
        return SfRequestManager.getInstance().request("/bill-personal/userBankInfoService/queryUserBankInfo", map, AvailableBankCardBean.class)
                .compose(RxUtil.observableTransformer());
    }

    @Override
    public Flowable<ExistBindingCardBean> queryExistBindingCard(HashMap<String, Object> map) {
        // This returns without the transformer; AccountFlowPresenter.loadBindingCard composes it
        // itself before subscribing.
        return SfRequestManager.getInstance().request("/bill-personal/companyBankInfoService/existsBindingBankCard", map, ExistBindingCardBean.class);
    }

    @Override
    public Flowable<FlowListBean> queryFlowList(HashMap<String, Object> map, String url) {
        // The path comes from the caller: AccountFlowPresenter picks one of two endpoints by
        // account type.
        return SfRequestManager.getInstance().request(url, map, FlowListBean.class).compose(RxUtil.observableTransformer());
    }
}
