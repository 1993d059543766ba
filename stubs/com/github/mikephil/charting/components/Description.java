package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (the library is not served by the registry): the
 * chart's description text, on or off.
 */
public class Description extends ComponentBase {
}
