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
}
