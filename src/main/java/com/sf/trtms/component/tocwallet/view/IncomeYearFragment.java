/*
 * Shows one year of income: a chart with twelve monthly points, the year's total and a list of
 * months with their amounts. initView reads the year from the host IncomeActivity and subscribes
 * to the chart and monthly-list results. initData requests both for the year as a string. Flipping
 * the switch, choosing another year or tapping a month row hands the choice back to
 * IncomeActivity, which is asked to show the matching fragment.
 */
package com.sf.trtms.component.tocwallet.view;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.InComeMonthOfYearBean;
import com.sf.trtms.component.tocwallet.bean.IncomeChartBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletFragmentIncomeYearBinding;
import com.sf.trtms.component.tocwallet.presenter.IncomeYearViewModel;
import com.sf.trtms.component.tocwallet.view.adapter.IncomeYearAdapter;
import com.sf.trtms.component.tocwallet.widget.YearMonthSwitchView;
import com.sf.trtms.component.tocwallet.widget.dialog.ChooseYearDialog;
import com.sf.trtms.component.tocwallet.widget.income.IncomeEntry;
import com.sf.trtms.lib.base.base.v2.BaseBindingFragment;

import app.util.StringUtils;
import app.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

public class IncomeYearFragment extends
        BaseBindingFragment<IncomeYearViewModel, TocwalletFragmentIncomeYearBinding> {

    /**
     * Stays 0 when the host is not an IncomeActivity.
     */
    public int year;

    @Override
    public IncomeYearViewModel createViewModel() {
        return createFragmentViewModel(this, IncomeYearViewModel.class);
    }

    @Override
    public void bindEvents() {
        mBindingView.currentDate.setOnClickListener(v -> {
            showYearPicker();
        });

        // Any change on this switch asks the host for the month view.
        mBindingView.yearMonthSwitch.setOnSwitchChangeListener(checkedId -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof IncomeActivity) {
                ((IncomeActivity) activity).showFragmentByType(YearMonthSwitchView.TYPE_MONTH);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_fragment_income_year;
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        if (activity instanceof IncomeActivity) {
            year = ((IncomeActivity) activity).getYear();
        }
        mBindingView.income.setText(getString(R.string.tocwallet_default_income));
        mBindingView.yearMonthSwitch.selectYear();


        mViewModel.getIncomeChart().observe(this, this::bindChart);
        mViewModel.getMonthlyIncomes().observe(this, this::bindMonthList);
    }

    @Override
    public void initData() {
        mViewModel.loadYearIncome(String.valueOf(year));
        mViewModel.loadMonthOfYearIncome(String.valueOf(year));
    }

    private void showYearPicker() {
        ChooseYearDialog dialog = new ChooseYearDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, 0, 1);
        dialog.setDate(calendar.getTime());
        dialog.setDate(DateUtil.currentServerDate());
        dialog.setOnConfirmListener((y, m) -> {
            // Only the year is compared, and the month argument from the dialog is ignored.
            if (y == year) {
                return;
            }
            year = y;

            FragmentActivity activity = getActivity();
            if (activity instanceof IncomeActivity) {
                ((IncomeActivity) activity).setYear(year);
                ((IncomeActivity) activity).showFragmentByType(YearMonthSwitchView.TYPE_YEAR);
            }
        });
        dialog.show(getChildFragmentManager(), ChooseYearDialog.class.getSimpleName());
    }

    public void bindChart(IncomeChartBean data) {
        List<IncomeEntry> entries = new ArrayList<>();
        // Twelve fixed slots labelled with the year and a month from 1 to 12, so months with no
        // data still appear.
        for (int i = 1; i <= 12; i++) {
            IncomeEntry entry = new IncomeEntry(i);
            entry.setLabel(year + "");
            entry.setMonth(i + "");
            entries.add(entry);
        }

        List<IncomeChartBean.ChartItem> list = data.getDetail();
        if (list == null) {
            list = new ArrayList<>();
        }
        for (IncomeChartBean.ChartItem item : list) {
            Date date = DateUtil.parseDate(item.getSummaryMonth(), "yyyy-MM");
            DateTime time = new DateTime(date.getTime());
            // A summary month of "yyyy-07" lands in slot 6.
            IncomeEntry entry = entries.get(time.getMonthOfYear() - 1);
            entry.setY((float) item.getAmount());
            entry.setMoney(item.getAmount());
        }
        // entries was created as an ArrayList, so the raw cast holds.
        mBindingView.yearChart.setYearData(year, (ArrayList) entries);
        // bindTotal also writes the year label, so currentDate only shows the year once chart data
        // arrives.
        bindTotal(data.getHead());
    }

    public void bindMonthList(List<InComeMonthOfYearBean> monthList) {
        AbstractDateTime today = DateUtil.todayStart();

        int todayYear = today.getYear();
        int month = today.getMonthOfYear();
        // Sets the row count. A past year shows all 12 months; any other year stops at today's
        // month, so 5 rows in May.
        if (year < todayYear) {
            month = 12;
        }

        List<InComeMonthOfYearBean> incomes = new ArrayList<>();
        for (int i = 1; i <= month; i++) {
            InComeMonthOfYearBean bean = new InComeMonthOfYearBean();
            bean.setAmountStr("0");
            bean.setChangePercent("0%");
            bean.setChangeType(-1);
            // Placeholder rows show a zero amount, a "0%" change and change type -1 until server
            // data replaces them.
            bean.setSummaryMonth(String.format(getString(R.string.tocwallet_year_month_line), year, i));
            incomes.add(bean);
        }

        for (InComeMonthOfYearBean bean : monthList) {
            // Each server row overwrites the placeholder at its month minus one, so month 3 goes
            // to index 2.
            InComeMonthOfYearBean income = incomes.get(bean.getMonth() - 1);
            income.setSummaryMonth(bean.getSummaryMonth());
            income.setChangeType(bean.getChangeType());
            income.setChangePercent(bean.getChangePercent());
            income.setAmountStr(bean.getAmountStr());
        }

        // Reversed so the latest month is listed first.
        Collections.reverse(incomes);

        // A new adapter is built on every result, and its click listener sends the tapped month to
        // the host.
        IncomeYearAdapter adapter = new IncomeYearAdapter(incomes);

        adapter.setListener(item -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof IncomeActivity) {
                ((IncomeActivity) activity).setYearMonth(new int[]{year, item.getMonth()});
                ((IncomeActivity) activity).showFragmentByType(YearMonthSwitchView.TYPE_MONTH);
            }
        });

        mBindingView.incomeList.setAdapter(adapter);
        mBindingView.incomeList.addItemDecoration(new ItemDecoration());
    }

    private void bindTotal(IncomeChartBean.Total total) {
        mBindingView.currentDate.setText(String.valueOf(year));
        if (total != null && !TextUtils.isEmpty(total.getAmountStr())) {
            mBindingView.income.setText(
                    getString(R.string.tocwallet_money_flag_str,
                            StringUtils.formatAmount(total.getAmountStr())));
        }
    }

    public class ItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public ItemDecoration() {
            // 16 dp converted to pixels, for example 32 px at density 2.0.
            spacing = (int) (16 * getResources().getDisplayMetrics().density);
        }

        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item gets bottom spacing, and only the first item also gets top spacing, so
            // the gap above the list matches the gaps between items.
            outRect.bottom = spacing;

            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.top = spacing;
            }
        }
    }
}
