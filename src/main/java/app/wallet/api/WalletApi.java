/*
 * Gathers the requests behind the wallet screen: certificate data for driver and vehicle,
 * available bank cards, monthly income, stay income, total balance and whether a card is bound.
 * Every method builds its own params, so callers pass nothing. Each returns a Flowable from
 * ApiService.postObject.
 */
package app.wallet.api;

import com.sf.trtms.component.tocwallet.bean.AvailableBankCardBean;
import com.sf.trtms.component.tocwallet.bean.ExistBindingCardBean;
import com.sf.trtms.component.tocwallet.bean.MonthlyIncomeBean;
import com.sf.trtms.component.tocwallet.bean.PendingAccountAmountBean;
import com.sf.trtms.component.tocwallet.bean.WalletCertInfo;
import com.sf.trtms.component.tocwallet.bean.WalletProfileBean;

import app.net.service.ApiService;

import io.reactivex.Flowable;

import java.util.HashMap;

public class WalletApi extends ApiService {

    public Flowable<WalletCertInfo> queryDriverAndVehicle() {
        HashMap<String, Object> params = new HashMap<>();
        // This path sits under tbp-resource-personal; the other methods in this class call
        // bill-personal services.
        return postObject("/tbp-resource-personal/checkPersonalDataService/queryMyDriverAndVehicle", params, WalletCertInfo.class);
    }

    public Flowable<AvailableBankCardBean> queryAvailableBankCard() {
        HashMap<String, Object> params = new HashMap<>();
        // Fixed to the first page of 20 cards; this class never requests a later page.
        params.put("pageNumber", 1);
        params.put("pageSize", 20);
        return postObject("/bill-personal/userBankInfoService/queryUserBankInfo", params, AvailableBankCardBean.class);
    }

    public Flowable<MonthlyIncomeBean> queryMonthlyIncome() {
        HashMap<String, Object> params = new HashMap<>();
        return postObject("/bill-personal/accountIncomeService/queryIncomeByMonth", params, MonthlyIncomeBean.class);
    }

    public Flowable<PendingAccountAmountBean> queryStayIncome() {
        HashMap<String, Object> params = new HashMap<>();
        // Same path and bean as StayEntryApi.queryStayIncome.
        return postObject("/bill-personal/appAccountInfoService/queryStayIncomeApp", params, PendingAccountAmountBean.class);
    }

    public Flowable<WalletProfileBean> queryTotalBalance() {
        HashMap<String, Object> params = new HashMap<>();
        return postObject("/bill-personal/appAccountInfoService/queryTotalBalanceApp", params, WalletProfileBean.class);
    }

    public Flowable<ExistBindingCardBean> existsBindingBankCard() {
        HashMap<String, Object> params = new HashMap<>();
        // Goes to companyBankInfoService, not the userBankInfoService that queryAvailableBankCard
        // calls.
        return postObject("/bill-personal/companyBankInfoService/existsBindingBankCard", params, ExistBindingCardBean.class);
    }
}
