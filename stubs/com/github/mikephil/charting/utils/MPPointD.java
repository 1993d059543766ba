package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointD (the library is not served by the registry): a point in
 * double precision, as the transformer returns it.
 */
public class MPPointD {
    public double x;
    public double y;

    private MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Makes a new point on every call, while the library takes one from a pool that is meant to be
     * recycled.
     */
    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }
}
