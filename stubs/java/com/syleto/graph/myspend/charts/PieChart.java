// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The pie chart: one slice per entry, sized by its value, with a hole of the hole colour. The
// settings it does not draw are taken and not kept.
package com.syleto.graph.myspend.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import chartanimation.Easing;
import chartdata.SliceData;
import chartdata.SliceDataSet;

public class PieChart extends PieRadarChartBase<SliceData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int holeColor = 0xFFFFFFFF;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawTriangle(boolean drawTriangle) {
    }

    public void setUsePercentValues(boolean usePercentValues) {
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setEnableGradient(boolean enabled) {
    }

    public void setOutSideTouchEnabled(boolean enabled) {
    }

    public void setEnableHoleTouch(boolean enabled) {
    }

    /** The stand-in draws the end state at once. */
    public void animateChart(int durationMillis, Easing easing) {
        invalidate();
    }

    private float total(SliceDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    @Override
    protected int getIndexForAngle(float angle) {
        if (data == null || data.getDataSetCount() == 0) {
            return -1;
        }
        SliceDataSet set = data.getDataSetByIndex(0);
        float total = total(set);
        float end = 0;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            end += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (angle < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        SliceDataSet set = data.getDataSetByIndex(0);
        float total = total(set);
        float radius = getRadius();
        RectF oval = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        float start = getRotationAngle();
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        if (isDrawHoleEnabled()) {
            paint.setColor(holeColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * getHoleRadius() / 100f, paint);
        }
    }
}
