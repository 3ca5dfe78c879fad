// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The base of the round charts: rotation, the centre and radius, the hole, and the value under a
// touch point. Its touches go to the app's PieRadarChartGestureListener.
package com.syleto.graph.myspend.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.syleto.graph.myspend.listener.ChartTouchListener;
import com.syleto.graph.myspend.listener.PieChartClickListener;
import com.syleto.graph.myspend.listener.PieRadarChartGestureListener;

import chartdata.ChartData;
import charthighlight.SelectionHighlight;
import utils.MPPointF;

public abstract class PieRadarChartBase<D extends ChartData<?>> extends Chart<D> {
    private float rotationAngle = 270f;
    private float rawRotationAngle = 270f;
    private boolean drawHoleEnabled = true;
    private float holeRadius = 50f;
    private PieChartClickListener clickListener;
    private final ChartTouchListener touchListener;

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchListener = new PieRadarChartGestureListener(this);
        setOnTouchListener(touchListener);
    }

    public void setRotationAngle(float angle) {
        rawRotationAngle = angle;
        rotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public float getRawRotationAngle() {
        return rawRotationAngle;
    }

    public float getDragDecelerationFrictionCoef() {
        return 0.9f;
    }

    public boolean isDragEnabled() {
        return true;
    }

    public ChartTouchListener getOnChartGestureListener() {
        return touchListener;
    }

    public MPPointF getCenterOffsets() {
        return MPPointF.getInstance(getWidth() / 2f, getHeight() / 2f);
    }

    public float getDiameter() {
        return Math.min(getWidth(), getHeight());
    }

    public float getRadius() {
        return getDiameter() / 2f;
    }

    /** @return the angle of the point around the centre, clockwise from three o'clock, 0 to 360 */
    public float getAngleForPoint(float x, float y) {
        MPPointF center = getCenterOffsets();
        float angle = (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x));
        return angle < 0 ? angle + 360f : angle;
    }

    /** @return the index of the entry drawn at the angle (counted from the chart's rotation), or -1 */
    protected abstract int getIndexForAngle(float angle);

    /** @return the highlight of the entry under the point, or null outside the chart */
    public SelectionHighlight getHighlightByTouchPoint(float x, float y) {
        MPPointF center = getCenterOffsets();
        if (Math.hypot(x - center.x, y - center.y) > getRadius()) {
            return null;
        }
        float angle = ((getAngleForPoint(x, y) - rotationAngle) % 360f + 360f) % 360f;
        int index = getIndexForAngle(angle);
        return index < 0 ? null : new SelectionHighlight(index, 0);
    }

    public void disableScroll() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public void enableScroll() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setInnerCircleClickListener(PieChartClickListener listener) {
        clickListener = listener;
    }

    public PieChartClickListener getClickListener() {
        return clickListener;
    }
}
