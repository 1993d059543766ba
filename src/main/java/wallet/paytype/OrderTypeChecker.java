/*
 * Sorts integer order types into the groups WalletNavigator uses to pick a detail screen. The
 * wallet, 19, 41 and 42 checks first require SpConfig.isSupportedPlatform and return false
 * otherwise. The 6/7, 8–10, 11, 15/16 and 58 checks apply everywhere.
 */
package wallet.paytype;

import app.config.SpConfig;

public final class OrderTypeChecker {

    public static boolean isWalletType(int orderType) {
        if (!SpConfig.isSupportedPlatform()) return false;
        // The wallet group is 1, 3, 4, 13, 14, 21, 39, 40 and 43; none of these values appears in
        // any other check here.
        return orderType == 1
                || orderType == 3 || orderType == 4 || orderType == 13 || orderType == 14
                || orderType == 21 || orderType == 43 || orderType == 39 || orderType == 40;
    }

    public static boolean isType19(int orderType) {
        if (!SpConfig.isSupportedPlatform()) return false;
        return orderType == 19;
    }

    public static boolean isType42(int orderType) {
        if (!SpConfig.isSupportedPlatform()) return false;
        return orderType == 42;
    }

    /**
     * 流程说明 - type=41
     */
    public static boolean isType41(int orderType) {
        if (!SpConfig.isSupportedPlatform()) return false;
        return orderType == 41;
    }

    public static boolean isType58(int orderType) {
        return orderType == 58;
    }

    public static boolean isType11(int orderType) {
        return orderType == 11;
    }

    public static boolean isType8To10(int orderType) {
        return orderType == 10 || orderType == 8 || orderType == 9;
    }

    public static boolean isType15Or16(int openType) {
        return openType == 15 || openType == 16;
    }

    public static boolean isType6Or7(int orderType) {
        return orderType == 6 || orderType == 7;
    }

    /**
     * Combines every check except isType15Or16, so 15 and 16 count as unknown. For example, 41 is
     * known only on a supported platform, while 58 is known everywhere.
     */
    public static boolean isAnyKnownType(int orderType) {
        return isWalletType(orderType) || isType6Or7(orderType) || isType11(orderType) || isType8To10(orderType) || isType19(orderType) || isType41(orderType) || isType42(orderType) || isType58(orderType);
    }

}
