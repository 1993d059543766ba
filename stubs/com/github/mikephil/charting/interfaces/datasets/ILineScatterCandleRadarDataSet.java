package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's ILineScatterCandleRadarDataSet (the library is not served by the
 * registry): how the highlight lines of a set are to look.
 */
public interface ILineScatterCandleRadarDataSet<T extends Entry> extends IDataSet<T> {

    int getHighLightColor();

    boolean isVerticalHighlightIndicatorEnabled();

    float getHighlightLineWidth();

    DashPathEffect getDashPathEffectHighlight();
}
