package app.income.chart;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.widget.income.IncomeLineChart;

import d.d.a.a.h.b.h_2;
import d.d.a.a.l.j_2;
import d.d.a.a.m.l;

/**
 * Draws the highlight marker as a vertical line topped by a triangle bitmap placed under the
 * income mark view.
 */
public class TriangleMarkerRenderer extends j_2 {

    public Bitmap triangleBitmap;
    public Path path = new Path();
    public int bitmapWidth;

    public TriangleMarkerRenderer(IncomeLineChart chart, d.d.a.a.b.a_2 animator, l viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // Decoded once per renderer; drawing reuses this bitmap and its width.
        triangleBitmap = BitmapFactory.decodeResource(chart.getResources(), R.drawable.tocwallet_chart_triangle);
        bitmapWidth = triangleBitmap.getWidth();
    }

    @Override
    public void n(Canvas canvas, float x, float y, h_2 highlight) {
        d_4.setColor(highlight.Y0());
        d_4.setStrokeWidth(highlight.p0());
        d_4.setPathEffect(highlight.K0());
        // The line and triangle are drawn only when the highlight dataset enables this flag.
        if (highlight.V()) {
            path.reset();
            // The triangle top sits MARKER_OFFSET below the mark view, and the line starts
            // LINE_OFFSET lower, e.g. height 100 gives triangle at 120 and line from 132.
            float anchor = ((IncomeLineChart) i).getInComeMarkViewHeight() + ChartConstants.MARKER_OFFSET;
            path.moveTo(x, anchor + ChartConstants.LINE_OFFSET);
            path.lineTo(x, a_5.f());
            canvas.drawPath(path, d_4);
            // Shifting by half the width centres the triangle on x, e.g. width 24 draws from x -
            // 12.
            canvas.drawBitmap(triangleBitmap, x - (bitmapWidth >> 1), anchor, d_4);
        }
    }
}
