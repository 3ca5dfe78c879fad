package com.q2.app.core.events.core;

/**
 * The theme or the language changed; themeChanged tells which.
 */
public class ThemeRefreshEvent {
    private final boolean themeChanged;

    public ThemeRefreshEvent() {
        this(false);
    }

    public ThemeRefreshEvent(boolean themeChanged) {
        this.themeChanged = themeChanged;
    }

    public boolean isThemeChanged() {
        return themeChanged;
    }
}
