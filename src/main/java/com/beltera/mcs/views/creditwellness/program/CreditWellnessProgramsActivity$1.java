// Hands texts back unchanged and decodes nothing.
package com.beltera.mcs.views.creditwellness.program;

public class CreditWellnessProgramsActivity$1 {

    public static String equals(int key, String text) {
        return text;
    }

    /*
     * One fixed non-zero value, so that every "s * k % s == 0" predicate takes its real branch
     */
    public static int equals() {
        return 7;
    }
}
