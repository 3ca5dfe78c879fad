package com.beltera.mcs.push.model;

import java.util.Map;

/**
 * A card app notification that arrived while the app was in front: its title, text and data.
 */
public class InAppNotificationData {

    private final String title;
    private final String message;
    private final Map<String, String> data;

    public InAppNotificationData(String title, String message, Map<String, String> data) {
        this.title = title;
        this.message = message;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getData() {
        return data;
    }
}
