/*
 * Callback given the view and the motion event for a touch outside it.
 */
package com.beltera.mcs.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnTouchOutsideViewListener {
    public void onTouchOutside(View view, MotionEvent event);
}
