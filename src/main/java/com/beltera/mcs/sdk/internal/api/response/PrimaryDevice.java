package com.beltera.mcs.sdk.internal.api.response;

/**
 * Holds the details of the user's primary device
 */
@SuppressWarnings({"unused"})
public class PrimaryDevice {

    /**
     * The unique id of the primary device
     */
    private String deviceUniqueId;

    /**
     * The app token of the primary device
     */
    private String appToken;

    public String getAppToken() {
        return appToken;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }
}
