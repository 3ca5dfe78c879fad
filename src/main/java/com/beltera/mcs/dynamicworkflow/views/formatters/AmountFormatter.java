/*
 * Restricts typing in an amount field. Each proposed edit is first applied to a copy of the
 * current text, and the result is checked against a regular expression built from the two digit
 * limits and the locale's decimal separator. An edit whose result fails the check is refused.
 */
package com.beltera.mcs.dynamicworkflow.views.formatters;

import android.text.InputFilter;
import android.text.Spanned;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

import java.text.DecimalFormatSymbols;

public class AmountFormatter implements InputFilter {
    /**
     * Appended to the pattern as maxIntegerDigits - 1, so the default of 7 puts the number 6 into
     * it.
     */
    private int maxIntegerDigits = 7;
    private int maxDecimalDigits = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Apply the edit to the current text so the resulting value can be validated
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());

        String finalValue = builder.toString();

        StringBuilder patternBuilder = new StringBuilder();
        // The pattern is rebuilt on every call from pieces returned by StringDecoder.split, placed
        // around the two limits and the separator.
        patternBuilder.append(StringDecoder.split("", 3));
        patternBuilder.append(maxIntegerDigits - 1);
        patternBuilder.append(StringDecoder.split("", 1711));
        // Read from the default locale on each call, so the accepted separator follows the
        // device's current locale.
        patternBuilder.append(DecimalFormatSymbols.getInstance().getDecimalSeparator());
        patternBuilder.append(StringDecoder.split("", -39));
        patternBuilder.append(maxDecimalDigits);
        patternBuilder.append(StringDecoder.split("", 6));

        // String.matches must match the whole text, not just part of it.
        if (!finalValue.matches(patternBuilder.toString())) {
            // By the InputFilter contract, returning the removed span cancels a deletion,
            // returning "" drops the inserted text, and returning null below keeps the edit as
            // typed.
            if (source.length() == 0)
                return dest.subSequence(dstart, dend);
            else
                return "";
        }

        return null;
    }
}
