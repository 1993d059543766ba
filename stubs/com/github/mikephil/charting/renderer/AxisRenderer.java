package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's AxisRenderer (the library is not served by the registry): lays
 * out an axis' label positions from its range, label count and granularity. Nothing is drawn.
 */
public abstract class AxisRenderer extends Renderer {

    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mGridPaint = new Paint();
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /**
     * Ignores inverted and passes min and max straight through, while the library first replaces
     * them with the values at the content edges when the chart is zoomed in.
     */
    public void computeAxis(float min, float max, boolean inverted) {
        computeAxisValues(min, max);
    }

    /**
     * Labels go at the multiples of a step within [min, max]: the step is range / label count
     * rounded up to 1, 2 or 5 times a power of ten, and never below the granularity.
     */
    protected void computeAxisValues(float min, float max) {
        double range = Math.abs(max - min);
        int labelCount = mAxis.getLabelCount();
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        // Only 1, 2, 5 or 10 times a power of ten can come out here, while the library rounds to
        // one significant digit and so allows steps such as 3.
        double interval = niceStep(range / labelCount);
        if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) {
            interval = mAxis.getGranularity();
        }
        double first = Math.ceil(Math.min(min, max) / interval) * interval;
        double last = Math.floor(Math.max(min, max) / interval) * interval;
        int n = first > last ? 0 : (int) Math.round((last - first) / interval) + 1;
        mAxis.mEntryCount = n;
        mAxis.mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            mAxis.mEntries[i] = (float) (first + i * interval);
        }
        mAxis.mCenteredEntries = mAxis.mEntries.clone();
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    private static double niceStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double[] steps = {1, 2, 5, 10};
        for (double s : steps) {
            if (s * magnitude >= raw) {
                return s * magnitude;
            }
        }
        return 10 * magnitude;
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);
}
