// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The entries of a chart with their colours. The gradients and the value text are taken and not used:
// the stand-in draws plain colours and no values.
package chartdata;

import java.util.ArrayList;
import java.util.List;

import chartformatter.ValueFormatter;
import chartmodel.GradientColorPair;

public class DataSet<E extends ChartEntry> {
    private final List<E> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();

    public DataSet(List<E> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors == null ? new ArrayList<>() : colors;
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    /** @return the colour of the entry at the index, the colours taken in turn */
    public int getColor(int index) {
        return colors.isEmpty() ? 0xFF888888 : colors.get(index % colors.size());
    }

    public void setGradientColors(List<GradientColorPair> gradientColors) {
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
    }

    public void setValueTextSize(float valueTextSize) {
    }
}
