/*
 * Linear layout that fills its background with the secondary anchor header color in each of the
 * four constructors. The color is applied after super returns, so it replaces any background set
 * by layout attributes or style. It comes from a resource rather than the branding configuration.
 */
package com.beltera.mcs.views.customruntimeviews;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.beltera.mcs.R;


public class OndotCustomLinearLayout extends LinearLayout {

    public OndotCustomLinearLayout(Context context) {
        super(context);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_secondary_anchor_header_background));
    }

    public OndotCustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_secondary_anchor_header_background));
    }

    public OndotCustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_secondary_anchor_header_background));
    }

    /**
     * This four-argument form calls a LinearLayout constructor that exists from API level 21.
     */
    public OndotCustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_secondary_anchor_header_background));
    }
}
