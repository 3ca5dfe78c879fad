// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The base of a chart's touch handling: the gesture detector, where the touch started, the state
// and last gesture, and the highlight a tap performs.
package com.syleto.graph.myspend.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.syleto.graph.myspend.charts.Chart;

import charthighlight.SelectionHighlight;

public abstract class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public enum ChartGesture {
        NONE, SINGLE_TAP, LONG_PRESS, ROTATE
    }

    protected final Chart<?> chart;
    protected final GestureDetector gestureDetector;
    protected ChartGesture lastGesture = ChartGesture.NONE;
    protected int touchState = 0;
    protected float touchStartX;
    protected float touchStartY;

    public ChartTouchListener(Chart<?> chart) {
        this.chart = chart;
        gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    protected void saveTouchStart(MotionEvent event) {
        touchStartX = event.getX();
        touchStartY = event.getY();
    }

    /** Highlights the value the tap found, or clears the highlight when it found none. */
    protected void performHighlight(SelectionHighlight highlight, MotionEvent event) {
        chart.highlightValue(highlight, true);
    }

    protected static float distance(float eventX, float startX, float eventY, float startY) {
        return (float) Math.hypot(eventX - startX, eventY - startY);
    }

    /** The app sets no gesture listener on its charts, so there is no one to tell. */
    protected void notifyGestureListener(MotionEvent event) {
    }
}
