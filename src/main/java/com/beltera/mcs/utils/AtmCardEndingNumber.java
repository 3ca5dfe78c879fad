package com.beltera.mcs.utils;

/**
 * The digits of a card's ending number as a screen reader should speak them: one by one.
 */
public class AtmCardEndingNumber {

    /** @return the text's characters separated by commas, e.g. "1234" as "1, 2, 3, 4" */
    public static String getCommaSeparatedString(String digits) {
        if (digits == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
