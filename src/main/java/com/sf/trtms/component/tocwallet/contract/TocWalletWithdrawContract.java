/*
 * Declares the withdrawal screen's MVP roles. The model exposes five queries, each taking a
 * parameter map: balance, card list, bound card, whether withdrawal is allowed, and password
 * check. The presenter loads the balance and cards, checks eligibility, and withdraws either from
 * loose arguments or from a WalletWithdrawRequestBean. Its view does not extend BaseView.
 */
package com.sf.trtms.component.tocwallet.contract;

import com.sf.trtms.component.tocwallet.bean.BankCardInfo;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.bean.WalletBalanceBean;
import com.sf.trtms.component.tocwallet.bean.WalletWithdrawRequestBean;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface TocWalletWithdrawContract {
    abstract class Model extends BaseModel<Void,Void> {
        public abstract Flowable<WalletBalanceBean> queryBalance(HashMap<String,Object> param);
        public abstract Flowable<List<BankCardInfo>> queryBankCards(HashMap<String,Object> param);
        public abstract Flowable<ExistBindingCardBean> queryBindingCard(HashMap<String,Object> param);
        /**
         * Both checkWithdrawEnable and verifyPassword report a Boolean through the Flowable rather
         * than a result bean.
         */
        public abstract Flowable<Boolean> checkWithdrawEnable(HashMap<String,Object> param);
        public abstract Flowable<Boolean> verifyPassword(HashMap<String,Object> param);
    }
    abstract class Presenter<V extends BaseView, M extends BaseModel> extends BasePresenter<V, M> {

        /**
         * 执行提现
         * @param bankCard 银行卡
         * @param amount 提现金额
         * @param password 密码
         */
        public abstract void withdraw(BankCardInfo bankCard, String amount, String password);

        public abstract void loadBalance();
        public abstract void loadBankCards();
        public abstract void checkWithdrawable();
        public abstract void submitWithdraw(WalletWithdrawRequestBean req);
    }
    interface View{
        void showError(String msg);
        void handleWithdrawResult(boolean success);
        void showBalance(WalletBalanceBean bean);
        void showBankCards(List<BankCardInfo> bankCard);
        void showBindingCard(ExistBindingCardBean existBindingCardBean);
        /**
         * Unlike showError, showWithdrawError also carries a code string alongside the message.
         */
        void showWithdrawError(String msg, String code);
        void showWithdrawResult(String msg);
    }
}
