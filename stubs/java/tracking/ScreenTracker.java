// Stand-in for the screen-analytics SDK that the spend-insight trend page reports to (analytics
// service: not rebuilt; no registry here serves it). It keeps the last screen and its data and
// sends nothing.
package tracking;

public final class ScreenTracker {
    private static String screen;
    private static Object screenData;

    private ScreenTracker() {
    }

    public static void trackScreen(String name) {
        screen = name;
    }

    public static void setScreenData(Object data) {
        screenData = data;
    }
}
