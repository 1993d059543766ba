/*
 * Loads the wallet list with an empty parameter map and composes RxUtil.observableTransformer
 * inside the model, so subscribers get an already composed Flowable of a List of WalletInfo.
 */
package com.sf.trtms.component.tocwallet.model;

import com.sf.trtms.component.tocwallet.bean.WalletInfo;
import com.sf.trtms.component.tocwallet.contract.WalletInfoContract;

import app.net.SfRequestManager;
import app.util.RxUtil;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class WalletInfoModel extends WalletInfoContract.Model {
    @Override
    public Flowable<List<WalletInfo>> queryWalletInfo() {
        return SfRequestManager.getInstance().requestList("/bill-personal/accountInfoService/queryWalletInfo", new HashMap<>(0), WalletInfo.class)
                .compose(RxUtil.observableTransformer());
    }
}
