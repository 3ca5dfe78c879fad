/*
 * Tests a string against a regular expression built at run time, returning false for null input.
 */
package com.beltera.mcs.utils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnDotDataValidatorUtils {
    public static final String DB_COLUMN_NAME_PATTERN = "";

    private OnDotDataValidatorUtils() {
    }

    public static boolean isValidColumnName(final String columnName) {
        if (null != columnName) {
            final int split = StringDecoder.split();
            final String pattern = (split * 5) % (split) != 0 ? StringDecoder.split("", 101) : "";
            // Integer.parseInt("0") != 0 is false, so the pattern compiled is
            // StringDecoder.split(pattern, 143). It is compiled again on every call.
            final Matcher matcher = (Pattern.compile( (Integer.parseInt("0") != 0) ? pattern : StringDecoder.split(pattern, 143))).matcher(columnName);
            // find() succeeds if any substring matches. The whole string has to match only if the
            // pattern anchors itself.
            if (matcher.find()) return true;
        }

        return false;
    }
}
