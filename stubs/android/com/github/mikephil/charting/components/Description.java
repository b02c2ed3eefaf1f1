/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): the chart's
 * description label; it has no text here, so nothing is drawn for it.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
