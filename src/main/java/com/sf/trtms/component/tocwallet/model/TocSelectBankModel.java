/*
 * Fetches the opening-bank list through SfRequestManager.requestList, parsing each element as a
 * WalletBankInfoBean and passing the caller's map through unchanged, with no transformer applied
 * here.
 */
package com.sf.trtms.component.tocwallet.model;

import com.sf.trtms.component.tocwallet.bean.WalletBankInfoBean;
import com.sf.trtms.component.tocwallet.contract.TocSelectBankContract;

import app.net.SfRequestManager;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class TocSelectBankModel extends TocSelectBankContract.Model {
    @Override
    public Flowable<List<WalletBankInfoBean>> queryBankList(HashMap<String, Object> map) {
        return SfRequestManager.getInstance().requestList("/bill-personal/companyBankInfoService/queryBSideOpeningBank", map, WalletBankInfoBean.class);
    }
}
