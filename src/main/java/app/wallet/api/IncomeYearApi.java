/*
 * Serves the yearly income view with the same chart endpoint as IncomeApi, plus a call for the
 * per-month rows of a year.
 */
package app.wallet.api;

import com.sf.trtms.component.tocwallet.bean.InComeMonthOfYearBean;
import com.sf.trtms.component.tocwallet.bean.IncomeChartBean;

import app.net.service.ApiService;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class IncomeYearApi extends ApiService {

    public Flowable<IncomeChartBean> queryIncome(HashMap<String, Object> params) {
        return postObject("/bill-personal/accountIncomeService/queryAccountIncome", params, IncomeChartBean.class);
    }

    public Flowable<List<InComeMonthOfYearBean>> queryIncomeMonthDetailByYear(HashMap<String, Object> params) {
        // postList parses the reply as a list, one InComeMonthOfYearBean per item.
        return postList("/bill-personal/accountIncomeService/queryAccountMonthDetailByYear", params, InComeMonthOfYearBean.class);
    }
}
