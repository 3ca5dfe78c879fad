// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The two colours of a slice or bar drawn with a gradient.
package chartmodel;

public class GradientColorPair {
    private final int startColor;
    private final int endColor;

    public GradientColorPair(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
