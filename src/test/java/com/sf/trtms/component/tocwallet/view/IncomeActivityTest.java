/*
 * Checks the income screen's month and year views against sums worked out here from INCOME, whose
 * flows are offsets from today. The first test groups the flows by day of this month and by month
 * of this year. It builds the activity and waits on the main looper for chart and list data. It
 * then compares chart entries, header totals and list rows, switches to the year view and repeats
 * the checks with the monthly sums. The second test reaches the screen from the host's gotoWallet
 * home and taps a month row in the year view.
 */
package com.sf.trtms.component.tocwallet.view;

import static com.sf.trtms.component.tocwallet.view.DeductionDetailActivityTest.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.InComeMonthOfYearBean;
import com.sf.trtms.component.tocwallet.view.adapter.IncomeYearAdapter;
import com.sf.trtms.component.tocwallet.widget.income.IncomeEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import example.HostExample;
import stub.walletserver.WalletServerRule;

/**
 * My income, opened as the wallet home opens it: the month view charts and lists this month's
 * income as the wallet server sums it, and the switch to year charts and lists the months. The
 * screen is phone-tall, so the list under the chart has room for its rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h760dp")
public class IncomeActivityTest {

    /**
     * The expected sums hold only while INCOME matches the income flows in the data this rule
     * serves.
     */
    @Rule
    public WalletServerRule wallet = new WalletServerRule();

    /** wallet.json's income flows (base account, paid in, not frozen): days ago, time, amount. */
    private static final Object[][] INCOME = {
            {1, "10:20:00", "560.00"}, {3, "16:05:00", "320.00"}, {3, "09:40:00", "180.50"},
            {35, "11:00:00", "900.00"}, {70, "15:30:00", "640.00"}, {100, "09:15:00", "720.00"},
            {115, "14:30:00", "260.00"}, {130, "08:45:00", "680.00"}, {150, "17:20:00", "240.00"},
            {175, "10:00:00", "1200.00"}};

    /**
     * Turns a row's day offset and clock time into a timestamp relative to today, so {3,
     * "16:05:00", ...} is three days ago at 16:05.
     */
    private static LocalDateTime time(Object[] flow) {
        return LocalDate.now().minusDays((Integer) flow[0]).atTime(LocalTime.parse((String) flow[1]));
    }

    /**
     * Formats the header total: stripTrailingZeros then toPlainString, so 1060.50 gives ¥1060.5
     * and 1200.00 gives ¥1200 instead of ¥1.2E+3.
     */
    private static String yuan(BigDecimal amount) {
        return "¥" + amount.stripTrailingZeros().toPlainString();
    }

    @Test
    public void monthViewThenYearView() throws Exception {
        LocalDate today = LocalDate.now();
        // days maps each day of this month to its sum and months maps each month of this year to
        // its sum; thisMonth keeps the raw rows for the list check.
        Map<Integer, BigDecimal> days = new HashMap<>(), months = new HashMap<>();
        List<Object[]> thisMonth = new ArrayList<>();
        for (Object[] flow : INCOME) {
            LocalDateTime t = time(flow);
            BigDecimal amount = new BigDecimal((String) flow[2]);
            // Flows from last year count toward no month, which matters early in the year when the
            // older offsets cross into it. merge with BigDecimal::add sums flows on the same date,
            // like the two rows three days back.
            if (t.getYear() == today.getYear()) {
                months.merge(t.getMonthValue(), amount, BigDecimal::add);
                if (t.getMonthValue() == today.getMonthValue()) {
                    days.merge(t.getDayOfMonth(), amount, BigDecimal::add);
                    thisMonth.add(flow);
                }
            }
        }
        // The list shows the latest first, so rows sort by timestamp descending, and the same-day
        // pair orders 16:05 before 09:40.
        thisMonth.sort(Comparator.comparing(IncomeActivityTest::time).reversed());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeActivity.class);
        IncomeActivity activity = Robolectric.buildActivity(IncomeActivity.class, intent).setup().get();
        IncomeMonthFragment month = activity.monthFragment;
        // The fragment binds and loads asynchronously, so the wait covers the binding, the chart
        // data and the view model's month list together to avoid reading nulls.
        awaitMain(() -> month.mBindingView != null && month.mBindingView.monthChart.getLineData() != null
                && month.mViewModel.monthList.getValue().getData() != null);

        // One chart entry a day of this month, holding what the server summed for that day.
        ILineDataSet set = month.mBindingView.monthChart.getLineData().getDataSetByIndex(0);
        // There is one entry per calendar day, so a 30-day month has 30 entries; day d is at index
        // d-1, and a day without income holds zero.
        assertEquals(today.lengthOfMonth(), set.getEntryCount());
        BigDecimal total = BigDecimal.ZERO;
        for (int day = 1; day <= today.lengthOfMonth(); day++) {
            IncomeEntry entry = (IncomeEntry) set.getEntryForIndex(day - 1);
            BigDecimal expected = days.getOrDefault(day, BigDecimal.ZERO);
            // Both the money value and the plotted y are checked; y is a float, so it is compared
            // at float precision.
            assertEquals("day " + day, expected.doubleValue(), entry.getMoney(), 0.001);
            assertEquals(expected.floatValue(), entry.getY(), 0.001f);
            total = total.add(expected);
        }
        // The header sums every day, so if all three recent flows fall in this month it shows
        // ¥1060.5 (560.00 + 320.00 + 180.50).
        assertEquals(yuan(total), month.mBindingView.income.getText().toString());
        assertEquals(String.format("%d-%02d", today.getYear(), today.getMonthValue()),
                month.mBindingView.currentDate.getText().toString());

        // The list: this month's income flows, latest first.
        RecyclerView list = month.mBindingView.incomeList.recyclerView;
        // This counts child views, not adapter items, so every row of this month must be laid out
        // at once.
        assertEquals(thisMonth.size(), list.getChildCount());
        // The pattern for the row's time text, applied to the same timestamps the sort used.
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("yyyy年MM月dd日HH:mm:ss");
        for (int i = 0; i < thisMonth.size(); i++) {
            View row = list.getChildAt(i);
            // Amounts are compared with the raw INCOME strings, so a row must keep both decimals,
            // as in 180.50.
            assertEquals(thisMonth.get(i)[2], ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
            assertEquals("运费收入", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
            assertEquals(time(thisMonth.get(i)).format(shown), ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        }

        // Year: twelve chart entries with the months' sums, and a row for each month so far, latest first.
        month.mBindingView.yearMonthSwitch.yearView.performClick();
        IncomeYearFragment year = activity.yearFragment;
        awaitMain(() -> year.mBindingView != null && year.mBindingView.yearChart.getLineData() != null
                && year.mBindingView.incomeList.getAdapter() != null);
        ILineDataSet yearSet = year.mBindingView.yearChart.getLineData().getDataSetByIndex(0);
        assertEquals(12, yearSet.getEntryCount());
        // The beans run from the current month back to January, so month m sits at index
        // currentMonth - m; in April, January is index 3.
        List<InComeMonthOfYearBean> monthRows = ((IncomeYearAdapter) year.mBindingView.incomeList.getAdapter()).beans;
        assertEquals(today.getMonthValue(), monthRows.size());
        BigDecimal yearTotal = BigDecimal.ZERO;
        // Every month's chart entry is checked, and future months must be zero; rows exist only up
        // to now. compareTo makes 900 and 900.00 equal.
        for (int m = 1; m <= 12; m++) {
            BigDecimal expected = months.getOrDefault(m, BigDecimal.ZERO);
            assertEquals("month " + m, expected.doubleValue(), ((IncomeEntry) yearSet.getEntryForIndex(m - 1)).getMoney(), 0.001);
            if (m <= today.getMonthValue()) {
                InComeMonthOfYearBean row = monthRows.get(today.getMonthValue() - m);
                assertEquals(m, row.getMonth());
                assertEquals(0, expected.compareTo(new BigDecimal(row.getAmountStr())));
            }
            yearTotal = yearTotal.add(expected);
        }
        assertEquals(yuan(yearTotal), year.mBindingView.income.getText().toString());
        assertEquals(String.valueOf(today.getYear()), year.mBindingView.currentDate.getText().toString());
    }

    /** From gotoWallet's home: the year view lays its month rows out, and a tap on January's opens that month. */
    @Test
    public void yearViewMonthRowOpensItsMonth() throws Exception {
        // gotoWallet goes through the started host, and stopHost runs in finally, so a failed
        // assertion does not leave the host running.
        HostExample example = new HostExample();
        example.startHost(true);
        try {
            WalletActivity home = (WalletActivity) example.call("gotoWallet", "{\"token\":\"t-1\",\"userType\":0}").screen;
            // The click only records the start, so the income activity is built from the captured
            // intent.
            home.binding.monthlyIncomeTv.performClick();
            IncomeActivity activity = Robolectric.buildActivity(IncomeActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            IncomeMonthFragment shown = activity.monthFragment;
            awaitMain(() -> shown.mBindingView != null);
            shown.mBindingView.yearMonthSwitch.yearView.performClick();
            IncomeYearFragment year = activity.yearFragment;
            // The wait is for laid-out rows, not just an adapter, because tap needs a row view to
            // touch.
            awaitMain(() -> year.mBindingView != null && year.mBindingView.incomeList.getChildCount() > 0);

            // Latest month first, so January's row is the last.
            RecyclerView rows = year.mBindingView.incomeList;
            // Rows run latest first, so the last adapter position is January's; in April that is
            // position 3.
            WalletActivityTest.tap(rows, rows.getAdapter().getItemCount() - 1);
            IncomeMonthFragment month = activity.monthFragment;
            // Opening a month puts a new fragment in activity.monthFragment, so the old reference
            // must not be reused.
            assertNotSame(shown, month);
            awaitMain(() -> month.mBindingView != null);
            assertEquals(LocalDate.now().getYear() + "-01", month.mBindingView.currentDate.getText().toString());
        } finally {
            example.stopHost();
        }
    }
}
