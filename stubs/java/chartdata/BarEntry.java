// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// A bar: its x, height and object, whether it is a future month, whether it stands for a negative
// value drawn as its magnitude, and its gradient.
package chartdata;

import chartmodel.GradientColorPair;

public class BarEntry extends ChartEntry {
    private final boolean future;
    private final boolean negative;
    private final GradientColorPair gradient;

    public BarEntry(float x, float y, Object data, boolean future, boolean negative, GradientColorPair gradient) {
        super(x, y, data);
        this.future = future;
        this.negative = negative;
        this.gradient = gradient;
    }

    public boolean isFuture() {
        return future;
    }

    public boolean isNegative() {
        return negative;
    }

    public GradientColorPair getGradient() {
        return gradient;
    }
}
