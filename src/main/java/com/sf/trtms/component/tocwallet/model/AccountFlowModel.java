package com.sf.trtms.component.tocwallet.model;

import com.sf.trtms.component.tocwallet.bean.AvailableBankCardBean;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.bean.FlowListBean;
import com.sf.trtms.component.tocwallet.contract.AccountFlowContract;

import app.net.SfRequestManager;
import app.util.RxUtil;

import e.a.j_2;

import java.util.HashMap;

/**
 * Network model for the balance-flow screen. Two queries apply RxUtil.observableTransformer here;
 * queryExistBindingCard returns the raw request, so its caller must apply the transformer itself.
 */
public class AccountFlowModel extends AccountFlowContract.Model {

    @Override
    public j_2<AvailableBankCardBean> queryAvailableBankCards(HashMap<String, Object> map) {
        return SfRequestManager.getInstance().request("/bill-personal/userBankInfoService/queryUserBankInfo", map, AvailableBankCardBean.class)
                .w0(RxUtil.observableTransformer());
    }

    @Override
    public j_2<ExistBindingCardBean> queryExistBindingCard(HashMap<String, Object> map) {
        // No transformer here, unlike the other two queries; AccountFlowPresenter.loadBindingCard
        // adds it.
        return SfRequestManager.getInstance().request("/bill-personal/companyBankInfoService/existsBindingBankCard", map, ExistBindingCardBean.class);
    }

    @Override
    public j_2<FlowListBean> queryFlowList(HashMap<String, Object> map, String url) {
        // The endpoint is chosen by the caller, because different account types use different flow
        // services with the same FlowListBean response.
        return SfRequestManager.getInstance().request(url, map, FlowListBean.class).w0(RxUtil.observableTransformer());
    }
}
