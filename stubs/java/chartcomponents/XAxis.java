// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The x axis of a bar chart. Its position and the colours of its labels are taken and not kept:
// the stand-in draws no labels.
package chartcomponents;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setActiveBackgroundColor(int color) {
    }

    public void setActiveTextColor(int color) {
    }

    public void setInactiveBackgroundColor(int color) {
    }

    public void setInactiveTextColor(int color) {
    }
}
