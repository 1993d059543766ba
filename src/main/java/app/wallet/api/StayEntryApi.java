/*
 * Loads stay entry flow records as one page, and loads the stay income total.
 */
package app.wallet.api;

import com.sf.tbp.lib.zalsatia.bean.PageWrapper;
import com.sf.trtms.component.tocwallet.bean.PendingAccountAmountBean;

import app.net.service.ApiService;

import io.reactivex.Flowable;

import java.util.HashMap;

public class StayEntryApi extends ApiService {

    public Flowable<PageWrapper> queryStayEntryFlowWater(HashMap<String, Object> params) {
        // The reply is parsed into the raw PageWrapper type, so the item type inside the page is
        // not fixed here.
        return postObject("/bill-personal/appAccountInfoService/queryAccountStayEntryFlowWaterInfoApp", params, PageWrapper.class);
    }

    public Flowable<PendingAccountAmountBean> queryStayIncome() {
        HashMap<String, Object> params = new HashMap<>();
        // Same path and result type as WalletApi.queryStayIncome.
        return postObject("/bill-personal/appAccountInfoService/queryStayIncomeApp", params, PendingAccountAmountBean.class);
    }
}
