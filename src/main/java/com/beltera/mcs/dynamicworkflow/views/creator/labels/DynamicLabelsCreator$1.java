// Hands texts back unchanged and decodes nothing.
package com.beltera.mcs.dynamicworkflow.views.creator.labels;

public class DynamicLabelsCreator$1 {

    public static String split(String text, int key) {
        return text;
    }

    /*
     * One fixed non-zero value, so that every "s * k % s == 0" predicate takes its real branch
     */
    public static int split() {
        return 7;
    }
}
