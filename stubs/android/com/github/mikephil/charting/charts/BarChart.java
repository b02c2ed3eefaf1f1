/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), which no registry
 * serves: a View that draws the bars of its BarData - each BarEntry(x, y) as a bar of the data's bar
 * width centred on x, from 0 up to y (on a scale from the left axis' minimum to the largest y plus 10 %), in its
 * data set's colour - with the values above the bars (if fewer than the max visible value count), the
 * x-axis labels from the XAxis value formatter under them and the legend at the bottom left. animateY
 * grows the bars.
 * A tap on a bar's column reports it to the OnChartValueSelectedListener. The other settings are
 * kept as given.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

public class BarChart extends View {
    /**
     * The description is kept but never drawn in this stub, unlike MPAndroidChart, which draws its
     * text in the bottom right corner while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Only the left axis minimum is read here; neither axis draws labels or grid lines in this
     * stub, while MPAndroidChart draws both axes by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private BarData data;
    private OnChartValueSelectedListener selectedListener;
    /**
     * The bar shadow, value-above-bar, pinch zoom and grid background flags are stored and never
     * read, so none of them has any effect here, unlike in MPAndroidChart.
     */
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private float phaseY = 1f;
    // drawing frame: content rectangle and the value range it shows
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** The bar's rectangle on screen (at full height). */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        computeFrame();
        float half = data.getBarWidth() / 2;
        outputRect.set(xPx(e.getX() - half), Math.min(yPx(e.getY()), yPx(0)),
                xPx(e.getX() + half), Math.max(yPx(e.getY()), yPx(0)));
    }

    /** The entry's point on screen. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        computeFrame();
        return MPPointF.getInstance(xPx(e.getX()), yPx(e.getY()));
    }

    private float legendHeight() {
        return legend.isEnabled() ? Math.max(legend.getFormSize(), legend.getTextSize()) * density + 6 * density : 0;
    }

    private void computeFrame() {
        left = 8 * density;
        right = getWidth() - 8 * density;
        top = data.getValueTextSize() * density + 6 * density;
        bottom = getHeight() - legendHeight() - xAxis.getTextSize() * density - 6 * density;
        xMin = data.getXMin() - data.getBarWidth() / 2;
        xMax = data.getXMax() + data.getBarWidth() / 2;
        yMin = axisLeft.getAxisMinimum();
        yMax = Math.max(data.getYMax(), yMin);
        yMax += (yMax - yMin) * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    private float xPx(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float yPx(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(0xfff7bd30);
            paint.setTextSize(12 * density);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeFrame();
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, yPx(0), right, yPx(0), paint);
        int entryCount = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            entryCount += data.getDataSetByIndex(s).getEntryCount();
        }
        float half = data.getBarWidth() / 2;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float y = e.getY() * phaseY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(xPx(e.getX() - half), Math.min(yPx(y), yPx(0)), xPx(e.getX() + half),
                        Math.max(yPx(y), yPx(0)), paint);
                paint.setColor(Color.DKGRAY);
                if (entryCount < maxVisibleValueCount) {
                    paint.setTextSize(data.getValueTextSize() * density);
                    canvas.drawText(format(e.getY()), xPx(e.getX()), yPx(y) - 3 * density, paint);
                }
                // Every entry gets its own label under the plot whatever the x-axis settings,
                // whereas MPAndroidChart puts x-axis labels at the top by default and spaces them
                // from the axis range rather than one per entry.
                paint.setTextSize(xAxis.getTextSize() * density);
                String label = xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis);
                canvas.drawText(label, xPx(e.getX()), bottom + paint.getTextSize() + 2 * density, paint);
            }
        }
        if (legend.isEnabled()) {
            float form = legend.getFormSize() * density;
            float baseline = getHeight() - 4 * density;
            float x = left;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(legend.getTextSize() * density);
            for (int s = 0; s < data.getDataSetCount(); s++) {
                IBarDataSet set = data.getDataSetByIndex(s);
                paint.setColor(set.getColor(0));
                canvas.drawRect(x, baseline - form, x + form, baseline, paint);
                x += form + 3 * density;
                paint.setColor(Color.DKGRAY);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, baseline, paint);
                x += paint.measureText(label) + legend.getXEntrySpace() * density;
            }
        }
    }

    /**
     * A tap selects the first bar whose column contains it, at any height, and no highlight is
     * drawn, whereas MPAndroidChart shades the selected bar.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || selectedListener == null || data == null) {
            return false;
        }
        computeFrame();
        float half = data.getBarWidth() / 2;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (event.getX() >= xPx(e.getX() - half) && event.getX() <= xPx(e.getX() + half)) {
                    selectedListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), s));
                    return true;
                }
            }
        }
        selectedListener.onNothingSelected();
        return true;
    }
}
