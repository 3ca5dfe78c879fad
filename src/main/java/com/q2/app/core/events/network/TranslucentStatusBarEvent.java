package com.q2.app.core.events.network;

/**
 * Makes the status bar translucent or not, and whether the change animates.
 */
public class TranslucentStatusBarEvent {
    private final boolean translucent;
    private final boolean animated;

    public TranslucentStatusBarEvent(boolean translucent, boolean animated) {
        this.translucent = translucent;
        this.animated = animated;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    public boolean isAnimated() {
        return animated;
    }
}
