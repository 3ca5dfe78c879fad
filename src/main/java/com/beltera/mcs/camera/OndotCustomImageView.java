/*
 * Image view whose measuring step treats the sizes handed down by its parent layout as final,
 * leaving construction and all other behaviour to ImageView.
 */
package com.beltera.mcs.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class OndotCustomImageView extends ImageView {

    public OndotCustomImageView(Context context) {
        super(context);
    }

    public OndotCustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OndotCustomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passes both measure specs straight to setMeasuredDimension without calling super.onMeasure,
     * so the drawable's intrinsic size never shapes the result.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        try {
        	
        	setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
        } catch (IOException ex) {
        }
    }

}
