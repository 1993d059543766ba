/*
 * Queries a cash withdrawal result with the caller's parameters and parses it as a
 * WalletWithDrawDetail, returning the Flowable without a transformer so any compose is left to the
 * subscriber.
 */
package com.sf.trtms.component.tocwallet.model;

import com.sf.trtms.component.tocwallet.bean.WalletWithDrawDetail;
import com.sf.trtms.component.tocwallet.contract.TocWalletWithdrawDetailContract;

import app.net.SfRequestManager;

import io.reactivex.Flowable;

import java.util.HashMap;

public class TocWalletWithdrawDetailModel extends TocWalletWithdrawDetailContract.Model {
    @Override
    public Flowable<WalletWithDrawDetail> queryWithdrawDetail(HashMap<String, Object> map) {
        return SfRequestManager.getInstance().request("/bill-personal/accountInfoService/queryCashWithdrawalResult", map, WalletWithDrawDetail.class);
    }
}
