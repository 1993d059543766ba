/*
 * Exposes a deposit detail as LiveData. loadDetail puts the id under "id" in a one-entry map,
 * builds the DepositApi detail request and hands it to postWithErrorCode with detail as target.
 */
package com.sf.trtms.component.tocwallet.presenter;

import androidx.lifecycle.MutableLiveData;

import com.sf.tbp.lib.zalsatia.network.mvvm.HttpViewModel;
import com.sf.trtms.component.tocwallet.bean.DepositDetailBean;

import app.wallet.api.DepositApi;

import java.util.HashMap;

public class DepositDetailViewModel extends HttpViewModel {
    public DepositApi repository = new DepositApi();
    public MutableLiveData<DepositDetailBean> detail = new MutableLiveData<>();

    public MutableLiveData<DepositDetailBean> getDetail() {
        return detail;
    }

    public void loadDetail(String id) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("id", id);

        postWithErrorCode(repository.queryDepositDetail(params), detail);
    }
}
