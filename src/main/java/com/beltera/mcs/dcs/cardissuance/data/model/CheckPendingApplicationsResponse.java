package com.beltera.mcs.dcs.cardissuance.data.model;

/**
 * The user's application still open, if any.
 */
public class CheckPendingApplicationsResponse extends DcsResponse<CheckPendingApplicationsResponse.PendingApplicationInfo> {

    public static class PendingApplicationInfo {
    }
}
