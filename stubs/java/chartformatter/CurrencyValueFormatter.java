// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// Draws a value as an amount of the currency: its symbol first, with the given number of decimals.
package chartformatter;

import java.text.DecimalFormat;

public class CurrencyValueFormatter extends ValueFormatter {
    private final DecimalFormat format;

    public CurrencyValueFormatter(int decimals, String currencySymbol, DecimalFormat format) {
        this.format = format;
        format.setPositivePrefix(currencySymbol);
        format.setNegativePrefix("-" + currencySymbol);
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
