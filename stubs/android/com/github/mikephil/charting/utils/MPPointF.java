/*
 * Stand-in for MPAndroidChart's MPPointF (com.github.mikephil.charting.utils): a point. getInstance
 * makes a new one; recycleInstance does nothing (there is no pool).
 */
package com.github.mikephil.charting.utils;

public final class MPPointF {
    public float x;
    public float y;

    private MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }

    public static void recycleInstance(MPPointF instance) {
    }
}
