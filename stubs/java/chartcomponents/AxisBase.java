// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// An axis of a bar chart: its lines, range, labels and their formatter.
package chartcomponents;

import chartformatter.ValueFormatter;

public class AxisBase extends ChartComponent {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float granularity = 1f;
    private float axisMinimum;
    private float axisMaximum;
    private float spaceTop;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setSpaceTop(float spaceTop) {
        this.spaceTop = spaceTop;
    }

    public void setLabelCount(int labelCount, boolean force) {
        this.labelCount = labelCount;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
