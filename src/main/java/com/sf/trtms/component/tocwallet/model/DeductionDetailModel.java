/*
 * Sends the caller's map, which holds either a payment order number or an item id, to the lease
 * payment endpoint and parses the reply as a DeductionDetailBean; the presenter adds the
 * transformer.
 */
package com.sf.trtms.component.tocwallet.model;

import com.sf.trtms.component.tocwallet.bean.DeductionDetailBean;
import com.sf.trtms.component.tocwallet.contract.DeductionDetailContract;

import app.net.SfRequestManager;

import io.reactivex.Flowable;

import java.util.HashMap;

public class DeductionDetailModel extends DeductionDetailContract.AbstractModel {
    @Override
    public Flowable<DeductionDetailBean> queryDeductionDetail(HashMap<String, Object> map) {
        return SfRequestManager.getInstance().request("/bill-personal/leaseCollectionService/queryLeasePayment", map, DeductionDetailBean.class);
    }
}
