package com.beltera.mcs.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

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

    /**
     * setDp(13) is applied on every draw before the base class paints. A NullPointerException
     * while drawing skips that frame with no error.
     */
    @Override
    public void onDraw(Canvas canvas) {
        try {
            setDp(13);
            super.onDraw(canvas);
        }
        catch (NullPointerException e) {

        }
    }

}
