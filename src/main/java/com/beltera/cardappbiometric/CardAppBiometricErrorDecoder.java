// Hands texts back unchanged and decodes nothing.
package com.beltera.cardappbiometric;

class CardAppBiometricErrorDecoder {

    static String equals(String text, int key) {
        return text;
    }

    /*
     * One fixed non-zero value, so that every "s * k % s == 0" predicate takes its real branch
     */
    static int equals() {
        return 7;
    }
}
