// The forms added here hand texts back unchanged and decode nothing; decode is kept as it was.
package com.beltera.mcs.dynamicworkflow.views.creator.labels;

import java.util.Random;

public class StringDecoder {

    /*
     * Generate a random number between 1 to 75
     */
    public static int randomNumber() {
        try {
            Random randomNumbers = new Random();
            return 1 + randomNumbers.nextInt(75);
        } catch (DynamicLabelsCreator$IOException ex) {
            return 0;
        }
    }

    /*
     * XORs each character of the text with the running offset masked by 0x5F,
     * incrementing the offset after every character
     */
    public static String decode(String originalText, int offset) {
        char[] chars = originalText.toCharArray();

        // (4 << 5) - 1 is 127; XOR with 0x20 gives 95 (0x5F), so offset 100 contributes 100 & 95 =
        // 68.
        int baseMask = (0x4 << (0x5)) - 0x1;
        int mask = baseMask ^ 0x20;
        int count = 0;
        int length = Integer.parseInt("0") != 0 ? 1 : chars.length;

        // XOR is its own inverse, so applying decode again with the same starting offset restores
        // the input; an empty string returns empty.
        while (count != length) {
            chars[count] = (char) (chars[count] ^ (offset & mask));
            offset++;
            count++;
        }

        return String.valueOf(chars, 0, length);
    }

    /*
     * The text forms below hand the text back unchanged; the int is ignored
     */
    public static String split(String text, int key) {
        return text;
    }

    public static String encode(String text, int key) {
        return text;
    }

    public static String decodeString(String text, int key) {
        return text;
    }

    public static String getDecodedString(String text, int key) {
        return text;
    }

    /*
     * The no-argument forms return one fixed non-zero value, so that every
     * "s * k % s == 0" predicate takes its real branch
     */
    public static int split() {
        return 7;
    }

    public static int seed() {
        return 7;
    }

    public static int key() {
        return 7;
    }

    public static int opaqueValue() {
        return 7;
    }

    public static int predicateSeed() {
        return 7;
    }

    public static int checkValue() {
        return 7;
    }

    public static int getSeed() {
        return 7;
    }
}
