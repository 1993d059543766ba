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
    abstract class Presenter<V extends BaseView, M extends BaseModel> extends BasePresenter<V, M> {

        /**
         * 加载银行卡
         * @param isLoadMore true 加载下一页
         */
        public abstract void loadBankCards(boolean isLoadMore, int pageNo);

        /**
         * 加载银行卡列表
         */
        public abstract void loadBindingCard();

        /**
         * 执行解绑
         */
        public abstract void unbind(int bankId, String password);
    }
    /**
     * Unlike several other views here, this View does not extend BaseView.
     */
    interface View{
        /**
         * 显示解绑结果，true，解绑成功，false 解绑失败
         * @param result result
         */
        void showUnbindResult(boolean result);
        void showBankCardsError(boolean isLoadMore,String msg);
        /**
         * The boolean is passed alongside the list so the view can treat the result differently.
         */
        void showBankCards(boolean flag,List<BankCardInfo> bankCards);
        void showBindingCard(ExistBindingCardBean existBindingCardBean);
        void showError(String msg);
    }
}
