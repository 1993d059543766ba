/*
 * Y-axis renderer that draws three horizontal grid lines at fixed fractions of the chart's value
 * span, not at the axis's computed label positions. The values come from the chart's space and
 * minimum value. The transformer turns them into pixels, and they are drawn across the content in
 * the axis's grid style. The zero line is then drawn on its own if it is enabled.
 */
package app.income.chart;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.sf.trtms.component.tocwallet.widget.income.IncomeLineChart;

import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class IncomeYearAxisRenderer extends YAxisRenderer {

    public IncomeLineChart chart;

    public IncomeYearAxisRenderer(IncomeLineChart chart, ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        this.chart = chart;
    }


    @Override
    public void renderGridLines(Canvas canvas) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        if (mYAxis.isDrawGridLinesEnabled()) {
            // Save and restore keep the clip from affecting later drawing, such as the zero line.
            int restoreCount = canvas.save();
            canvas.clipRect(getGridClippingRect());
            float space = chart.getSpace();
            // The base is clamped to zero or below, so for all-positive data the lines are spaced
            // up from zero, e.g. min 40 and space 300 give values 300, 200 and 100.
            float minValue = Math.min(0, chart.getMinValue());
            // 分别是从上到下 3 条，2 条平分
            float positions[] = new float[3];

            positions[0] = minValue + space;
            positions[1] = minValue + 2 * (space / 3);
            positions[2] = minValue + space / 3;

            for (int i = 0; i < positions.length; i++) {
                // Only the y pixel is kept; the x value does not matter because each line spans
                // the full width.
                positions[i] = (float) getTransformer().getPixelForValues(0, positions[i]).y;
            }

            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());
            Path gridLinePath = mRenderGridLinesPath;
            gridLinePath.reset();

            for (int i = 0; i < positions.length; i++) {
                // Lines start at offsetLeft rather than contentLeft, so they reach into the left
                // margin. The path is reset after each draw so that every line is drawn only once.
                gridLinePath.moveTo(mViewPortHandler.offsetLeft(), positions[i]);
                gridLinePath.lineTo(mViewPortHandler.contentRight(), positions[i]);
                canvas.drawPath(gridLinePath, mGridPaint);
                gridLinePath.reset();
            }
            canvas.restoreToCount(restoreCount);
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            drawZeroLine(canvas);
        }
    }
}
