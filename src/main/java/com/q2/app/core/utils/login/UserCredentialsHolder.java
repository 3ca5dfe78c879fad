package com.q2.app.core.utils.login;

/**
 * Who is logged in, as the last logon told: the id token, the user's id and login name. Logout
 * clears them.
 */
public class UserCredentialsHolder {
    private static final UserCredentialsHolder instance = new UserCredentialsHolder();
    private String idToken;
    private String userId;
    private String userName;

    public static UserCredentialsHolder getInstance() {
        return instance;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUser(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public void clear() {
        idToken = null;
        userId = null;
        userName = null;
    }
}
