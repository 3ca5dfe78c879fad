package com.q2.q2_ui_components.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Turns the theme's colour strings into colours.
 */
public class ColorParser {
    /**
     * Reads "#rgb", "#rrggbb", "#aarrggbb" or "rgb(r,g,b)"/"rgba(r,g,b,a)"; anything else is black.
     */
    public static int getColorFromColorString(String colorString) {
        if (colorString == null) {
            return Color.BLACK;
        }
        String color = colorString.trim();
        try {
            if (color.startsWith("rgb")) {
                String[] parts = color.substring(color.indexOf('(') + 1, color.indexOf(')')).split(",");
                int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
                return Color.argb(alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
            }
            if (color.length() == 4 && color.startsWith("#")) {
                color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3);
            }
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    public static ColorDrawable getDrawableFromColorString(String colorString) {
        return new ColorDrawable(getColorFromColorString(colorString));
    }

    /**
     * The string resource as HTML text in the given colour.
     */
    public static Spanned getThemedHtmlString(Context context, int stringResource, String colorString) {
        String color = String.format("#%06X", 0xFFFFFF & getColorFromColorString(colorString));
        return Html.fromHtml("<font color=\"" + color + "\">" + TextUtils.htmlEncode(context.getString(stringResource)) + "</font>", Html.FROM_HTML_MODE_LEGACY);
    }
}
