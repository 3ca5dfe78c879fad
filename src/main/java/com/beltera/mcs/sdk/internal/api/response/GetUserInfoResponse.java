package com.beltera.mcs.sdk.internal.api.response;

/**
 * Convert the response body of the user info API into an object
 */
@SuppressWarnings({"unused"})
public class GetUserInfoResponse {

    /**
     * The subscriber reference id of the user
     */
    private String subscriberReferenceId;

    /**
     * The user information of the user
     */
    private UserInformation userInformation;

    /**
     * The primary device details of the user
     */
    private PrimaryDevice primaryDevice;

    /**
     * Tells if follow-me is enabled for the user
     */
    private boolean followMeEnabled;

    public PrimaryDevice getPrimaryDevice() {
        return primaryDevice;
    }

    public String getSubscriberReferenceId() {
        return subscriberReferenceId;
    }

    public UserInformation getUserInformation() {
        return userInformation;
    }

    public boolean isFollowMeEnabled() {
        return followMeEnabled;
    }

    public void setFollowMeEnabled(boolean followMeEnabled) {
        this.followMeEnabled = followMeEnabled;
    }

    public void setPrimaryDevice(PrimaryDevice primaryDevice) {
        this.primaryDevice = primaryDevice;
    }

    public void setSubscriberReferenceId(String subscriberReferenceId) {
        this.subscriberReferenceId = subscriberReferenceId;
    }

    public void setUserInformation(UserInformation userInformation) {
        this.userInformation = userInformation;
    }
}
