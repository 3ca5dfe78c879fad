// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// A pie slice: its value, label and object; its x is its index in the data set.
package chartdata;

public class SliceEntry extends ChartEntry {
    private final String label;

    public SliceEntry(float value, String label, Object data) {
        super(0, value, data);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
