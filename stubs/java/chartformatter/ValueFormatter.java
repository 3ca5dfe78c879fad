// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// Turns a chart value into the text drawn for it.
package chartformatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
