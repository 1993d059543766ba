package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (the library is not served by the registry).
 */
public interface ILineDataSet extends ILineScatterCandleRadarDataSet<Entry> {
}
