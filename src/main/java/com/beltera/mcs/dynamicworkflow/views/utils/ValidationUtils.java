package com.beltera.mcs.dynamicworkflow.views.utils;

import java.util.regex.Pattern;

/**
 * The text checks of the workflow validators.
 */
public final class ValidationUtils {

    private ValidationUtils() {
    }

    /** True when the whole text matches the regular expression. */
    public static boolean patterMatches(String text, String regex) {
        return text != null && regex != null && Pattern.compile(regex).matcher(text).matches();
    }
}
