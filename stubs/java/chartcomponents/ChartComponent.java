// Stand-in for the chart library that the spend-insight screens draw with (a renderer; no
// registry here serves it): a plain replacement with only the members the app calls.
// A part drawn with a chart (description, legend, axis): whether it is shown. Its text colour and size
// are taken and not used: the stand-in draws no such text.
package chartcomponents;

public class ChartComponent {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int textColor) {
    }

    public void setTextSize(float textSize) {
    }
}
