package com.q2.app.ws;

public class Constants {
    public static final String USER_AGENT = "Q2 Android";
    public static final String CONTENT_TYPE = "application/json";
    public static final String ACCEPT_HEADER = "application/json";
}
