/*
 * Auto-resizing text view whose three constructors each run the superclass setup first and then
 * set the text color from the primary-button background color resource. Because this call comes
 * after the superclass has read the XML attributes or style, the fixed color replaces any text
 * color given there.
 */
package com.beltera.mcs.dcs.cardissuance.views.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.R;
import com.beltera.mcs.widgets.AutoResizeTextView;

public class OndotCustomAutoTextView extends AutoResizeTextView {

    /**
     * Color resource id, read only when each constructor applies it.
     */
    private int colorResId;

    public OndotCustomAutoTextView(Context context) {
        super(context);
        colorResId = R.color.color_primary_button_background;
        this.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public OndotCustomAutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorResId = R.color.color_primary_button_background;
        this.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public OndotCustomAutoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        colorResId = R.color.color_primary_button_background;
        this.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }
}
