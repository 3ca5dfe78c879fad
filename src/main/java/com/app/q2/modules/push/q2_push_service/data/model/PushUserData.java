package com.app.q2.modules.push.q2_push_service.data.model;

import com.app.q2.modules.push.q2_push_service.data.PushState;

/**
 * One user's push state, categories and server sync time, as PushLocalStorage keeps them per user
 * id.
 */
public class PushUserData {
    private final PushState pushState;
    private final Q2PushCategories pushCategories;
    private final long serverSyncDate;

    public PushUserData(PushState pushState, Q2PushCategories pushCategories, long serverSyncDate) {
        this.pushState = pushState;
        this.pushCategories = pushCategories;
        this.serverSyncDate = serverSyncDate;
    }

    public PushState getPushState() {
        return pushState;
    }

    public Q2PushCategories getPushCategories() {
        return pushCategories;
    }

    public long getServerSyncDate() {
        return serverSyncDate;
    }
}
