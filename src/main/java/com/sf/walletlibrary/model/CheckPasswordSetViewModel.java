/*
 * Asks the wallet server whether the user has set a payment password by handing the request and
 * checkResult to postWithErrorCode; PayFragment observes the boolean answer to choose password
 * entry or setup.
 */
package com.sf.walletlibrary.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sf.tbp.lib.zalsatia.network.mvvm.HttpViewModel;

import wallet.api.WalletApi;

/**
 * desc 查询密码设置view model
 */
public class CheckPasswordSetViewModel extends HttpViewModel {

    public WalletApi repository = new WalletApi();
    public MutableLiveData<Boolean> checkResult = new MutableLiveData<>();

    public void checkPassword(){
        postWithErrorCode(repository.isPasswordSet(),checkResult);
    }

    public LiveData<Boolean> getCheckResult(){
        return checkResult;
    }
}
