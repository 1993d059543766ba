/*
 * Holds one LiveData for a stay-entry detail. loadDetail hands the AccountStayApi request for an
 * id to HttpViewModel.postWithErrorCode with detail as its target, and observers reach it through
 * getDetail.
 */
package com.sf.trtms.component.tocwallet.presenter;

import androidx.lifecycle.MutableLiveData;

import com.sf.tbp.lib.zalsatia.network.mvvm.HttpViewModel;
import com.sf.trtms.component.tocwallet.bean.AccountStayEntryDetailBean;

import app.wallet.api.AccountStayApi;

public class AccountStayEntryDetailViewModel extends HttpViewModel {

    public MutableLiveData<AccountStayEntryDetailBean> detail = new MutableLiveData<>();
    public AccountStayApi repository = new AccountStayApi();

    public MutableLiveData<AccountStayEntryDetailBean> getDetail() {
        return detail;
    }

    public void loadDetail(String id) {
        postWithErrorCode(repository.queryAccountStayEntryDetail(id), detail);
    }
}
