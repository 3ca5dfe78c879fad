/*
 * Draws a green six-pixel outline of one rectangle over whatever lies beneath the view.
 * setBoundsRect replaces the rectangle and schedules a redraw, and onDraw strokes whatever
 * rectangle is current.
 */
package com.q2.app.core.qr_code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class BarcodeOverlayView extends View {

    private Rect boundsRect;

    public BarcodeOverlayView(Context context) {
        this(context, new Rect(0, 0, 0, 0));
    }

    public BarcodeOverlayView(Context context, Rect rect) {
        super(context);
        boundsRect = rect;
    }

    public Rect getBoundsRect() {
        return boundsRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint boxPaint = new Paint();
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStrokeWidth(6);
        boxPaint.setAlpha(255);
        try {
            // Any exception while drawing is swallowed, such as a null boundsRect reaching
            // drawRect, so the frame simply shows no outline.
            canvas.drawRect(boundsRect, boxPaint);
        } catch (Exception drawException) {
            // Could not draw
        }
    }

    public void setBoundsRect(Rect bounds) {
        this.boundsRect = bounds;
        // postInvalidate, unlike invalidate, may be called from a non-UI thread, so new bounds can
        // be pushed from detection callbacks.
        postInvalidate();
    }
}
