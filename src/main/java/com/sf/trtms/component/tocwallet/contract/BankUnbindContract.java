package com.sf.trtms.component.tocwallet.contract;

import com.sf.trtms.component.tocwallet.bean.BankCardInfo;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for the card unbind screen: card listing, the current binding, and the unbind call.
 */
public interface BankUnbindContract {
    abstract class Model extends BaseModel<Void,Void>{

        /**
         * 查询银行卡
         * @param param 参数
         */
        public abstract Flowable<List<BankCardInfo>> queryBankCards(HashMap<String,Object> param);

        /**
         * 查询银行卡信息
         * @param param 参数
         */
        public abstract Flowable<ExistBindingCardBean> queryBindingCard(HashMap<String,Object> param);

        /**
         * 执行解绑操作
         * @param param 参数
         */
        public abstract Flowable<Boolean> unbindCard(HashMap<String,Object> param);
    }
    /**
     * unbind receives a confirm flag; per its doc comment, true means actually perform the unbind.
     */
    abstract class Presenter<V extends BaseView, M extends BaseModel> extends BasePresenter<V, M> {

        /**
         * 执行解绑
         * @param confirm true 执行解绑
         */
        public abstract void unbind(boolean confirm, int bankId);

        /**
         * 加载银行卡列表
         */
        public abstract void loadBindingCard();

        /**
         * 加载银行卡
         */
        public abstract void loadBankCards(int offset, String filter);
    }
    /**
     * Unlike several other views here, this View2 does not extend BaseView.
     */
    interface View2{
        /**
         * 显示解绑结果，true，解绑成功，false 解绑失败
         * @param result result
         * @param msg 失败信息
         */
        void showUnbindResult(boolean result,String msg);
        void showLoading(boolean show);
        /**
         * The boolean is passed alongside the list so the view can treat the result differently.
         */
        void showBankCards(boolean flag,List<BankCardInfo> bankCards);
        void showBindingCard(ExistBindingCardBean existBindingCardBean);
        void showError(String msg);
    }
}
