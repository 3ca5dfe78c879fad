// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// A bar: its x, height and object. Whether it is a future month, whether it stands for a negative
// value drawn as its magnitude, and its gradient are taken and not used: the stand-in draws plain bars.
package chartdata;

import chartmodel.GradientColorPair;

public class BarEntry extends ChartEntry {
    public BarEntry(float x, float y, Object data, boolean future, boolean negative, GradientColorPair gradient) {
        super(x, y, data);
    }
}
