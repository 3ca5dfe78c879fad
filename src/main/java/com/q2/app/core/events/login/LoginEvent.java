package com.q2.app.core.events.login;

import org.json.JSONObject;

/**
 * A step of the login: a success carries the logon response and the session's token, cookies and
 * user name.
 */
public class LoginEvent {
    public enum LoginAction {
        SUCCESS, FAILED, LOGGING_IN, LOGGEDOFF
    }

    private final LoginAction action;
    private JSONObject loginData;
    private int accounts;
    private int dpl;
    private String q2Token;
    private String cookies;
    private String userName;
    private boolean showLoading = true;

    public LoginEvent(LoginAction action) {
        this.action = action;
    }

    public LoginEvent(LoginAction action, JSONObject loginData, int accounts, int dpl, String q2Token, String cookies, String userName) {
        this.action = action;
        this.loginData = loginData;
        this.accounts = accounts;
        this.dpl = dpl;
        this.q2Token = q2Token;
        this.cookies = cookies;
        this.userName = userName;
    }

    public LoginAction getAction() {
        return action;
    }

    public JSONObject getLoginData() {
        return loginData;
    }

    public int getAccounts() {
        return accounts;
    }

    public int getDpl() {
        return dpl;
    }

    public String getQ2Token() {
        return q2Token;
    }

    public String getCookies() {
        return cookies;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
