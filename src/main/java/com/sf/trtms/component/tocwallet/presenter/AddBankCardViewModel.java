/*
 * Builds request maps for the add-bank-card flow. Each method posts one BankCardApi call through
 * HttpViewModel.postWithError, using one of the public ExtendedLiveData fields as target, and
 * returns what postWithError gives back. queryBankCard fills checkBankResult with a CheckBankBean,
 * which verifyPhoneCode and addBankCard take as input. verifyBankCard and verifyPhoneCode share
 * verifyResult, so its observer sees whichever of them posted last.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.tbp.lib.zalsatia.network.mvvm.ExtendedLiveData;
import com.sf.tbp.lib.zalsatia.network.mvvm.HttpViewModel;
import com.sf.trtms.component.tocwallet.bean.CheckBankBean;

import app.wallet.api.BankCardApi;
import app.wallet.util.ObjectMapUtil;

import java.util.HashMap;

public class AddBankCardViewModel extends HttpViewModel {
    public BankCardApi repository = new BankCardApi();
    public ExtendedLiveData<CheckBankBean> checkBankResult = new ExtendedLiveData<>();
    public ExtendedLiveData<Boolean> addCardResult = new ExtendedLiveData<>();
    public ExtendedLiveData<Boolean> verifyResult = new ExtendedLiveData<>();
    public ExtendedLiveData<Boolean> statusResult = new ExtendedLiveData<>();

    public ExtendedLiveData<Boolean> verifyBankCard(String name, String userCard, String cardNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("userCard", userCard);
        params.put("bankCardNumber", cardNum);
        return postWithError(repository.saveExistsBankInfo(params), verifyResult);
    }

    public ExtendedLiveData<Boolean> verifyPhoneCode(String name, String userCard, String phone, String verificationCode,
                                                     CheckBankBean checkBankResult) {
        // Starts from the CheckBankBean's fields as a map from ObjectMapUtil. Then it puts the
        // person and phone values, so these replace any bean field of the same name.
        HashMap<String, Object> params = ObjectMapUtil.toMap(checkBankResult);
        params.put("name", name);
        params.put("userCard", userCard);
        params.put("phone", phone);
        params.put("verificationCode", verificationCode);

        return postWithError(repository.saveBankInfo(params), verifyResult);
    }

    public ExtendedLiveData<Boolean> addBankCard(String name, String userCard, String phone,
                                                 CheckBankBean bankCardInfo) {
        // Capacity 8 holds the seven keys. Four values are read from bankCardInfo's fields, so a
        // null bean throws NullPointerException before any request is made.
        HashMap<String, Object> params = new HashMap<>(8);
        params.put("name", name);
        params.put("userCard", userCard);
        params.put("phone", phone);

        params.put("bankCode", bankCardInfo.bankCode);
        params.put("superOnlineBankNo", bankCardInfo.superOnlineBankNo);
        params.put("bankName", bankCardInfo.bankName);
        params.put("bankCardNumber", bankCardInfo.bankCardNumber);

        return postWithError(repository.checkStepTwoBankInfo(params), addCardResult);
    }

    public ExtendedLiveData<CheckBankBean> queryBankCard(String name, String userCard, String cardNumber) {
        HashMap<String, Object> params = new HashMap<>(8);
        params.put("name", name);
        params.put("userCard", userCard);
        params.put("bankCardNumber", cardNumber);

        // The step-one check sends only name, userCard and card number, and its CheckBankBean
        // lands in checkBankResult for the later steps.
        return postWithError(repository.checkStepOneBankInfo(params), checkBankResult);
    }

    public ExtendedLiveData<CheckBankBean> getCheckBankResult() {
        return checkBankResult;
    }

    public ExtendedLiveData<Boolean> getAddCardResult() {
        return addCardResult;
    }

    public ExtendedLiveData<Boolean> getVerifyResult() {
        return verifyResult;
    }

    public ExtendedLiveData<Boolean> getStatusResult() {
        return statusResult;
    }
}
