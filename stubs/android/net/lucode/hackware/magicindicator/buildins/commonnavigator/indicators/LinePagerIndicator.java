/*
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator.buildins.
 * commonnavigator.indicators): a line of the set width (MODE_EXACTLY, the mode is accepted and
 * ignored) along the bottom, centred under the current title, moving between titles with the page
 * offset, in the first of its colours. Positions beyond the first or last title (overshoot) continue
 * the titles' spacing.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineHeight;
    private float lineWidth;
    private int[] colors = {Color.BLACK};
    private List<Rect> titleBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setColors(int... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    /** Left and right end of the line centred under title index (extrapolated beyond the titles). */
    private float[] lineEnds(int index) {
        int nearest = Math.max(0, Math.min(titleBounds.size() - 1, index));
        Rect r = titleBounds.get(nearest);
        float center = r.exactCenterX() + (index - nearest) * r.width();
        return new float[]{center - lineWidth / 2, center + lineWidth / 2};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        float[] current = lineEnds(position);
        float[] next = lineEnds(position + 1);
        float left = current[0] + (next[0] - current[0]) * positionOffset;
        float right = current[1] + (next[1] - current[1]) * positionOffset;
        paint.setColor(colors[0]);
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
