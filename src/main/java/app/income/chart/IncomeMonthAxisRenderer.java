package app.income.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.sf.trtms.component.tocwallet.widget.income.IncomeLineChart;
import com.sf.trtms.component.tocwallet.widget.income.IncomeMonthLineChart;
import com.sf.trtms.component.tocwallet.widget.income.IncomeYearLineChart;

import d.d.a.a.f.e_2;
import d.d.a.a.l.q;
import d.d.a.a.m.i_2;
import d.d.a.a.m.l;

import java.text.DecimalFormat;

public class IncomeMonthAxisRenderer extends q {

    public IncomeLineChart chart;

    public IncomeMonthAxisRenderer(IncomeLineChart chart, l viewPortHandler, XAxis xAxis, i_2 trans) {
        super(viewPortHandler, xAxis, trans);
        this.chart = chart;
        // The previous formatter is kept so charts of other types still format labels as before.
        e_2 e = xAxis.H();
        xAxis.s0(new e_2() {

            // Year charts show two-digit month labels, e.g. 3 becomes "03".
            public DecimalFormat foo = new DecimalFormat("00");
            public DecimalFormat mFormat = new DecimalFormat("#");

            @Override
            public String a(float value, d.d.a.a.d.a_2 axis) {
                if (IncomeMonthAxisRenderer.this.chart instanceof IncomeYearLineChart) {
                    return foo.format(value);
                } else if (IncomeMonthAxisRenderer.this.chart instanceof IncomeMonthLineChart) {
                    // Month charts show "month-day" with the day as a whole number, e.g. 7.0 gives
                    // "month-7".
                    return IncomeMonthAxisRenderer.this.chart.getMonth() + "-" + mFormat.format(value);
                } else {
                    return e.a(value, axis);
                }
            }
        });
    }

    @Override
    public void b(float min, float max) {
        super.b(min, max);
        if (chart instanceof IncomeMonthLineChart) {
            // For max 30.6 the ticks are 1, 5, 10, 15, 20, 25, 30; a max at or below 25 repeats or
            // precedes earlier ticks.
            b.m = new float[]{1f, 5f, 10f, 15f, 20f, 25f, (float) Math.floor(max)};
            b.l = new float[]{1f, 5f, 10f, 15f, 20f, 25f, (float) Math.floor(max)};
            // The count must match the array length or the axis draws stale or missing entries.
            b.n = b.l.length;
        }
    }

    @Override
    public void g(Canvas c) {
        super.g(c);
    }
}
