/*
 * Drives the withdrawal screen for TocWalletWithdrawActivity: loads the balance, bank cards and
 * binding-card state, and sends withdrawal requests built from the chosen card, amount and
 * password. Each method builds a parameter map, calls one model method through RxUtil's
 * transformer and adds the subscription to the shared disposables. The two request paths, withdraw
 * and submitWithdraw, pair showLoading on subscribe with hideLoading on error or completion, and
 * report failures with the SfBusinessException error code when one is present.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.tbp.lib.zalsatia.network.SfBusinessException;
import com.sf.trtms.component.tocwallet.bean.BankCardInfo;
import com.sf.trtms.component.tocwallet.bean.WalletWithdrawRequestBean;
import com.sf.trtms.component.tocwallet.contract.TocWalletWithdrawContract;
import com.sf.trtms.component.tocwallet.model.TocWalletWithdrawModel;
import com.sf.trtms.component.tocwallet.view.TocWalletWithdrawActivity;
import com.sf.trtms.lib.logger.Logger;

import d.j.i.c.j.util.ToastUtil;
import app.util.RxUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class TocWalletWithdrawPresenter extends TocWalletWithdrawContract.Presenter<TocWalletWithdrawActivity, TocWalletWithdrawModel> {
    public final static String TAG = "WithdrawPresenter";

    @Override
    public void withdraw(BankCardInfo bankCardInfo, String amount, String password) {
        // bankCardInfo must be non-null, since its fields are read directly into the map.
        HashMap<String, Object> params = new HashMap<>(5);
        params.put("money", amount);
        params.put("bankCardNumber", bankCardInfo.bankCardNumber);
        params.put("bankName", bankCardInfo.bankName);
        params.put("bankId", bankCardInfo.id);
        params.put("password", password);

        Disposable disposable = model.checkWithdrawEnable(params)
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(d -> view.showLoading())
                .subscribe(result -> {
                    view.handleWithdrawResult(result);
                }, throwable -> {
                    Logger.e(TAG, throwable);

                    // Only an SfBusinessException supplies a code; any other failure reaches the
                    // view with its message and an empty code.
                    String code = "";
                    if (throwable instanceof SfBusinessException) {
                        code = ((SfBusinessException) throwable).getErrorCode();
                    }
                    view.showWithdrawError(throwable.getMessage(), code);
                    view.hideLoading();
                }, () -> {
                    view.hideLoading();
                });

        disposables.add(disposable);
    }

    @Override
    public void loadBalance() {
        // Unlike the request paths, the balance query shows no loading indicator and reports
        // failures through showWithdrawResult.
        HashMap<String, Object> params = new HashMap<>(4);

        params.put("accountType", 1);
        params.put("userType", 0);

        Disposable disposable = model.queryBalance(params)
                .compose(RxUtil.observableTransformer())
                .subscribe(withDrawBalance -> {
                    view.showBalance(withDrawBalance);
                }, throwable -> {
                    view.showWithdrawResult(throwable.getMessage());
                });
        disposables.add(disposable);
    }

    @Override
    public void loadBankCards() {
        // Only the first page of up to 20 cards is requested; no further pages are fetched here.
        HashMap<String, Object> params = new HashMap<>(8);
        params.put("type", 1);
        params.put("pageNumber", 1);
        params.put("pageSize", 20);

        Disposable disposable = model.queryBankCards(params)
                .compose(RxUtil.observableTransformer())
                .subscribe(bankCardInfo -> {
                    view.showBankCards(bankCardInfo);
                }, throwable -> {
                    // Logged without a tag, unlike the other handlers in this class.
                    Logger.e(throwable);
                    view.showError(throwable.getMessage());
                });

        disposables.add(disposable);
    }

    @Override
    public void checkWithdrawable() {
        // doAfterTerminate hides the indicator after either success or error, and failures go
        // straight to a long toast instead of a view method.
        Disposable disposable = model.queryBindingCard(new HashMap<>())
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(it -> view.showLoading())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(c -> view.showBindingCard(c), e -> {
                    Logger.e(TAG, e);
                    ToastUtil.showLong(e.getMessage());
                });
        disposables.add(disposable);
    }

    @Override
    public void submitWithdraw(WalletWithdrawRequestBean bean) {
        // The request is built from the bean's fields plus a fixed accountType of 1; it goes to
        // verifyPassword, and its result uses the same handleWithdrawResult and showWithdrawError
        // paths as withdraw.
        HashMap<String, Object> params = new HashMap<>(16);
        params.put("accountId", bean.getAccountId());
        params.put("amount", bean.getAmount());
        params.put("payeeBankCode", bean.getPayeeBankCode());
        params.put("payeeBankName", bean.getPayeeBankName());
        params.put("payeeAcctName", bean.getPayeeAcctName());
        params.put("password", bean.getPassword());
        params.put("accountType", 1);
        params.put("bankId", bean.getBankId());


        Disposable disposable = model.verifyPassword(params)
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(it -> view.showLoading())
                .subscribe(withdrawBalance -> {
                    view.handleWithdrawResult(withdrawBalance);
                }, throwable -> {
                    Logger.e(TAG, throwable);

                    String code = "";
                    if (throwable instanceof SfBusinessException) {
                        code = ((SfBusinessException) throwable).getErrorCode();
                    }
                    view.showWithdrawError(throwable.getMessage(), code);
                    view.hideLoading();
                }, () -> {
                    view.hideLoading();
                });

        disposables.add(disposable);
    }
}
