package com.syleto.graph.myspend.listener;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.syleto.graph.myspend.charts.PieRadarChartBase;

import java.util.ArrayList;

import chartdata.SliceData;
import charthighlight.SelectionHighlight;
import utils.MPPointF;
import utils.Utils;

public class PieRadarChartGestureListener extends ChartTouchListener {

    public MPPointF downPoint = MPPointF.getInstance(0, 0);
    public float touchAngleOffset = 0;

    // Store sample points for calculating angular velocity
    public ArrayList<VelocitySample> velocitySamples = new ArrayList<>();

    // Time of the last animation frame in millis
    public long lastAnimationTimeMillis = 0;

    // Current angular velocity for inertial scrolling
    public float angularVelocity = 0;

    public PieRadarChartGestureListener(PieRadarChartBase pieRadarChartBase) {
        super(pieRadarChartBase);
    }

    /**
     * Calculate the current angular velocity based on collected touch samples.
     * 
     * @return Angular velocity in degrees per second
     */
    public final float calculateVelocity() {
        if (velocitySamples.isEmpty()) return 0;

        // Get first and last velocity samples
        VelocitySample firstSample = velocitySamples.get(0);
        VelocitySample lastSample = velocitySamples.get(velocitySamples.size() - 1);
 
        // Store the last sample that has a different angle
        VelocitySample beforeLastSample = firstSample;// Default value
        for (int i = velocitySamples.size() - 1; i >= 0; i--) {
            beforeLastSample = velocitySamples.get(i);
            if (beforeLastSample.angle != lastSample.angle) {
                break;
            }
        }
 
        float timeDelta = (lastSample.timeMillis - firstSample.timeMillis) / 1000f; // Currently in seconds

        if (timeDelta == 0) {
            timeDelta = 0.1f;
        }

        boolean clockwise = lastSample.angle >= beforeLastSample.angle;
        if (Math.abs(lastSample.angle - beforeLastSample.angle) > 270.0) {
            clockwise = !clockwise;
        }

        // Handle angle wrapping
        if (lastSample.angle - firstSample.angle > 180) {
            firstSample.angle += 360;
        } else if (firstSample.angle - lastSample.angle > 180) {
            lastSample.angle += 360;
        }

        float velocity = Math.abs((lastSample.angle - firstSample.angle) / timeDelta);

        return clockwise ? velocity : -velocity;
    }

    public class VelocitySample {
        public long timeMillis;
        public float angle;

        public VelocitySample(long timeMillis, float angle) {
            this.timeMillis = timeMillis;
            this.angle = angle;
        }
    }

    /**
     * Continue the fling animation.
     */
    public void continueFling() {
        if (angularVelocity == 0)
            return;

        long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();

        // Calculate new angular velocity by applying a deceleration factor
        angularVelocity *= ((PieRadarChartBase) chart).getDragDecelerationFrictionCoef();

        // Change in rotation angle
        float timeInterval = ((float) (currentTimeMillis - lastAnimationTimeMillis)) / 1000f; // Convert to seconds

        ((PieRadarChartBase) chart).setRotationAngle(((PieRadarChartBase) chart).getRotationAngle() + angularVelocity * timeInterval);

        // Save the time of this frame
        lastAnimationTimeMillis = currentTimeMillis;

        // If the velocity is still significant, post another frame for continuation
        if (Math.abs(angularVelocity) >= 0.001)
            Utils.postInvalidateOnAnimation(chart);
        else
            stopFling();
    }

    /**
     * Calculate if the touch point is in the inner circle zone
     *
     * @param centerX the X center position of the circle
     * @param centerY the Y center position of the circle
     * @param radius radius of the circle
     * @param x x position of touched point
     * @param y Y position of touched point
     * @return true if the touched point lies within the circle or on its border
     */
    public final boolean isWithinRadius(float centerX, float centerY, float radius, float x, float y) {
        float x_ = x - centerX;
        float y_ = y - centerY;
        return (!((x_ * x_ + y_ * y_) > radius * radius));
    }

    /**
     * Clear all collected velocity samples.
     */
    public final void clearVelocitySamples() {
        velocitySamples.clear();
    }

    /**
     * Collect samples for later velocity calculation.
     */
    public final void addVelocitySample(float x, float y) {
        long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        velocitySamples.add(new VelocitySample(currentTimeMillis, ((PieRadarChartBase) chart).getAngleForPoint(x, y)));

        int size = velocitySamples.size();

        // Remove samples older than 1 second
        while (size - 2 > 0 && (currentTimeMillis - velocitySamples.get(0).timeMillis) > 1000) {
            velocitySamples.remove(0);
            size--;
        }
    }

    /**
     * Save the current offset between touch point and the current rotation angle.
     *
     * @param x position of touch point
     * @param y position of touch point
     */
    public void saveTouchAngleOffset(float x, float y){
        touchAngleOffset = ((PieRadarChartBase) chart).getAngleForPoint(x, y) - ((PieRadarChartBase) chart).getRawRotationAngle();
    }

    /**
     * Stop the fling animation immediately, setting angular velocity to 0.
     */
    public void stopFling() {
        angularVelocity = 0;
    }

    /**
     * Update the rotation of the chart based on the offset.
     *
     * @param x position of the touch point.
     * @param y position of the touch point.
     */
    public void updateRotation(float x, float y) {
        ((PieRadarChartBase) chart).setRotationAngle(((PieRadarChartBase) chart).getAngleForPoint(x, y) - touchAngleOffset);
    }

    @Override
    public void onLongPress(MotionEvent me) {
        lastGesture = ChartGesture.LONG_PRESS;
        ((PieRadarChartBase) chart).getOnChartGestureListener();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = ChartGesture.SINGLE_TAP;
        ((PieRadarChartBase) chart).getOnChartGestureListener();

        if (!((PieRadarChartBase) chart).isHighlightPerTapEnabled()) {
            return false;
        }

        SelectionHighlight high = ((PieRadarChartBase) chart).getHighlightByTouchPoint(e.getX(), e.getY());
        if (((PieRadarChartBase) chart).isDrawHoleEnabled()) {
            /**
             * Notify the UI when the inner circle is clicked
             */
            RectF rect = new RectF();
            float d = ((PieRadarChartBase) chart).getDiameter() / 2;
            MPPointF c = ((PieRadarChartBase) chart).getCenterOffsets();
            final float minOffset = ((SliceData) ((PieRadarChartBase) chart).getData()).getOffsets().getMinOffset();
            rect.set(c.x - d + minOffset, c.y - d + minOffset, c.x + d - minOffset, c.y + d - minOffset);
            float r = ((PieRadarChartBase) chart).getRadius() * (((PieRadarChartBase) chart).getHoleRadius() / 100f);
            boolean isInCircle = isWithinRadius(rect.centerX(), rect.centerY(), r, e.getX(), e.getY());
            if (!isInCircle) {
                performHighlight(high, e);
            } else {
                if (((PieRadarChartBase) chart).getClickListener() != null) {
                    ((PieRadarChartBase) chart).getClickListener().onInnerCircleClick();
                }
            }
        } else {
            performHighlight(high, e);
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (gestureDetector.onTouchEvent(event))
            return true;

        if (((PieRadarChartBase) chart).isTouchEnabled()) {

            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    saveTouchStart(event);

                    stopFling();

                    clearVelocitySamples();

                    if (((PieRadarChartBase) chart).isDragEnabled())
                        addVelocitySample(x, y);

                    saveTouchAngleOffset(x, y);
                    downPoint.x = x;
                    downPoint.y = y;

                    break;

                case MotionEvent.ACTION_MOVE: {
                    if (((PieRadarChartBase) chart).isDragEnabled())
                        addVelocitySample(x, y);

                    // start rotating once the touch moved far enough (touch state 0: none, 6: rotating)
                    if (touchState == 0 && distance(x, downPoint.x, y, downPoint.y) > Utils.convertDpToPixel(8f)) {
                        lastGesture = ChartGesture.ROTATE;

                        touchState = 6;

                        ((PieRadarChartBase) chart).disableScroll();
                    } else if (touchState == 6) {
                        // rotate the chart by dragging
                        updateRotation(x, y);
                        ((PieRadarChartBase) chart).invalidate();
                    }

                    notifyGestureListener(event);
                    break;
                }

                case MotionEvent.ACTION_UP:
                    if (((PieRadarChartBase) chart).isDragEnabled()) {
                        stopFling();

                        addVelocitySample(x, y);

                        angularVelocity = calculateVelocity();

                        if (angularVelocity != 0) {
                            lastAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            Utils.postInvalidateOnAnimation(chart);
                        }
                    }

                    ((PieRadarChartBase) chart).enableScroll();
                    touchState = 0;
                    notifyGestureListener(event);
                    break;

            }

        }

        return true;
    }

}
