package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's Transformer (the library is not served by the registry): maps
 * chart values to pixels in the content rectangle, x growing rightwards and y upwards.
 */
public class Transformer {

    protected ViewPortHandler mViewPortHandler;

    private float mXChartMin;
    private float mDeltaX = 1f;
    private float mYChartMin;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value range that fills the content rectangle. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        // A zero delta becomes 1 here, while the library's scale becomes 0 and puts every value at
        // the start of the range.
        mDeltaX = deltaX == 0f ? 1f : deltaX;
        mYChartMin = yChartMin;
        mDeltaY = deltaY == 0f ? 1f : deltaY;
    }

    public MPPointD getPixelForValues(float x, float y) {
        double px = mViewPortHandler.contentLeft()
                + (x - mXChartMin) / mDeltaX * mViewPortHandler.contentWidth();
        double py = mViewPortHandler.contentBottom()
                - (y - mYChartMin) / mDeltaY * mViewPortHandler.contentHeight();
        return MPPointD.getInstance(px, py);
    }
}
