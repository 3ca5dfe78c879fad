/*
 * Lets callers stop swipe paging: both touch callbacks check one flag, and while it is set they
 * return false without calling the ViewPager handlers.
 */
package com.beltera.mcs.spendinsights.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose touch paging can be switched off; it starts switched off.
 */
public class MySpendViewPager extends ViewPager {

    /**
     * Boxed Boolean, so passing null to disableScroll makes the next touch event throw
     * NullPointerException on unboxing.
     */
    private Boolean scrollDisabled = Boolean.TRUE;

    public MySpendViewPager(@NonNull Context context) {
        super(context);
    }

    public MySpendViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing true blocks swiping, and false restores normal ViewPager touch handling.
     */
    public void disableScroll(Boolean state) {
        try {
            this.scrollDisabled = state;
        } catch (MySpendViewPager$ArrayOutOfBoundsException exception) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !this.scrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !scrollDisabled && super.onTouchEvent(ev);
    }
}
