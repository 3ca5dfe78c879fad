/*
 * Keeps an edit field's text in the shape of a mask where 'X' and '*' are input slots and every
 * other pattern character is a literal separator. afterTextChanged strips all literals from the
 * current text, reinserts the pattern's literals at their positions and writes the result back.
 * The updating flag stops the re-entrant call that writing back triggers. removePunctuation strips
 * the same literals to recover the raw input.
 */
package com.beltera.mcs.dcs.cardissuance.views.utils;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.HashSet;
import java.util.Set;

public class FormatWatcher implements TextWatcher {

    private final String format;
    private final Set<Character> literalChars;

    private boolean updating = false;

    public FormatWatcher(String format) {
        this.format = format;
        literalChars = collectLiteralChars(format);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(updating) {
            return;
        }
        int i;
        StringBuilder sb = null;
        if (Integer.parseInt("0") == 0) {
            updating = true;
            sb = new StringBuilder(s.toString());
        }
        // Scanning from the end means a deletion at i leaves the earlier, not yet visited
        // positions unshifted.
        i = sb.length() - 1;

        while (true) {
            Set<Character> set;
            if (i < 0) break;
            char cc = sb.charAt(i);
            if (Integer.parseInt("0") != 0) {
                set = null;
                cc = 1;
            } else {
                set = literalChars;
            }
            if (set.contains(cc)) {
                sb.delete(i, i + 1);
            }
            i--;
        }
        // Example with "XX-XX": "1234" gets '-' inserted at index 2, giving "12-34", while "12"
        // stops before index 2, so no trailing dash appears; the bound uses the growing length.
        for (i = 0; i < format.length() && i < sb.length(); i++) {
            char cc = format.charAt(i);
            if(cc != 'X' && cc != '*')
                if(i <= sb.length())
                    sb.insert(i, cc);
        }

        s.replace(0, s.length(), sb.toString());

        updating = false;
    }

    /**
     * For example "12-34" with pattern "XX-XX" returns "1234"; every occurrence of a literal is
     * removed, not only those at pattern positions.
     */
    public static String removePunctuation(String string, String pattern) {
        final Set<Character> literalChars = collectLiteralChars(pattern);
        StringBuilder sb = new StringBuilder(string);
        for(int i = sb.length() - 1; i >= 0; i--) {
            char cc = sb.charAt(i);
            if(literalChars.contains(cc)) {
                sb.deleteCharAt(i);
            }
        }
        return sb.toString();
    }

    private static Set<Character> collectLiteralChars(String format) {
        try {
            final Set<Character> set = new HashSet<>();
            for(int i = 0; i < format.length(); i++) {
                if(format.charAt(i) != 'X' && format.charAt(i) != '*') {
                    set.add(format.charAt(i));
                }
            }
            return set;
        } catch (PatternException e) {
            return null;
        }
    }
}
