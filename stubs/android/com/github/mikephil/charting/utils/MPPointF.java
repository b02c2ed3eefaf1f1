/*
 * Stand-in for MPAndroidChart's MPPointF (com.github.mikephil.charting.utils): a point from a small
 * pool; recycleInstance gives it back for reuse.
 */
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public final class MPPointF {
    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();

    public float x;
    public float y;

    private MPPointF() {
    }

    public static synchronized MPPointF getInstance(float x, float y) {
        MPPointF point = POOL.isEmpty() ? new MPPointF() : POOL.pop();
        point.x = x;
        point.y = y;
        return point;
    }

    public static synchronized void recycleInstance(MPPointF instance) {
        POOL.push(instance);
    }
}
