/*
 * Declares the bank picker's MVP roles. The presenter's argument-free loadBankList asks the model
 * for a Flowable list of WalletBankInfoBean, and the view shows either that list or an error
 * message.
 */
package com.sf.trtms.component.tocwallet.contract;

import com.sf.trtms.component.tocwallet.bean.WalletBankInfoBean;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public interface TocSelectBankContract {
    abstract class Presenter<V extends BaseView,M extends BaseModel>extends BasePresenter<V,M>{

        /**
         * 加载数据
         */
        public abstract void loadBankList();
    }
    /**
     * The parameter map is the only input to queryBankList, so any query values must be built
     * inside the presenter, since loadBankList receives none.
     */
    abstract class Model extends BaseModel<Void,Void> {

        /**
         * 查询银行数据列表
         * @param param 参数
         */
        public abstract Flowable<List<WalletBankInfoBean>> queryBankList(HashMap<String,Object> param);
    }
    /**
     * This View does not extend BaseView.
     */
    interface View{
        void showBankList(List<WalletBankInfoBean> banks);
        void showError(String msg);
    }
}
