/*
 * Loads one deduction detail for DeductionDetailActivity. The request is keyed by payment order
 * number when one is given and by item id otherwise. The bean or error message goes to the view.
 */
package com.sf.trtms.component.tocwallet.presenter;

import android.text.TextUtils;

import com.sf.trtms.component.tocwallet.contract.DeductionDetailContract;
import com.sf.trtms.component.tocwallet.model.DeductionDetailModel;
import com.sf.trtms.component.tocwallet.view.DeductionDetailActivity;

import app.util.RxUtil;

import java.util.HashMap;

public class DeductionDetailPresenter extends DeductionDetailContract.AbstractPresenter<DeductionDetailActivity,
        DeductionDetailModel> {

    public static final String LOG_TAG = "DeductionDetailPresenter";

    @Override
    public void loadDeductionDetail(String tradeNumber, Long itemId) {
        HashMap<String, Object> map = new HashMap<>(1);
        // TextUtils.isEmpty treats null and "" alike. For example, a null tradeNumber with itemId
        // 7 sends only itemId 7, and itemId itself may be null.
        if (!TextUtils.isEmpty(tradeNumber)) {
            map.put("paymentOrderNumber", tradeNumber);
        } else {
            map.put("itemId", itemId);
        }
        addDisposable(model.queryDeductionDetail(map)
                .compose(RxUtil.observableTransformer())
                .subscribe(bean -> {
                    view.showDeductionDetail(bean);
                }, error -> {
                    view.showError(error.getMessage());
                }));
    }
}
