// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The two colours of a slice or bar drawn with a gradient; the stand-in draws plain colours, so it keeps none.
package chartmodel;

public class GradientColorPair {
    public GradientColorPair(int startColor, int endColor) {
    }
}
