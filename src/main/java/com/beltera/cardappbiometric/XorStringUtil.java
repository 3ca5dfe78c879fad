/*
 * Same char-by-char XOR as XorStringHelper, with the arguments swapped. randomKey likewise returns
 * 1..75.
 */
package com.beltera.cardappbiometric;

import java.util.Random;

public class XorStringUtil {

    public static int randomKey() {
        Random random = new Random();
        return random.nextInt(75) + 1;
    }

    public static String decode(String serviceUrl, int key) {
        char[] array = serviceUrl.toCharArray();
        int length = array.length;
        int counter = 0;
        while (counter != length) {
            char c = array[counter];
            // Negative keys also work: -83 & 0x5F = 13, and the next char uses -82.
            array[counter] = (char) (c ^ (key & 0x5F));
            counter++;
            key++;
        }
        return String.valueOf(array, 0, length);
    }
}
