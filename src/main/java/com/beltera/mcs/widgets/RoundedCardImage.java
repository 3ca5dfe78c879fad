/*
 * Image view for card art that passes 13 to setDp before every draw and then lets BaseImageView
 * draw. It can also add a border one density pixel wide in the separator colour.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;

public class RoundedCardImage extends BaseImageView {

    public RoundedCardImage(Context context) {
        super(context);
    }

    public RoundedCardImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCardImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A thin border of the separator colour around the card art. */
    public void setBorderForImage(Context context) {
        // The border width is the screen density rounded to whole pixels, so density 2.75 gives 3
        // px. The background colour shows through this padding as the border.
        int border = Math.round(context.getResources().getDisplayMetrics().density);
        setPadding(border, border, border, border);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_separator_line_background));
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // This runs on every draw, before the base class draws. A NullPointerException from
            // either call is caught, and the draw ends there.
            setDp(13);
            super.onDraw(canvas);
        }
        catch (NullPointerException e) {

        }
    }

}
