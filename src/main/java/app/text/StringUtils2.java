/*
 * Lower-cases with the English locale, mapping null to the empty string; normalize also trims.
 */
package app.text;

import java.util.Locale;

public abstract class StringUtils2 {

    public static String toLowerCase(String str) {
        if (str != null) return str.toLowerCase(Locale.ENGLISH);
        return "";
    }

    public static String normalize(String str) {
        return toLowerCase(str).trim();
    }
}
