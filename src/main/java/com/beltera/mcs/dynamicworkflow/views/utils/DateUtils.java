package com.beltera.mcs.dynamicworkflow.views.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the workflow fields between their text forms.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** The date the text gives in the format, or null when it gives none. */
    public static Date toDate(String value, String format) {
        try {
            return new SimpleDateFormat(format, Locale.US).parse(value);
        } catch (ParseException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    /** The date as text in the format. */
    public static String toDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    /** The date text given in sourceFormat, written again in targetFormat. */
    public static String format(String value, String sourceFormat, String targetFormat) throws ParseException {
        return toDate(new SimpleDateFormat(sourceFormat, Locale.US).parse(value), targetFormat);
    }
}
