/*
 * Builds request maps for a year's income queries and passes each IncomeYearApi call, together
 * with the LiveData that should receive it, to the inherited postWithErrorCode. The two loaders
 * send the same queryType, userType and year values and differ only in endpoint, paging and target
 * LiveData.
 */
package com.sf.trtms.component.tocwallet.presenter;

import androidx.lifecycle.MutableLiveData;

import com.sf.tbp.lib.zalsatia.network.mvvm.HttpViewModel;
import com.sf.trtms.component.tocwallet.bean.InComeMonthOfYearBean;
import com.sf.trtms.component.tocwallet.bean.IncomeChartBean;

import app.wallet.api.IncomeYearApi;

import java.util.HashMap;
import java.util.List;

public class IncomeYearViewModel extends HttpViewModel {
    public MutableLiveData<IncomeChartBean> incomeChart = new MutableLiveData<>();
    public MutableLiveData<List<InComeMonthOfYearBean>> monthlyIncomes = new MutableLiveData<>();


    /**
     * The field is public as well, so callers can observe it directly or through this getter; both
     * give the same object, and the same holds for monthlyIncomes below.
     */
    public MutableLiveData<IncomeChartBean> getIncomeChart() {
        return incomeChart;
    }

    public MutableLiveData<List<InComeMonthOfYearBean>> getMonthlyIncomes() {
        return monthlyIncomes;
    }

    public IncomeYearApi repository = new IncomeYearApi();

    public void loadYearIncome(String year) {
        HashMap<String, Object> data = createHashMap(4);
        data.put("queryType", 3);
        data.put("userType", 0);
        data.put("yearOrMonth", year);
        postWithErrorCode(repository.queryIncome(data), this.incomeChart);
    }

    public void loadMonthOfYearIncome(String year) {
        HashMap<String, Object> data = createHashMap(6);
        data.put("queryType", 3);
        data.put("userType", 0);
        data.put("yearOrMonth", year);
        // Paging is fixed here: each call asks for page 1 with a page size of 12, and no later
        // page is requested by this class.
        data.put("pageNumber", 1);
        data.put("pageSize", 12);
        postWithErrorCode(repository.queryIncomeMonthDetailByYear(data), this.monthlyIncomes);
    }
}
