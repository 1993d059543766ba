package app.income.chart;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.sf.trtms.component.tocwallet.widget.income.IncomeLineChart;

import d.d.a.a.l.t;
import d.d.a.a.m.i_2;
import d.d.a.a.m.l;

/**
 * Draws exactly three horizontal grid lines at fixed fractions of the chart's value span instead
 * of the default grid.
 */
public class IncomeYearAxisRenderer extends t {

    public IncomeLineChart chart;

    public IncomeYearAxisRenderer(IncomeLineChart chart, l viewPortHandler, YAxis yAxis, i_2 trans) {
        super(viewPortHandler, yAxis, trans);
        this.chart = chart;
    }


    @Override
    public void i(Canvas canvas) {
        if (!h.f()) {
            return;
        }
        // Clipping is saved and restored so the grid lines cannot bleed outside the content area.
        if (h.N()) {
            int restoreCount = canvas.save();
            canvas.clipRect(m());
            float space = ((IncomeLineChart) chart).getSpace();
            // The base never exceeds zero, so all-positive data still spans from zero upward.
            float minValue = Math.min(0, ((IncomeLineChart) chart).getMinValue());
            // 分别是从上到下 3 条，2 条平分
            float positions[] = new float[3];

            // With base 0 and space 90 the lines sit at values 90, 60 and 30, top to bottom.
            positions[0] = minValue + space;
            positions[1] = minValue + 2 * (space / 3);
            positions[2] = minValue + space / 3;

            for (int i = 0; i < positions.length; i++) {
                // Converts each value into a pixel y coordinate before drawing.
                positions[i] = (float) f().f(0, positions[i]).d_4;
            }

            d_4.setColor(h.z());
            d_4.setStrokeWidth(h.B());
            d_4.setPathEffect(h.A());
            Path gridLinePath = j;
            gridLinePath.reset();

            for (int i = 0; i < positions.length; i++) {
                gridLinePath.moveTo(a_5.P(), positions[i]);
                gridLinePath.lineTo(a_5.i(), positions[i]);
                canvas.drawPath(gridLinePath, d_4);
                // The shared path is reset after each line so every stroke draws only one line.
                gridLinePath.reset();
            }
            canvas.restoreToCount(restoreCount);
        }
        // Zero-line drawing remains independent of whether the grid is enabled.
        if (h.F0()) {
            l(canvas);
        }
    }
}
