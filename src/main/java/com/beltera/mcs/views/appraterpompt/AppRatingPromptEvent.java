package com.beltera.mcs.views.appraterpompt;

/**
 * The events that may lead to the app-rating prompt; the id prefixes the event's configuration
 * resources.
 */
public enum AppRatingPromptEvent {
    PUSH_PROVISIONING_SUCCESSFUL("push_provisioning_successful");

    private final String id;

    AppRatingPromptEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
