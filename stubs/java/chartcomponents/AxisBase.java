// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// An axis of a bar chart: its maximum and its labels' formatter. Its lines, minimum, spacing and
// label count are taken and not kept: the stand-in draws no axis.
package chartcomponents;

import chartformatter.ValueFormatter;

public class AxisBase extends ChartComponent {
    private float axisMaximum;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean drawGridLines) {
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }

    public void setGranularity(float granularity) {
    }

    public void setAxisMinimum(float axisMinimum) {
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setSpaceTop(float spaceTop) {
    }

    public void setLabelCount(int labelCount, boolean force) {
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
