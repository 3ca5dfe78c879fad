package com.q2.app.core.events.nav;

/**
 * Closes the native sub-view shown over the page.
 */
public class CloseSubViewEvent {
    private final Boolean animated;
    private final int animation;

    public CloseSubViewEvent(Boolean animated) {
        this(animated, 1);
    }

    public CloseSubViewEvent(Boolean animated, int animation) {
        this.animated = animated;
        this.animation = animation;
    }

    public Boolean getAnimated() {
        return animated;
    }

    public int getAnimation() {
        return animation;
    }
}
