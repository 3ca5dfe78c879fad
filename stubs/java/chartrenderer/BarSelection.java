// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The selected bar of the bar chart and its label, which the renderer draws highlighted.
package chartrenderer;

import chartdata.ChartEntry;

public final class BarSelection {
    private static ChartEntry entry;
    private static String label;

    private BarSelection() {
    }

    public static void setEntry(ChartEntry selected) {
        entry = selected;
    }

    public static ChartEntry getEntry() {
        return entry;
    }

    public static void setLabel(String selected) {
        label = selected;
    }

    public static String getLabel() {
        return label;
    }
}
