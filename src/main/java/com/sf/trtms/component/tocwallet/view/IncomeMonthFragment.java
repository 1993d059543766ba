/*
 * Shows one month of income: a headline total, a change percentage with a trend icon, a chart with
 * one point per day and a paged list of entries. initView reads the year and month from the host
 * IncomeActivity, subscribes to the view model's list and chart results and fills in placeholder
 * text. initData then requests the first list page and the chart using one year-month string.
 * Chart results pass through bindData to three binders, and list pages pass through onListLoaded
 * to the adapter. Choosing another month or flipping the switch starts no load here; the selection
 * goes back to IncomeActivity, which is asked to show the matching fragment.
 */
package com.sf.trtms.component.tocwallet.view;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.IncomeChartBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletFragmentIncomeMonthBinding;
import com.sf.trtms.component.tocwallet.presenter.IncomeMonthViewModel;
import com.sf.trtms.component.tocwallet.view.adapter.IncomeMonthAdapter;
import com.sf.trtms.component.tocwallet.widget.YearMonthSwitchView;
import com.sf.trtms.component.tocwallet.widget.dialog.WalletChooseDateDialog;
import com.sf.trtms.component.tocwallet.widget.income.IncomeEntry;
import com.sf.trtms.lib.base.base.v2.BaseBindingFragment;

import app.net.service.Resource;
import app.core.component.finance.wallet.util.DaysUtil;
import app.wallet.util.MonthIconUtil;
import app.util.StringUtils;
import app.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class IncomeMonthFragment extends
        BaseBindingFragment<IncomeMonthViewModel, TocwalletFragmentIncomeMonthBinding> {

    /**
     * Created with the fragment so that setupList and onListLoaded work on the same instance.
     */
    public IncomeMonthAdapter adapter = new IncomeMonthAdapter();
    /**
     * Month is 1-based, as the month - 1 in showDatePicker shows. Both fields stay 0 when the host
     * is not an IncomeActivity.
     */
    public int year;
    public int month;


    @Override
    public IncomeMonthViewModel createViewModel() {
        return createFragmentViewModel(this, IncomeMonthViewModel.class);
    }

    @Override
    public void bindEvents() {
        mBindingView.currentDate.setOnClickListener(v -> showDatePicker());
        // The checked id is ignored, so any change on this switch asks the host for the year view.
        mBindingView.yearMonthSwitch.setOnSwitchChangeListener(checkedId -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof IncomeActivity) {
                ((IncomeActivity) activity).showFragmentByType(YearMonthSwitchView.TYPE_YEAR);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_fragment_income_month;
    }

    @Override
    public void initView() {

        FragmentActivity activity = getActivity();
        if (activity instanceof IncomeActivity) {
            // getYearMonth returns a pair: index 0 holds the year and index 1 holds the month.
            year = ((IncomeActivity) activity).getYearMonth()[0];
            month = ((IncomeActivity) activity).getYearMonth()[1];
        }

        // The observers are tied to this fragment's lifecycle, so results only reach the views
        // while the fragment is alive.
        mViewModel.getMonthList().observe(this, this::onListLoaded);
        mViewModel.getChartData().observe(this, this::bindData);

        mBindingView.yearMonthSwitch.selectMonth();
        mBindingView.income.setText(getString(R.string.tocwallet_default_income));
        mBindingView.currentDate.setText(String.format(getString(R.string.tocwallet_year_month_line), year, month));
        mBindingView.monthPic.setImageDrawable(MonthIconUtil.getMonthIcon(mBindingView.monthPic.getContext(), month));

        mBindingView.monthTagPic.setImageDrawable(MonthIconUtil.getMonthTagIcon(mBindingView.monthPic.getContext(), month));

        // Stays hidden until bindHead receives a head whose formatted amount is not "0".
        mBindingView.percentLayout.setVisibility(View.INVISIBLE);

        setupList();
    }

    @Override
    public void initData() {
        // The same formatted string is used as the key for the first page, the chart and every
        // later load-more request.
        String ym = String.format(getString(R.string.tocwallet_year_month_line), year, month);
        mViewModel.loadMonthList(ym);
        mViewModel.loadChartData(ym);
    }

    private void showDatePicker() {
        WalletChooseDateDialog dialog = new WalletChooseDateDialog();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so month 3 becomes 2, and day 1 is picked.
        calendar.set(year, month - 1, 1);
        dialog.setDate(calendar.getTime());
        dialog.setOnConfirmListener((y, m) -> {
            // Confirming the month already shown returns early, so the host is not asked to
            // rebuild the view.
            if (y == year && m == month) {
                return;
            }
            // The new values are stored here and passed to the host, which then shows the month
            // fragment for them.
            year = y;
            month = m;

            FragmentActivity activity = getActivity();
            if (activity instanceof IncomeActivity) {
                ((IncomeActivity) activity).setYearMonth(new int[]{year, month});
                ((IncomeActivity) activity).showFragmentByType(YearMonthSwitchView.TYPE_MONTH);
            }
        });
        dialog.show(getChildFragmentManager(), WalletChooseDateDialog.class.getSimpleName());
    }


    private void setupList() {
        //下拉刷新
        mBindingView.incomeList.setEnableRefresh(false);
        // Pull-to-refresh is off, so the first page comes only from initData and further pages
        // only from load-more.
        mBindingView.incomeList.setEnableLoadMore(true);
        mBindingView.incomeList.setLayoutManager(
                new LinearLayoutManager(getActivity()));
        mBindingView.incomeList.setAdapter(adapter);
        //加载更多
        mBindingView.incomeList.setOnLoadMoreListener(refreshLayout -> {
            // Reads the year and month fields at the moment of the request, so it follows the
            // current selection.
            mViewModel.loadMoreMonthList(
                    String.format(getString(R.string.tocwallet_year_month_line), year, month)
            );
        });
    }

    public void onListLoaded(Resource resource) {
        List list = (List) resource.getData();
        // A first page replaces the list and a next page appends to it; other states leave the
        // items unchanged but still reach the finish calls below.
        if (resource.isFirstPageLoaded()) {
            adapter.setItems(list);
            // A page with fewer than 10 items ends paging: 7 items stops it, while exactly 10
            // leaves load-more enabled even when nothing follows.
            mBindingView.incomeList.setNoMoreData(list.size() < 10);
        } else if (resource.isNextPageLoaded()) {
            adapter.appendItems(list);
            mBindingView.incomeList.setNoMoreData(list.size() < 10);
        }
        // The next-page check comes first, and its success flag tells the layout whether that page
        // actually loaded.
        if (resource.isNextPageDone()) {
            mBindingView.incomeList.finishLoadMore(resource.isNextPageLoaded());
        } else if (resource.isFirstPageDone()) {
            mBindingView.incomeList.finishRefresh(resource.isFirstPageLoaded());
        }
    }

    public void bindData(IncomeChartBean data) {
        // bindIncome fills the total text, bindChart builds the daily points and bindHead sets the
        // percentage, trend and amount.
        bindIncome(data);
        bindChart(data);
        bindHead(data);
    }

    private void bindHead(IncomeChartBean data) {
        IncomeChartBean.Total head = data.getHead();
        // Without a head the percentage, trend icon and money text keep their previous values.
        if (head == null) {
            return;
        }

        mBindingView.incomePercent.setText(head.getChangePercent());

        mBindingView.incomeStatus.setImageDrawable(MonthIconUtil.getTrendIcon(mBindingView.incomeStatus.getContext(), !head.isFalling()));
        String amount = StringUtils.formatAmount(head.getAmountStr());
        mBindingView.money.setText(mBindingView.money.getContext().getString(R.string.tocwallet_money_flag_str, amount));

        // The check is made on the formatted amount, so the percentage row is hidden only when
        // formatting returns exactly "0".
        if ("0".equals(amount)) {
            mBindingView.percentLayout.setVisibility(View.INVISIBLE);
        } else {
            mBindingView.percentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindChart(IncomeChartBean data) {
        List<IncomeChartBean.ChartItem> list = data.getDetail();
        if (list == null) {
            list = new ArrayList<>();
        }

        // Sets the number of chart slots, for example 28 for February in a non-leap year.
        int totalDay = DaysUtil.daysInMonth(year, month);

        List<IncomeEntry> entries = new ArrayList<>();
        // Every day starts as an entry with no amount, so days missing from the detail list still
        // appear on the chart.
        for (int i = 1; i <= totalDay; i++) {
            IncomeEntry entry = new IncomeEntry(i);
            entry.setLabel(String.valueOf(year));
            entry.setMonth(String.valueOf(month));
            entry.setDay(String.valueOf(i));
            entries.add(entry);
        }

        for (IncomeChartBean.ChartItem item : list) {
            Date date = DateUtil.parseDate(item.getSummaryDate(), "yyyy-MM-dd");
            DateTime time = new DateTime(date.getTime());
            // The slot is found from the day of the month alone: a summary date on the 15th fills
            // index 14.
            IncomeEntry entry = entries.get(time.getDayOfMonth() - 1);
            // Y holds the plotted float value, and money keeps the amount as the item returned it.
            entry.setY((float) item.getAmount());
            entry.setMoney(item.getAmount());
        }
        mBindingView.monthChart.setMonthData(month, year, entries);
    }

    private void bindIncome(IncomeChartBean data) {
        IncomeChartBean.Total head = data.getHead();
        // When the amount is missing or empty, the default income text set in initView stays.
        if (head != null && !TextUtils.isEmpty(head.getAmountStr())) {
            mBindingView.income.setText(
                    getString(R.string.tocwallet_money_flag_str,
                            StringUtils.formatAmount(head.getAmountStr())));
        }
    }
}
