// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The highlighted value of a chart: the entry's x (its index) and its data set.
package charthighlight;

public class SelectionHighlight {
    private final float x;
    private final int dataSetIndex;

    public SelectionHighlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
