/*
 * Declares the MVP roles for the deduction detail screen. The presenter's loadDeductionDetail
 * takes an order number and a bill id. The model turns a parameter map into a Flowable of
 * DeductionDetailBean, and the view receives either that bean or an error message.
 */
package com.sf.trtms.component.tocwallet.contract;

import com.sf.trtms.component.tocwallet.bean.DeductionDetailBean;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;
import app.mvp.BaseView;

import io.reactivex.Flowable;

import java.util.HashMap;

public interface DeductionDetailContract {
    abstract class AbstractModel extends BaseModel<Void, Void> {

        /**
         * 查询代扣详情
         */
        public abstract Flowable<DeductionDetailBean> queryDeductionDetail(HashMap<String, Object> param);
    }

    /**
     * Because id is a boxed Long, a caller can pass null; what happens then depends on the
     * presenter implementation.
     */
    abstract class AbstractPresenter<V extends BaseView, M extends BaseModel> extends BasePresenter<V, M> {
        /**
         * 查询钱包扣款详情
         *
         * @param orderId 订单号，为字符串类型
         * @param id      账单id
         */
        public abstract void loadDeductionDetail(String orderId, Long id);
    }

    interface View extends BaseView {
        void showDeductionDetail(DeductionDetailBean bean);

        void showError(String msg);
    }
}
