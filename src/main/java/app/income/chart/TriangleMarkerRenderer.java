/*
 * Line chart renderer that replaces the highlight crosshair with a vertical line topped by a
 * triangle bitmap, which sits just below the chart's marker view. The bitmap is decoded once in
 * the constructor and its width is cached. drawHighlightLines places everything from the marker
 * view height and draws only when the vertical indicator is enabled; no horizontal line is drawn.
 */
package app.income.chart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.widget.income.IncomeLineChart;

import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class TriangleMarkerRenderer extends LineChartRenderer {

    public Bitmap triangleBitmap;
    public Path path = new Path();
    public int bitmapWidth;

    public TriangleMarkerRenderer(IncomeLineChart chart, com.github.mikephil.charting.animation.ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // The decoded bitmap is kept for the renderer's lifetime and reused on every highlight
        // draw.
        triangleBitmap = BitmapFactory.decodeResource(chart.getResources(), R.drawable.tocwallet_chart_triangle);
        bitmapWidth = triangleBitmap.getWidth();
    }

    @Override
    public void drawHighlightLines(Canvas canvas, float x, float y, ILineScatterCandleRadarDataSet highlight) {
        mHighlightPaint.setColor(highlight.getHighLightColor());
        mHighlightPaint.setStrokeWidth(highlight.getHighlightLineWidth());
        mHighlightPaint.setPathEffect(highlight.getDashPathEffectHighlight());
        if (highlight.isVerticalHighlightIndicatorEnabled()) {
            path.reset();
            // The cast holds because the constructor only accepts an IncomeLineChart. For example,
            // a marker 100 px tall puts the triangle's top at 120 and starts the line at 132,
            // running down to the content bottom.
            float anchor = ((IncomeLineChart) mChart).getInComeMarkViewHeight() + ChartConstants.MARKER_OFFSET;
            path.moveTo(x, anchor + ChartConstants.LINE_OFFSET);
            path.lineTo(x, mViewPortHandler.contentBottom());
            canvas.drawPath(path, mHighlightPaint);
            // Shifting by half the width centres the triangle on x, e.g. a width of 24 draws it
            // from x - 12.
            canvas.drawBitmap(triangleBitmap, x - (bitmapWidth >> 1), anchor, mHighlightPaint);
        }
    }
}
