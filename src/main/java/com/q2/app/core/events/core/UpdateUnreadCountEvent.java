package com.q2.app.core.events.core;

/**
 * The page's count of unread messages.
 */
public class UpdateUnreadCountEvent {
    private final int count;

    public UpdateUnreadCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
