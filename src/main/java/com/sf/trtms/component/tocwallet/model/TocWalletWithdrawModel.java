/*
 * Supplies five withdraw-screen server calls, each a single SfRequestManager request to a fixed
 * path with the caller's map, returned without RxUtil's transformer. The balance and binding-card
 * queries parse into beans, and the card list parses into a List of BankCardInfo. The password and
 * eligibility calls parse into a Boolean.
 */
package com.sf.trtms.component.tocwallet.model;

import com.sf.trtms.component.tocwallet.bean.BankCardInfo;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.bean.WalletBalanceBean;
import com.sf.trtms.component.tocwallet.contract.TocWalletWithdrawContract;

import app.net.SfRequestManager;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class TocWalletWithdrawModel extends TocWalletWithdrawContract.Model {
    @Override
    public Flowable<WalletBalanceBean> queryBalance(HashMap<String, Object> map) {
        return SfRequestManager.getInstance().request("/bill-personal/accountBalanceService/findAccountBalancebyUserId", map, WalletBalanceBean.class);
    }

    @Override
    public Flowable<List<BankCardInfo>> queryBankCards(HashMap<String, Object> map) {
        // Uses the same list path and BankCardInfo element type as BankUnbindModel.queryBankCards.
        return SfRequestManager.getInstance().requestList("/bill-personal/userBankInfoService/queryUserBankInfoList", map, BankCardInfo.class);
    }

    @Override
    public Flowable<ExistBindingCardBean> queryBindingCard(HashMap<String, Object> map) {
        return SfRequestManager.getInstance().request("/bill-personal/companyBankInfoService/existsBindingBankCard", map, ExistBindingCardBean.class);
    }

    @Override
    public Flowable<Boolean> verifyPassword(HashMap<String, Object> map) {
        // Posts the caller's map to the addPayToBank path; the Boolean emitted is that endpoint's
        // reply, with no separate verification call made here.
        return SfRequestManager.getInstance().request("/bill-personal/payToBankService/addPayToBank", map, Boolean.class);
    }

    @Override
    public Flowable<Boolean> checkWithdrawEnable(HashMap<String, Object> map) {
        // Emits the Boolean the cash-advance endpoint returns for the caller's map.
        return SfRequestManager.getInstance().request("/bill-personal/accountInfoService/accountCashAdvance", map, Boolean.class);
    }
}
