package com.sf.trtms.component.tocwallet.contract;

import com.sf.trtms.component.tocwallet.bean.BindingCardInfo;
import com.sf.trtms.component.tocwallet.bean.EntAddCardResultBean;
import com.sf.trtms.component.tocwallet.bean.EntAddCardSubmitBean;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

/**
 * Bind and submit are separate steps: bindCard takes a code and a bank id, while submitCard takes
 * the full submit bean.
 */
public interface EntAddBankCardContract {
    abstract class Presenter<V extends BaseView, M extends BaseModel> extends BasePresenter<V, M> {

        /**
         * 绑定银行卡信息
         * @param code 绑定银行卡信息
         * @param bankId 银行卡id
         */
        public abstract void bindCard(String code, long bankId);

        /**
         * 加载银行相关信息
         * @param bankId 银行id
         */
        public abstract void loadBindingInfo(long bankId);

        /**
         * 提交银行卡信息
         */
        public abstract void submitCard(EntAddCardSubmitBean submitBean);


    }

    /**
     * showBindSuccess is separate from any loading method in BaseView. The add and the bind page
     * each implement the part of it their step uses.
     */
    interface View extends BaseView{
        /**
         * 显示绑定结果
         */
        default void showResult(EntAddCardResultBean bean) {}
        default void showBindingInfo(BindingCardInfo cardInfo) {}
        default void showVerifyMessage(String msg) {}
        default void showError(String msg) {}
        default void showBindSuccess() {}
    }
}
