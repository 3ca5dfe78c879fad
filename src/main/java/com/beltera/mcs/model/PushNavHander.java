package com.beltera.mcs.model;

import android.content.Context;

/**
 * The push notification that launched the landing page: its key, id, subscriber and
 * transaction time, and whether the app navigates through it.
 */
public class PushNavHander {
    private static PushNavHander sInstance;
    private String key;
    private String id;
    private String subscriberId;
    private long transactionTime;
    private boolean isNavigatingViaPush;
    private boolean logoutWhileNavigating;

    public static PushNavHander getSharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushNavHander();
        }
        return sInstance;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    public void setTransactionTime(long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setNavigatingViaPush(boolean isNavigatingViaPush) {
        this.isNavigatingViaPush = isNavigatingViaPush;
    }

    public void logoutWhileNavigating(boolean logoutWhileNavigating) {
        this.logoutWhileNavigating = logoutWhileNavigating;
    }

    public void resetValues() {
        this.key = null;
        this.id = null;
        this.subscriberId = null;
        this.transactionTime = 0;
        this.isNavigatingViaPush = false;
        this.logoutWhileNavigating = false;
    }
}
