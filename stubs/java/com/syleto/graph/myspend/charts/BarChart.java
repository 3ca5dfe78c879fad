// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The bar chart: one bar per entry within the visible range of x, sized against the left axis'
// maximum; a tap highlights the bar under it. The settings it does not draw are taken and not kept.
package com.syleto.graph.myspend.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import chartanimation.Easing;
import chartcomponents.AxisBase;
import chartcomponents.XAxis;
import chartdata.BarData;
import chartdata.BarDataSet;

public class BarChart extends Chart<BarData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private float visibleXRange = 6f;
    private float lowestVisibleX;
    private int selectedBarValueColor;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRange = range;
    }

    /** Scrolls so that the visible range starts at x, as far as the entries reach. */
    public void moveViewToX(float x) {
        int count = data == null || data.getDataSetCount() == 0 ? 0 : data.getDataSetByIndex(0).getEntryCount();
        lowestVisibleX = Math.max(0f, Math.min(x, count - visibleXRange));
        invalidate();
    }

    /** The stand-in draws the end state at once. */
    public void animateY(int durationMillis, Easing easing) {
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setBarRadius(int radius) {
    }

    public void setSelectedBarTextColor(int textColor, int valueColor) {
        selectedBarValueColor = valueColor;
    }

    public void setMaxVisibleValueCount(int count) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || data == null || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && isHighlightPerTapEnabled()) {
            highlightValue((float) Math.floor(lowestVisibleX + event.getX() / (getWidth() / visibleXRange)), 0);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0 || axisLeft.getAxisMaximum() <= 0) {
            return;
        }
        BarDataSet set = data.getDataSetByIndex(0);
        float slot = getWidth() / visibleXRange;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float left = (set.getEntryForIndex(i).getX() - lowestVisibleX) * slot;
            float top = getHeight() * (1f - set.getEntryForIndex(i).getY() / axisLeft.getAxisMaximum());
            paint.setColor(highlighted != null && highlighted.getX() == i ? selectedBarValueColor : set.getColor(i));
            canvas.drawRect(left + slot * (1f - data.getBarWidth()) / 2f, top, left + slot * (1f + data.getBarWidth()) / 2f, getHeight(), paint);
        }
    }
}
