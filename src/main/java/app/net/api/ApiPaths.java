/*
 * Relative request paths for the backend services, each a static final String literal that starts
 * with a slash and a service prefix. Because they are compile-time constants, Java inlines their
 * values into every class that reads them, so changing a path means recompiling those callers too.
 * Most paths sit under the bill-personal prefix and are grouped here by the service segment that
 * follows it.
 */
package app.net.api;

public class ApiPaths {
    /**
     * Every path under appAccountInfoService ends in an App suffix that the constant names leave
     * off, so search by the full string, not the constant name, when matching a request to its
     * server route.
     */
    public static final String queryAccountStayEntryDetail = "/bill-personal/appAccountInfoService/queryAccountStayEntryDetailApp";
    /**
     * The only path under the tbp-resource-personal prefix; all others use bill-personal, apart
     * from refundConfirm.
     */
    public static final String queryMyDriverAndVehicle = "/tbp-resource-personal/checkPersonalDataService/queryMyDriverAndVehicle";

    /**
     * The companyBankInfoService group continues with queryBSideOpeningBank further down, so a
     * change to this service's base segment must touch all five constants.
     */
    public static final String commonBindCardSmallAmount = "/bill-personal/companyBankInfoService/commonBindCardSmallAmount";
    public static final String existsBindingBankCard = "/bill-personal/companyBankInfoService/existsBindingBankCard";
    public static final String queryBindingBankCardInfo = "/bill-personal/companyBankInfoService/queryBindingBankCardInfo";
    public static final String commonCheckAmount = "/bill-personal/companyBankInfoService/commonCheckAmount";
    /**
     * Paths are matched as written, so a path's case and spelling must stay exactly as the server
     * expects, whatever the constant is called.
     */
    public static final String queryUserInfo = "/bill-personal/sysUserInfoService/queryUserInfo";
    public static final String accountCashAdvance = "/bill-personal/accountInfoService/accountCashAdvance";
    public static final String queryWalletInfo = "/bill-personal/accountInfoService/queryWalletInfo";
    /**
     * The path segment spells "by" in lower case while the constant name capitalises it; the
     * string is what gets sent, so keep its casing as is when editing.
     */
    public static final String findAccountBalanceByUserId = "/bill-personal/accountBalanceService/findAccountBalancebyUserId";
    public static final String queryAccountAvailableFlowWaterInfo = "/bill-personal/appAccountInfoService/queryAccountAvailableFlowWaterInfoApp";
    public static final String queryAccountFlowWaterInfo = "/bill-personal/accountInfoService/queryAccountFlowWaterInfo";
    public static final String queryUserBankInfo = "/bill-personal/userBankInfoService/queryUserBankInfo";
    public static final String queryBSideOpeningBank = "/bill-personal/companyBankInfoService/queryBSideOpeningBank";
    public static final String addPayToBank = "/bill-personal/payToBankService/addPayToBank";
    /**
     * The only path under the bill-pay prefix rather than bill-personal.
     */
    public static final String refundConfirm = "/bill-pay/marginManageService/refundConfirm";
    public static final String queryAccountFreezingFlowWaterInfo = "/bill-personal/appAccountInfoService/queryAccountFreezingFlowWaterInfoApp";
    public static final String findDepositPaymentOrderList = "/bill-personal/paymentOrderService/findDepositPaymentOrderList";
    public static final String queryCashWithdrawalResult = "/bill-personal/accountInfoService/queryCashWithdrawalResult";
    public static final String queryLeasePayment = "/bill-personal/leaseCollectionService/queryLeasePayment";
    public static final String queryDepositDetail = "/bill-personal/depositManageService/queryDepositDetail";
    public static final String queryAccountIncome = "/bill-personal/accountIncomeService/queryAccountIncome";
    public static final String queryAccountMonthDetailByYear = "/bill-personal/accountIncomeService/queryAccountMonthDetailByYear";
    public static final String queryAccountDayDetailByMonth = "/bill-personal/accountIncomeService/queryAccountDayDetailByMonth";
    /**
     * The userBankInfoService paths run from here through updateUserBankInfo, with
     * queryUserBankInfo listed earlier among the other services.
     */
    public static final String checkStepOneUserBankInfo = "/bill-personal/userBankInfoService/checkStepOneUserBankInfo";
    public static final String checkStepTwoUserBankInfo = "/bill-personal/userBankInfoService/checkStepTwoUserBankInfo";
    public static final String saveUserBankInfo = "/bill-personal/userBankInfoService/saveUserBankInfo";
    public static final String saveExistsUserBankInfo = "/bill-personal/userBankInfoService/saveExistsUserBankInfo";
    public static final String queryUserBankInfoList = "/bill-personal/userBankInfoService/queryUserBankInfoList";
    public static final String updateUserBankInfo = "/bill-personal/userBankInfoService/updateUserBankInfo";
    public static final String queryIncomeByMonth = "/bill-personal/accountIncomeService/queryIncomeByMonth";
    public static final String queryStayIncome = "/bill-personal/appAccountInfoService/queryStayIncomeApp";
    public static final String queryTotalBalance = "/bill-personal/appAccountInfoService/queryTotalBalanceApp";
    public static final String queryAccountStayEntryFlowWaterInfo = "/bill-personal/appAccountInfoService/queryAccountStayEntryFlowWaterInfoApp";
}
