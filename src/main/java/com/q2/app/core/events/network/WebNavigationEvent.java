package com.q2.app.core.events.network;

/**
 * The page moved: to a step of the login, or out of the session.
 */
public class WebNavigationEvent {
    public enum WebNavigationAction {
        NON_AUTH_URL_LOAD
    }

    private final String route;
    private final WebNavigationAction action;

    public WebNavigationEvent(String route, WebNavigationAction action) {
        this.route = route;
        this.action = action;
    }

    public String getRoute() {
        return route;
    }

    public WebNavigationAction getAction() {
        return action;
    }
}
