package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (the library is not served by the registry): the chart's
 * legend, on or off.
 */
public class Legend extends ComponentBase {
}
