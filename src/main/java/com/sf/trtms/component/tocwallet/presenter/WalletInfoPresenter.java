/*
 * Loads the wallet list for WalletTabFragment and reduces it to at most one base-account wallet
 * followed by one guarantee-account wallet before showing it.
 */
package com.sf.trtms.component.tocwallet.presenter;

import com.sf.trtms.component.tocwallet.bean.WalletInfo;
import com.sf.trtms.component.tocwallet.contract.WalletInfoContract;
import com.sf.trtms.component.tocwallet.domain.AccountType;
import com.sf.trtms.component.tocwallet.model.WalletInfoModel;
import com.sf.trtms.component.tocwallet.view.WalletTabFragment;

import app.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletInfoPresenter extends WalletInfoContract.Presenter<WalletTabFragment, WalletInfoModel> {

    // Keeps the first wallet of account type 1, then the first of account type 2.
    private List<WalletInfo> pickPrimaryWallets(List<WalletInfo> list) {
        // Two separate passes fix the output order whatever the input order: for [G1, B1, B2] the
        // result is [B1, G1], and a list holding neither type gives an empty result.
        List<WalletInfo> result = new ArrayList<>();

        for (WalletInfo wallet : list) {
            if (wallet.getAccountType() == AccountType.BASE_ACCOUNT) {
                result.add(wallet);
                break;
            }
        }

        for (WalletInfo wallet : list) {
            if (wallet.getAccountType() == AccountType.GUARANTEE_ACCOUNT) {
                result.add(wallet);
                break;
            }
        }

        return result;
    }

    @Override
    public void loadWalletInfo(boolean isFirst) {
        // isFirst only decides whether the loading indicator is shown and hidden; because no
        // completion callback is given, the indicator is hidden inside the success and error
        // handlers before the wallets or the message reach the view.
        addDisposable(model.queryWalletInfo()
                .compose(RxUtil.observableTransformer())
                .doOnSubscribe(disposable -> {
                    if (isFirst) {
                        view.showLoading();
                    }
                })
                .subscribe(list -> {
                    if (isFirst) {
                        view.hideLoading();
                    }
                    view.showWalletInfo(pickPrimaryWallets(list));
                }, throwable -> {
                    if (isFirst) {
                        view.hideLoading();
                    }
                    view.showError(throwable.getMessage());
                }));
    }
}
