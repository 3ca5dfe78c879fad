package com.q2.app.core.utils.login;

/**
 * The ways to log in; the last one used is kept under StorageKeys.LOGIN_LAST_USED.
 */
public class LoginHelper {
    public enum LOGINOPTIONS {
        LOGIN_4DP, LOGIN_TOUCH, LOGIN_EXTERNAL
    }
}
