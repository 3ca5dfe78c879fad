package com.q2.app.core.events.core;

/**
 * Shows or hides the main screen's loading indicator.
 */
public class ShowLoadingEvent {
    private final boolean show;

    public ShowLoadingEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
