// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The bars of a bar chart.
package chartdata;

import java.util.List;

public class BarDataSet extends DataSet<ChartEntry> {
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private int highlightAlpha;
    private int barBorderWidth;

    public BarDataSet(List<ChartEntry> entries, String label) {
        super(entries, label);
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public void setHighlightAlpha(int highlightAlpha) {
        this.highlightAlpha = highlightAlpha;
    }

    public void setBarBorderWidth(int barBorderWidth) {
        this.barBorderWidth = barBorderWidth;
    }
}
