/*
 * Lists deposit payment orders and confirms a guarantee refund through SfRequestManager, each with
 * the caller's map and without a transformer.
 */
package com.sf.trtms.component.tocwallet.model;

import com.sf.trtms.component.tocwallet.bean.WalletGuaranteeFlowBean;
import com.sf.trtms.component.tocwallet.contract.WalletGuaranteeListContract;

import app.net.SfRequestManager;

import io.reactivex.Flowable;

import java.util.HashMap;

public class WalletGuaranteeFlowListModel extends WalletGuaranteeListContract.Model {
    @Override
    public Flowable<WalletGuaranteeFlowBean> queryGuaranteeFlows(HashMap<String, Object> map) {
        return SfRequestManager.getInstance().request("/bill-personal/paymentOrderService/findDepositPaymentOrderList", map, WalletGuaranteeFlowBean.class);
    }

    @Override
    public Flowable<Boolean> checkGuarantee(HashMap<String, Object> map) {
        // Unlike the list query, this targets the bill-pay service rather than bill-personal and
        // emits a Boolean.
        return SfRequestManager.getInstance().request("/bill-pay/marginManageService/refundConfirm", map, Boolean.class);
    }
}
