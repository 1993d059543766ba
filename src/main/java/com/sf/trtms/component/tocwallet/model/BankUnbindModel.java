/*
 * Binds BankUnbindContract.Model's three queries to fixed SfRequestManager endpoints. Each returns
 * the raw Flowable with no transformer, and BankUnbindPresenter composes RxUtil's transformer
 * before subscribing.
 */
package com.sf.trtms.component.tocwallet.model;

import com.sf.trtms.component.tocwallet.bean.BankCardInfo;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.contract.BankUnbindContract;

import app.net.SfRequestManager;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class BankUnbindModel extends BankUnbindContract.Model {
    @Override
    public Flowable<List<BankCardInfo>> queryBankCards(HashMap<String, Object> map) {
        // requestList parses the response as a list of BankCardInfo. The paging and type keys come
        // in the map from BankUnbindPresenter.loadBankCards.
        return SfRequestManager.getInstance().requestList("/bill-personal/userBankInfoService/queryUserBankInfoList", map, BankCardInfo.class);
    }

    @Override
    public Flowable<ExistBindingCardBean> queryBindingCard(HashMap<String, Object> map) {
        return SfRequestManager.getInstance().request("/bill-personal/companyBankInfoService/existsBindingBankCard", map, ExistBindingCardBean.class);
    }

    @Override
    public Flowable<Boolean> unbindCard(HashMap<String, Object> map) {
        // Emits the server's Boolean for the update; the map carries bankId and password.
        return SfRequestManager.getInstance().request("/bill-personal/userBankInfoService/updateUserBankInfo", map, Boolean.class);
    }
}
