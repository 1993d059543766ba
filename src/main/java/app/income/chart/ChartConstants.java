/*
 * Pixel offsets that place the highlight triangle and its vertical line below the chart's marker
 * view.
 */
package app.income.chart;

public class ChartConstants {
    public static final float MARKER_OFFSET = 20f;
    public static final float LINE_OFFSET = 12f;
}
