/*
 * Masks displayed text position by position against a mask string without changing the underlying
 * text: wherever the mask holds '*' the view shows '*', elsewhere the source character.
 * getTransformation returns a live CharSequence over the source, so its length follows the source
 * and every read, subSequence included, goes through the masked charAt.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;

public class PresentationMaskingMethod implements TransformationMethod {

    /**
     * Indexed at the same positions as the source, so it must be at least as long as any text
     * shown through it.
     */
    private final String text;
    public PresentationMaskingMethod(String text) {
        this.text = text;
    }

    public static String getText(PresentationMaskingMethod method) {
        return method.text;
    }

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        try {
            return new CharSequence() {
                @Override
                public int length() {
                    try {
                        return source.length();
                    } catch (MaskingException e) {
                        return 0;
                    }
                }

                @Override
                public char charAt(int index) {
                    try {
                        // Example: mask "**XX" over "1234" reads as "**34".
                        if (getText(PresentationMaskingMethod.this).charAt(index) == '*')
                            return '*';
                        return source.charAt(index);
                    } catch (MaskingException e) {
                        return '\0';
                    }
                }

                @NonNull
                @Override
                public CharSequence subSequence(int start, int end) {
                    try {
                        // Returns the masked characters of the requested range.
                        StringBuilder builder = new StringBuilder(end - start);
                        for (int i = start; i < end; i++)
                            builder.append(charAt(i));
                        return builder.toString();
                    } catch (MaskingException e) {
                        return null;
                    }
                }
            };
        } catch (MaskingException e) {
            return null;
        }
    }

    /**
     * Focus changes do not affect the masking, so nothing is done here.
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

    }
}
