/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components); BarChart draws its
 * labels below the bars. The position is kept as given.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position;

    public enum XAxisPosition { BOTH_SIDED }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
