package com.sf.trtms.component.tocwallet.model;

import com.sf.trtms.component.tocwallet.bean.DeductionDetailBean;
import com.sf.trtms.component.tocwallet.contract.DeductionDetailContract;

import app.net.SfRequestManager;

import e.a.j_2;

import java.util.HashMap;

/**
 * Returns the untransformed request; DeductionDetailPresenter applies the transformer before
 * subscribing.
 */
public class DeductionDetailModel extends DeductionDetailContract.AbstractModel {
    @Override
    public j_2<DeductionDetailBean> queryDeductionDetail(HashMap<String, Object> map) {
        return SfRequestManager.getInstance().request("/bill-personal/leaseCollectionService/queryLeasePayment", map, DeductionDetailBean.class);
    }
}
