package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's Chart (the library is not served by the registry, and a chart
 * renderer is no part of what the project does): holds the data it is given, its components and
 * the highlighted values, and places the marker at them. Nothing is drawn.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData = null;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected DataRenderer mRenderer;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected ChartAnimator mAnimator;
    /** The values highlighted now; null when none is. */
    protected Highlight[] mIndicesToHighlight;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected boolean mTouchEnabled = true;
    private String mNoDataText = "No chart data available.";
    float mExtraLeftOffset = 0f;
    float mExtraTopOffset = 0f;
    float mExtraRightOffset = 0f;
    float mExtraBottomOffset = 0f;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mDescription = new Description();
        mLegend = new Legend();
        mXAxis = new XAxis();
    }

    /** Takes the data and lays the axes out from it. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    public void setNoDataText(String text) {
        // Kept but never drawn: an empty chart shows nothing here, where MPAndroidChart draws this
        // text in the middle of the view.
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        // No touch handling exists here, so taps never highlight values or drag the chart, unlike
        // MPAndroidChart.
        mTouchEnabled = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** Extra room around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        float density = getResources().getDisplayMetrics().density;
        mExtraLeftOffset = left * density;
        mExtraTopOffset = top * density;
        mExtraRightOffset = right * density;
        mExtraBottomOffset = bottom * density;
        calculateOffsets();
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0
                && mIndicesToHighlight[0] != null;
    }

    /** Where the renderer laid the highlighted value out. */
    protected float[] getMarkerPosition(Highlight high) {
        return new float[]{high.getDrawX(), high.getDrawY()};
    }

    /**
     * Draws nothing even when the description is on, where MPAndroidChart draws its text in the
     * lower right corner.
     */
    protected void drawDescription(Canvas c) {
    }

    /** Refreshes the marker and places it at each highlighted value that is in view. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(highlight);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(highlight);
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** No frames are played: the chart shows its final state at once. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            // MPAndroidChart also ignores sizes of 10000 px or more here; this stub takes any
            // positive size.
            mViewPortHandler.setChartDimens(w, h);
        }
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }
}
