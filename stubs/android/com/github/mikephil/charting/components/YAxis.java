/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components); BarChart scales the
 * bars from the left axis' minimum to the data's maximum.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT }
}
