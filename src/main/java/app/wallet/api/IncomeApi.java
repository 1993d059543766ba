/*
 * Serves the monthly income view: one call loads the chart summary as an IncomeChartBean, the
 * other the per-day rows of a month.
 */
package app.wallet.api;

import com.sf.trtms.component.tocwallet.bean.IncomeChartBean;
import com.sf.trtms.component.tocwallet.bean.IncomeDayOfMonthBean;

import app.net.service.ApiService;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

public class IncomeApi extends ApiService {

    public Flowable<IncomeChartBean> queryIncome(HashMap<String, Object> params) {
        return postObject("/bill-personal/accountIncomeService/queryAccountIncome", params, IncomeChartBean.class);
    }

    public Flowable<List<IncomeDayOfMonthBean>> queryIncomeDayDetailByMonth(HashMap<String, Object> params) {
        // Uses postList instead of postObject, so the reply is parsed into a list of
        // IncomeDayOfMonthBean.
        return postList("/bill-personal/accountIncomeService/queryAccountDayDetailByMonth", params, IncomeDayOfMonthBean.class);
    }
}
