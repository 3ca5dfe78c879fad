// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The data of a bar chart.
package chartdata;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float valueTextSize;
    private float barWidth = 0.85f;
    private boolean highlightEnabled;

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }
}
