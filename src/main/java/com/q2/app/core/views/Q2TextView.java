package com.q2.app.core.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.q2.app.core.managers.FontManager;

/**
 * A text in the app's font, when the app has it.
 */
public class Q2TextView extends androidx.appcompat.widget.AppCompatTextView {
    public Q2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = isInEditMode() ? null : FontManager.getFont(FontManager.FONT_OPENSANS_REGULAR);
        if (font != null) {
            setTypeface(font);
        }
    }
}
