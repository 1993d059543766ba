/*
 * Declares the wallet overview's MVP roles: the presenter's loadWalletInfo passes the newResults
 * flag, the model returns a Flowable list of WalletInfo, and the view shows that list or an error.
 */
package com.sf.trtms.component.tocwallet.contract;

import com.sf.trtms.component.tocwallet.bean.WalletInfo;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 钱包概览页
 */
public interface WalletInfoContract {
    abstract class Presenter<V extends BaseView, M extends BaseModel> extends BasePresenter<V, M> {
        /**
         * 加载账户数据
         * @param newResults true 重新加载数据，false 离线加载数据
         */
        public abstract void loadWalletInfo(boolean newResults);
    }
    abstract class Model extends BaseModel<Void,Void> {
        /**
         * Unlike the other models here, queryWalletInfo takes no parameter map.
         */
        public abstract Flowable<List<WalletInfo>> queryWalletInfo();
    }
    interface View extends BaseView {
        void showWalletInfo(List<WalletInfo> walletInfos);
        void showError(String msg);
    }
}
