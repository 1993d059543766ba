/*
 * Holds wallet data in ExtendedLiveData fields and fills each from one WalletApi query: the
 * profile from the total-balance query, plus pending amount, monthly income, driver and vehicle
 * certification info and two bank-card checks. The load methods pass the request and its target to
 * the inherited postWithError and return its result. The refresh methods use postWithErrorCode and
 * return nothing, so their results are read through the fields or getters.
 */
package com.sf.trtms.component.tocwallet.presenter;

import androidx.lifecycle.MutableLiveData;

import com.sf.tbp.lib.zalsatia.network.mvvm.ExtendedLiveData;
import com.sf.tbp.lib.zalsatia.network.mvvm.HttpViewModel;
import com.sf.trtms.component.tocwallet.bean.AvailableBankCardBean;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.bean.MonthlyIncomeBean;
import com.sf.trtms.component.tocwallet.bean.PendingAccountAmountBean;
import com.sf.trtms.component.tocwallet.bean.WalletCertInfo;
import com.sf.trtms.component.tocwallet.bean.WalletProfileBean;

import app.wallet.api.WalletApi;

public class WalletViewModel extends HttpViewModel {
    /**
     * The WalletApi instance is created with the view model and shared by every load and refresh
     * call.
     */
    public WalletApi repository = new WalletApi();
    public ExtendedLiveData<WalletProfileBean> profile = new ExtendedLiveData<>();
    public ExtendedLiveData<PendingAccountAmountBean> pendingAmount = new ExtendedLiveData<>();
    public ExtendedLiveData<MonthlyIncomeBean> monthlyIncome = new ExtendedLiveData<>();
    public ExtendedLiveData<WalletCertInfo> certInfo = new ExtendedLiveData<>();
    public ExtendedLiveData<AvailableBankCardBean> availableBankCards = new ExtendedLiveData<>();
    public ExtendedLiveData<ExistBindingCardBean> existBindingCards = new ExtendedLiveData<>();


    /**
     * These getters expose the ExtendedLiveData fields under the MutableLiveData type, which
     * compiles because ExtendedLiveData is a MutableLiveData subtype; the fields themselves stay
     * public too.
     */
    public MutableLiveData<AvailableBankCardBean> getAvailableBankCards() {
        return availableBankCards;
    }

    public MutableLiveData<ExistBindingCardBean> getExistBindingCards() {
        return existBindingCards;
    }

    public ExtendedLiveData<WalletCertInfo> loadCertInfo() {
        return postWithError(repository.queryDriverAndVehicle(), certInfo);
    }

    public ExtendedLiveData<MonthlyIncomeBean> loadMonthlyIncome() {
        return postWithError(repository.queryMonthlyIncome(), monthlyIncome);
    }

    public ExtendedLiveData<PendingAccountAmountBean> loadPendingAmount() {
        return postWithError(repository.queryStayIncome(), pendingAmount);
    }

    public ExtendedLiveData<WalletProfileBean> loadProfile() {
        return postWithError(repository.queryTotalBalance(), profile);
    }

    public void refreshAvailableBankCards() {
        postWithErrorCode(repository.queryAvailableBankCard(),this.availableBankCards);
    }

    public void refreshExistBindingCards(){
        postWithErrorCode(repository.existsBindingBankCard(),this.existBindingCards);
    }

}
