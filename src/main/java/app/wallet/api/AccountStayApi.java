/*
 * Requests the detail of one stay entry, identified by its deduct order number, and emits the
 * reply parsed as an AccountStayEntryDetailBean.
 */
package app.wallet.api;

import com.sf.trtms.component.tocwallet.bean.AccountStayEntryDetailBean;

import app.net.service.ApiService;

import io.reactivex.Flowable;

import java.util.HashMap;

public class AccountStayApi extends ApiService {

    public Flowable<AccountStayEntryDetailBean> queryAccountStayEntryDetail(String deductOrderNumber) {
        // Capacity 1 fits the single key this request sends.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("deductOrderNumber", deductOrderNumber);
        return postObject("/bill-personal/appAccountInfoService/queryAccountStayEntryDetailApp", params, AccountStayEntryDetailBean.class);
    }
}
