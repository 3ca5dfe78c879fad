/*
 * ViewPager that ignores swipe gestures until paging is enabled: both touch hooks pass to
 * ViewPager only while pagingEnabled is true and otherwise return false, so the pager neither
 * takes touches from its children nor scrolls on drag. Page changes made in code still go through
 * ViewPager.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    // Touch paging stays off until setPagingEnabled(true) is called.
    private boolean pagingEnabled = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (this.pagingEnabled) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (CustomViewPager$Exception e) {
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (this.pagingEnabled) {
                return super.onTouchEvent(ev);
            }
        } catch (CustomViewPager$Exception e) {
        }
        return false;
    }

    public void setPagingEnabled(boolean b) {
        try {
            this.pagingEnabled = b;
        } catch (CustomViewPager$Exception e) {
        }
    }
}
