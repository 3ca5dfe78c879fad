// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The data of a pie chart: one slice data set. The stand-in draws the pie out to the view's edge, so
// its minimum offset inside the view is 0.
package chartdata;

import java.util.ArrayList;
import java.util.Collections;

public class SliceData extends ChartData<SliceDataSet> {
    private final Offsets offsets = new Offsets();

    public SliceData(SliceDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }

    public Offsets getOffsets() {
        return offsets;
    }

    public static class Offsets {
        public float getMinOffset() {
            return 0f;
        }
    }
}
