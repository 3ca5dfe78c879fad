// Hands texts back unchanged and decodes nothing.
package com.beltera.mcs.views.creditwellness.program;

public class StringDecryptor {

    /*
     * The text forms hand the text back unchanged; the int is ignored
     */
    public static String equals(int key, String text) {
        return text;
    }

    public static String decrypt(int key, String text) {
        return text;
    }

    public static String decode(int key, String text) {
        return text;
    }

    public static String encrypt(int key, String text) {
        return text;
    }

    public static String decryptStrings(int key, String text) {
        return text;
    }

    public static String decryptString(int key, String text) {
        return text;
    }

    public static String MyStringDecryptor(int key, String text) {
        return text;
    }

    /*
     * The no-argument forms return one fixed non-zero value, so that every
     * "s * k % s == 0" predicate takes its real branch
     */
    public static int equals() {
        return 7;
    }

    public static int seed() {
        return 7;
    }

    public static int getKey() {
        return 7;
    }

    public static int opaqueValue() {
        return 7;
    }

    public static int guardValue() {
        return 7;
    }

    public static int key() {
        return 7;
    }

    public static int getSeed() {
        return 7;
    }

    public static int encryptKey() {
        return 7;
    }

    public static int decrypt() {
        return 7;
    }

    public static int checkValue() {
        return 7;
    }

    public static int predicateSeed() {
        return 7;
    }
}
