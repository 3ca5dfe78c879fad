/*
 * Relative layout whose background is set to the primary button background color resource in each
 * constructor. Because this runs after super, it overrides any background from attributes or
 * style. Only the color resource is read, not the runtime branding configuration.
 */
package com.beltera.mcs.views.customruntimeviews;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.beltera.mcs.R;


public class OndotCustomRelativeLayout extends RelativeLayout {
    public OndotCustomRelativeLayout(Context context) {
        super(context);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
    }

    public OndotCustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
    }

    public OndotCustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
    }

    /**
     * Uses the RelativeLayout constructor that takes a default style resource, available from API
     * level 21.
     */
    public OndotCustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_primary_button_background));
    }
}
