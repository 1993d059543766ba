package com.sf.trtms.component.tocwallet.contract;

import com.sf.trtms.component.tocwallet.bean.AvailableBankCardBean;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.bean.FlowListBean;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.HashMap;

/**
 * Groups the presenter, model and view types for the cash flow and bound card screens.
 */
public interface AccountFlowContract {
    /**
     * Note that loadFlowPage and loadFlowList take an int account id, while the withdraw request
     * bean holds a long.
     */
    abstract class Presenter<V extends BaseView,M extends BaseModel> extends BasePresenter<V,M>{

        /**
         * 查询现金流水
         * @param accountId 账户id
         * @param pageSize 查询数量
         */
        public abstract void loadFlowPage(int accountId,int pageSize);

        /**
         * 查询银行卡列表数据
         */
        public abstract void loadBindingCard();

        /**
         * 查询流水列表
         * @param accountId 账户id
         * @param offset 当前页已加载数量
         * @param amount 数量
         */
        public abstract void loadFlowList(boolean from,int accountId,int offset,int amount);
    }
    /**
     * Each query returns a Flowable wrapper of the result bean; the map carries the request parameters.
     */
    abstract class Model extends BaseModel<Void,Void>{

        /**
         * 查询银行卡
         * @param param 参数
         */
        public abstract Flowable<AvailableBankCardBean> queryAvailableBankCards(HashMap<String,Object> param);

        /**
         * 查询银行卡信息
         * @param param 参数
         */
        public abstract Flowable<ExistBindingCardBean> queryExistBindingCard(HashMap<String,Object> param);

        /**
         * 查询现金流水列表
         * @param param 查询参数
         * @param pathVar 路径参数
         */
        public abstract Flowable<FlowListBean> queryFlowList(HashMap<String,Object> param,String pathVar);
    }

    /**
     * showFlowList receives the same from flag that was passed to loadFlowList, so the view can
     * tell which call a result answers.
     */
    interface View extends BaseView{
        void showFlowError(String msg,boolean flag);
        void showError(String msg);
        void showAvailableBanks(AvailableBankCardBean availableBankCardBean);
        void showBindingCard(ExistBindingCardBean bean);

        /**
         * 显示流水列表数据
         */
        void showFlowList(boolean from,FlowListBean listBean);
    }
}
