// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The slices of a pie chart; each slice gets its index as x.
package chartdata;

import java.util.List;

public class SliceDataSet extends DataSet<SliceEntry> {
    private float sliceSpace;
    private float selectionShift;

    public SliceDataSet(List<SliceEntry> entries, String label) {
        super(entries, label);
        for (int i = 0; i < getEntryCount(); i++) {
            getEntryForIndex(i).setX(i);
        }
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }
}
