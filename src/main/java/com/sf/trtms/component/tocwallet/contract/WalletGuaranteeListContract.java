/*
 * Declares the guarantee flow list's MVP roles. The model checks a guarantee and pages through
 * flows using parameter maps. The presenter loads by a time range or by a page offset and size,
 * and the view shows refresh results, list pages, messages and drawback outcomes.
 */
package com.sf.trtms.component.tocwallet.contract;

import com.sf.trtms.component.tocwallet.bean.WalletGuaranteeFlowBean;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface WalletGuaranteeListContract {
    abstract class Model extends BaseModel<Void, Void> {

        public abstract Flowable<Boolean> checkGuarantee(HashMap<String, Object> map);

        public abstract Flowable<WalletGuaranteeFlowBean> queryGuaranteeFlows(HashMap<String, Object> map);
    }

    abstract class Presenter<V extends BaseView, M extends BaseModel> extends BasePresenter<V, M> {

        public abstract void loadGuaranteeFlows(String startTime, String endTime);

        /**
         * This overload has two flags, isRefresh and isLoadmore. The offset is a long while the
         * page size is an int, and the view's showFlowList receives the isRefresh flag back.
         */
        public abstract void loadFlowPage(boolean isRefresh, boolean isLoadmore, long offset, int amount);
    }

    interface View {
        void showRefreshResult(boolean success, String msg);

        void showFlowList(boolean isRefresh, WalletGuaranteeFlowBean walletGuaranteeFlowBean);

        void showMessage(String title, String message);

        void showDrawbackResult(boolean isSuccess);
    }
}
