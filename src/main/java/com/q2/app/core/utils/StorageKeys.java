package com.q2.app.core.utils;

/**
 * The keys under which the host keeps its values.
 */
public class StorageKeys {
    public static final String LOGIN_LAST_USED = "com.q2.app.core.utils.StorageKeys.login_last_used";
    public static final String LAST_USERNAME = "com.q2.app.core.utils.StorageKeys.last_username";
}
