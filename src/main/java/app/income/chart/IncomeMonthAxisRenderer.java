/*
 * X-axis renderer for the income line charts: it picks the label format from the concrete chart
 * type and, for month charts, fixes the tick positions. The constructor wraps the axis's existing
 * formatter, so chart types that are neither year nor month charts keep their earlier labels.
 * computeAxisValues lets the base class compute its entries first and then overwrites them for
 * month charts.
 */
package app.income.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.sf.trtms.component.tocwallet.widget.income.IncomeLineChart;
import com.sf.trtms.component.tocwallet.widget.income.IncomeMonthLineChart;
import com.sf.trtms.component.tocwallet.widget.income.IncomeYearLineChart;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class IncomeMonthAxisRenderer extends XAxisRenderer {

    public IncomeLineChart chart;

    public IncomeMonthAxisRenderer(IncomeLineChart chart, ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        this.chart = chart;
        // The old formatter is captured before it is replaced so that the fallback branch can
        // still delegate to it.
        IAxisValueFormatter e = xAxis.getValueFormatter();
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            public DecimalFormat foo = new DecimalFormat("00");
            public DecimalFormat mFormat = new DecimalFormat("#");

            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                if (IncomeMonthAxisRenderer.this.chart instanceof IncomeYearLineChart) {
                    // The "00" pattern pads to two digits, e.g. 3.0 gives "03".
                    return foo.format(value);
                } else if (IncomeMonthAxisRenderer.this.chart instanceof IncomeMonthLineChart) {
                    // The chart's month is joined by a dash to the whole-number value, e.g. 5.0
                    // gives the month followed by "-5".
                    return IncomeMonthAxisRenderer.this.chart.getMonth() + "-" + mFormat.format(value);
                } else {
                    return e.getFormattedValue(value, axis);
                }
            }
        });
    }

    @Override
    public void computeAxisValues(float min, float max) {
        super.computeAxisValues(min, max);
        if (chart instanceof IncomeMonthLineChart) {
            // Ticks fall every five days, and the last one is floor(max), e.g. max 30.6 puts the
            // last tick at 30. Both arrays are set so that centered and normal label modes agree.
            mAxis.mEntries = new float[]{1f, 5f, 10f, 15f, 20f, 25f, (float) Math.floor(max)};
            mAxis.mCenteredEntries = new float[]{1f, 5f, 10f, 15f, 20f, 25f, (float) Math.floor(max)};
            // The entry count has to match the array length, or label drawing would index past the
            // new entries.
            mAxis.mEntryCount = mAxis.mCenteredEntries.length;
        }
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        super.renderAxisLabels(c);
    }
}
