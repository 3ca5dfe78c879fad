// Hands texts back unchanged and decodes nothing.
package com.lanteza;

public class StringDecoder {

    public static String decode(String text, int key) {
        return text;
    }

    public static String endsWith(String text, int key) {
        return text;
    }

    public static String concat(int key, String text) {
        return text;
    }
}
