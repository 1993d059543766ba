package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's IDataSet (the library is not served by the registry).
 */
public interface IDataSet<T extends Entry> {

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The entry whose x is closest to xValue; null when the set is empty. */
    T getEntryForXValue(float xValue, float closestToY);

    int getEntryIndex(T e);

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();
}
