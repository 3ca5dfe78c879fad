/*
 * An image view that takes the width it is offered and sets its height from the drawable's aspect
 * ratio. Without a drawable it measures normally.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LandingPageImageView extends AppCompatImageView {
    public LandingPageImageView(Context context) {
        super(context);
    }

    public LandingPageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandingPageImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Multiplying before dividing keeps integer precision. Example: offered width 600,
            // drawable 300 by 200, height = 600 * 200 / 300 = 400.
            int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
