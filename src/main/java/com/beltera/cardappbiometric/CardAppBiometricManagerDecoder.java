// Hands texts back unchanged and decodes nothing.
package com.beltera.cardappbiometric;

class CardAppBiometricManagerDecoder {

    static String replace(int key, String text) {
        return text;
    }

    /*
     * One fixed non-zero value, so that every "s * k % s == 0" predicate takes its real branch
     */
    static int replace() {
        return 7;
    }
}
