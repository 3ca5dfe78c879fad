// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The data of a pie chart: one slice data set, drawn a minimum offset inside the view.
package chartdata;

import java.util.ArrayList;
import java.util.Collections;

public class CardImageClassifier extends ChartData<SliceDataSet> {
    private final Offsets offsets = new Offsets();

    public CardImageClassifier(SliceDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }

    public Offsets getOffsets() {
        return offsets;
    }

    public static class Offsets {
        private float minOffset;

        public float getMinOffset() {
            return minOffset;
        }
    }
}
