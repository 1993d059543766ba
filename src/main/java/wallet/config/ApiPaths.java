/*
 * Relative server paths for wallet calls: balance query by scene, payment-password check and
 * advance payment.
 */
package wallet.config;

public class ApiPaths {

    public static final String PATH_QUERY_BALANCE_BY_SCENE = "/bill-personal/accountBalanceService/queryBalanceByScene";

    /**
     * 查询是否设置了支付密码
     */
    public static final String PATH_QUERY_PASSWORD_SET = "/bill-personal/passwordService/queryUserIsSetPassword";

    /**
     * 预付
     */
    public static final String PATH_ADVANCE_PAY = "/bill-pay/ylscPayService/advancePay";
}
