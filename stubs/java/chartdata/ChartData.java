// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The data sets that a chart draws.
package chartdata;

import java.util.ArrayList;
import java.util.List;

public class ChartData<S extends DataSet<?>> {
    private final List<S> dataSets;

    public ChartData(List<S> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<S> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public S getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** @return the entry at the x (its index) of the data set, or null */
    public ChartEntry getEntry(float x, int dataSetIndex) {
        if (dataSetIndex < 0 || dataSetIndex >= dataSets.size() || x < 0 || x >= dataSets.get(dataSetIndex).getEntryCount()) {
            return null;
        }
        return dataSets.get(dataSetIndex).getEntryForIndex((int) x);
    }
}
