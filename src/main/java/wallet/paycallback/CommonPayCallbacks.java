/*
 * Groups static hooks for a CommonPayView: one for a loaded list, one for a successful
 * CommonPayResult, and one for a failure code and message.
 */
package wallet.paycallback;

import com.sf.walletlibrary.bean.CommonPayResult;
import com.sf.walletlibrary.contract.CommonPayContract;

import java.util.List;

public final class CommonPayCallbacks {

    public static void onListLoaded(CommonPayContract.CommonPayView view, List payList) {

    }

    public static void onPaySuccess(CommonPayContract.CommonPayView view, CommonPayResult result) {

    }

    public static void onPayFailure(CommonPayContract.CommonPayView view, String code, String message) {

    }
}
