/*
 * Declares the withdrawal detail screen's MVP roles. The presenter loads by a withdrawal id
 * string, the model answers a parameter map with a Flowable of WalletWithDrawDetail, and the view
 * shows the detail or an error.
 */
package com.sf.trtms.component.tocwallet.contract;

import com.sf.trtms.component.tocwallet.bean.WalletWithDrawDetail;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface TocWalletWithdrawDetailContract {
    abstract class Model extends BaseModel<Void, Void> {
        public abstract Flowable<WalletWithDrawDetail> queryWithdrawDetail(HashMap<String, Object> param);
    }

    abstract class Presenter<V extends BaseView, M extends BaseModel> extends BasePresenter<V, M> {
        /**
         * 加载提现详情
         */
        public abstract void loadWithdrawDetail(String withdrawId);
    }

    interface View {
        void showWithdrawDetail(WalletWithDrawDetail dateWithdrawDetailResponse);

        void showError(String msg);
    }
}
