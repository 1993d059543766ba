/*
 * Static methods that each take an EntAddBankCardContract.View plus its data and have empty
 * bodies, so calling any of them reads no argument and changes no view state.
 */
package app.wallet.bankcard;

import com.sf.trtms.component.tocwallet.bean.BindingCardInfo;
import com.sf.trtms.component.tocwallet.bean.EntAddCardResultBean;
import com.sf.trtms.component.tocwallet.contract.EntAddBankCardContract;

/**
 * No-op implementations of the view callbacks.
 */
public final class BankCardViewActions {

    /**
     * The message is discarded; the view shows nothing unless it is called directly.
     */
    public static void showError(EntAddBankCardContract.View view, String message) {

    }

    public static void showLoading(EntAddBankCardContract.View view) {

    }

    public static void showBindingCardInfo(EntAddBankCardContract.View view, BindingCardInfo data) {

    }

    public static void showSmsCode(EntAddBankCardContract.View view, String message) {

    }

    public static void showAddCardResult(EntAddBankCardContract.View view, EntAddCardResultBean resultBean) {

    }
}
