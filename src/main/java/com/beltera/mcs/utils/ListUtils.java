/*
 * Converts a List<Integer> into a primitive int array of the same length and order.
 */
package com.beltera.mcs.utils;

import java.util.List;

public final class ListUtils {

    private ListUtils() {

    }

    public static int[] toArray(List<Integer> list) {

        int[] aInt = null;

        try {
            // A null list throws NullPointerException from size(). A null element throws when it
            // is unboxed below.
            int n = list.size();

            aInt = new int[n];
            // Copies the elements once into an array so they can be read by index.
            Integer[] aI = list.toArray(new Integer[n]);

            for (int index = 0; index < n; index++) {
                aInt[index] = aI[index].intValue();
            }
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }

        return aInt;

    }

}
