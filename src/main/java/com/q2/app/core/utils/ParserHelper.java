/*
 * Parses text as a Double and returns null instead of throwing when it is not a valid number.
 */
package com.q2.app.core.utils;

public class ParserHelper {

    private static final String TAG = "ParserHelper";

    public static Double parseDoubleWithNullOnFailure(String numberString) {
        Double dblVal = null;
        try {
            dblVal = Double.parseDouble(numberString);
        } catch (NumberFormatException ne) {
            dblVal = null;
        }

        return dblVal;
    }
}
