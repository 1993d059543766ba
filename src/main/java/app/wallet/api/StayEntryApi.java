package app.wallet.api;

import com.sf.tbp.lib.zalsatia.bean.PageWrapper;
import com.sf.trtms.component.tocwallet.bean.PendingAccountAmountBean;

import app.net.service.ApiService;

import e.a.j_2;

import java.util.HashMap;

/**
 * Client for pending-entry flow records and the pending income total.
 */
public class StayEntryApi extends ApiService {

    /**
     * The paged result comes back as an untyped PageWrapper, so callers cast its items themselves.
     */
    public j_2<PageWrapper> queryStayEntryFlowWater(HashMap<String, Object> params) {
        return postObject("/bill-personal/appAccountInfoService/queryAccountStayEntryFlowWaterInfoApp", params, PageWrapper.class);
    }

    /**
     * Same endpoint as WalletApi.queryStayIncome.
     */
    public j_2<PendingAccountAmountBean> queryStayIncome() {
        HashMap<String, Object> params = new HashMap<>();
        return postObject("/bill-personal/appAccountInfoService/queryStayIncomeApp", params, PendingAccountAmountBean.class);
    }
}
