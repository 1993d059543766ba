/*
 * Backs a monthly income screen with two LiveData: chartData for one month's chart and monthList
 * for a paged list of daily entries. Both requests send queryType 2, userType 0 and the month in
 * yearOrMonth. The list also sends pageNumber and pageSize 10, and it loads through
 * HttpPageViewModel's loadPage and loadNextPage.
 */
package com.sf.trtms.component.tocwallet.presenter;

import androidx.lifecycle.MutableLiveData;

import com.sf.tbp.lib.zalsatia.network.mvvm.HttpPageViewModel;
import com.sf.trtms.component.tocwallet.bean.IncomeChartBean;
import com.sf.trtms.component.tocwallet.bean.IncomeDayOfMonthBean;

import app.net.service.Resource;
import app.wallet.api.IncomeApi;

import java.util.HashMap;
import java.util.List;

/**
 * monthList's Resource code is the number of the last page loaded: loadPage sets 1 and each
 * loadNextPage adds one, so a load-more asks for the page after it.
 */
public class IncomeMonthViewModel extends HttpPageViewModel {
    public MutableLiveData<IncomeChartBean> chartData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<IncomeDayOfMonthBean>>> monthList = new MutableLiveData<>();
    public IncomeApi repository = new IncomeApi();

    public IncomeMonthViewModel() {
        // Seeds monthList with a null payload and an initial status. This makes getValue()
        // non-null from construction, which fillParams and loadMoreMonthList rely on when they
        // read its code.
        monthList.setValue(new Resource<>(null, Resource.Status.initial(Resource.FIRST_PAGE_FAILED)));
    }

    public MutableLiveData<IncomeChartBean> getChartData() {
        return chartData;
    }

    public void loadChartData(String startDate) {
        HashMap<String, Object> params = createHashMap(4);
        params.put("queryType", 2);
        params.put("userType", 0);
        params.put("yearOrMonth", startDate);
        postWithErrorCode(repository.queryIncome(params), chartData);
    }

    public MutableLiveData<Resource<List<IncomeDayOfMonthBean>>> getMonthList() {
        return monthList;
    }

    private void fillParams(String startDate, HashMap<String, Object> params) {
        params.put("yearOrMonth", startDate);
        params.put("userType", 0);
        params.put("queryType", 2);
        // This value is provisional, because both callers overwrite pageNumber right after.
        params.put("pageNumber", monthList.getValue().getCode());
        params.put("pageSize", 10);
    }

    public void loadMonthList(String startDate) {
        HashMap<String, Object> params = createHashMap(5);
        fillParams(startDate, params);
        // This replaces the page from fillParams, so a reload always asks for page 1 whatever was
        // loaded before.
        params.put("pageNumber", 1);
        loadPage(monthList, repository.queryIncomeDayDetailByMonth(params));
    }

    public void loadMoreMonthList(String startDate) {
        HashMap<String, Object> params = createHashMap(6);
        fillParams(startDate, params);
        params.put("pageNumber", monthList.getValue().getCode() + 1);
        loadNextPage(monthList, repository.queryIncomeDayDetailByMonth(params));
    }
}
