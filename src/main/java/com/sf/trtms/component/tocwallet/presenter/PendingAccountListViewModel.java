/*
 * Loads the pending-entry amount and pages of pending entries from StayEntryApi into
 * ExtendedLiveData fields that screens observe. The amount goes through the inherited
 * postWithError, while the list request is subscribed here so it can post ClientConfig messages
 * around the call and forward failures to the list's errorLiveData.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.tbp.lib.zalsatia.network.mvvm.ExtendedLiveData;
import com.sf.tbp.lib.zalsatia.network.mvvm.HttpViewModel;
import com.sf.trtms.component.tocwallet.bean.PendingAccountAmountBean;
import com.sf.trtms.component.tocwallet.bean.PendingAccountListBean;

import app.wallet.api.StayEntryApi;
import app.wallet.model.PendingAccountListData;
import app.web.fragment.dialog.ClientConfig;

import java.util.HashMap;
import java.util.List;

public class PendingAccountListViewModel  extends HttpViewModel {
    public StayEntryApi repository = new StayEntryApi();
    public ExtendedLiveData<PendingAccountAmountBean> pendingAmount = new ExtendedLiveData<>();
    public ExtendedLiveData<List<PendingAccountListBean>> pendingAccountList = new ExtendedLiveData<>();


    public ExtendedLiveData<PendingAccountAmountBean> loadPendingAmount() {
        return  postWithError(repository.queryStayIncome(), pendingAmount);
    }

    public ExtendedLiveData<List<PendingAccountListBean>> loadPendingAccounts(int pageNumber) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", 10);

          // The subscription is registered with addDisposable, and each call returns the same
          // pendingAccountList object, so a caller can observe it once and see each later page
          // replace the previous value.
          addDisposable(repository.queryStayEntryFlowWater(params)
                .doOnSubscribe(disposable -> postMessage(new ClientConfig(true, "")))
                .subscribe(data -> {
                    setMessage(new ClientConfig(false, ""));
                    pendingAccountList.setValue(data.getList(new PendingAccountListData(this).getType()));
                }, e -> {
                    // The code stays empty unless the failure is an SfBusinessException, which
                    // supplies its own error code.
                    String code = "";
                    if (e instanceof SfBusinessException) {
                        code = ((SfBusinessException) e).getErrorCode();
                    }

                    postMessage(new ClientConfig(false, e.getMessage(), code));

                    // errorLiveData may be null, so the error is only pushed there when one
                    // exists; the message above is posted either way.
                    if (pendingAccountList.errorLiveData != null) {
                        pendingAccountList.errorLiveData.setValue(e);
                    }
                }));
        return pendingAccountList;
    }


}
