/*
 * Sorts pay types for WalletNavigator.openDetailByType: 1, 6, 7 and 10 are recharge, 2 is
 * withdraw, 8 is deposit and 9 is deduction. Every check returns false on an unsupported platform.
 */
package wallet.paytype;

import app.config.SpConfig;

public final class PayTypeChecker {

    public static boolean isRechargeType(int payType) {
        if (!SpConfig.isSupportedPlatform()) return false;
        return payType == 1 || payType == 10 || payType == 6 || payType == 7;
    }

    public static boolean isDeductionType(int payType) {
        if (!SpConfig.isSupportedPlatform()) return false;
        return payType == 9;
    }

    public static boolean isDepositType(int payType) {
        if (!SpConfig.isSupportedPlatform()) return false;
        return payType == 8;
    }

    public static boolean isWithdrawType(int payType) {
        if (!SpConfig.isSupportedPlatform()) return false;
        return payType == 2;
    }

}
