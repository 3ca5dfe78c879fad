// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// The x axis of a bar chart, with the colours of the selected and the other month labels.
package chartcomponents;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private int activeBackgroundColor;
    private int activeTextColor;
    private int inactiveBackgroundColor;
    private int inactiveTextColor;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setActiveBackgroundColor(int color) {
        activeBackgroundColor = color;
    }

    public void setActiveTextColor(int color) {
        activeTextColor = color;
    }

    public void setInactiveBackgroundColor(int color) {
        inactiveBackgroundColor = color;
    }

    public void setInactiveTextColor(int color) {
        inactiveTextColor = color;
    }
}
