package com.q2.app.core.models;

/**
 * A user's credentials, read by Gson.
 */
public class AuthenticationItem {
    public String userid;
    public String password;
}
