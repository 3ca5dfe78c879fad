/*
 * A Scroller that multiplies the duration of each five-argument startScroll call by an adjustable
 * factor, so callers can slow down or speed up scrolls. The factor starts at 1, which leaves
 * durations unchanged.
 */
package com.beltera.mcs.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerCustomDuration extends Scroller {

    private double scrollDurationFactor = 1;

    @SuppressLint("NewApi")
    public ScrollerCustomDuration(Context context, Interpolator interpolator,
                                  boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public ScrollerCustomDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ScrollerCustomDuration(Context context) {
        super(context);
    }

    public void setScrollDurationFactor(double scrollDurationFactor) {
        try {
            this.scrollDurationFactor = scrollDurationFactor;
        } catch (ArrayIndexOutOfBoundsException exception) {

        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated toward zero: 250 ms with factor 2 gives 500 ms, with factor 1.5
        // gives 375 ms, and 100 ms with factor 0.333 gives 33 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
    }
}
