package com.q2.app.core.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.q2.app.core.managers.FontManager;

/**
 * A button in the app's font, when the app has it.
 */
public class Q2Button extends androidx.appcompat.widget.AppCompatButton {
    public Q2Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = isInEditMode() ? null : FontManager.getFont(FontManager.FONT_OPENSANS_SEMIBOLD);
        if (font != null) {
            setTypeface(font);
        }
    }
}
