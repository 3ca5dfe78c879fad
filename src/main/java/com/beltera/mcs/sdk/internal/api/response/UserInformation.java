package com.beltera.mcs.sdk.internal.api.response;

/**
 * Holds user information such as home-country, verification status, etc.
 */
@SuppressWarnings({"unused"})
public class UserInformation {

    /**
     * The user's home-country
     */
    private String homeCountry;

    /**
     * Tells if the user has opted in to receiving push notification.
     */
    private boolean notificationOn;

    /**
     * Tells if the user's phone is verified or not.
     */
    private boolean phoneVerified;

    /**
     * Tells if the user's email is verified or not.
     */
    private boolean emailVerified;

    /**
     * Tells if the user is active or not.
     */
    private boolean explicitActive;

    /**
     * The user's migration status
     */
    private int processorAppUserMigrationStatus;


    public String getHomeCountry() {
        return homeCountry;
    }

    public int getProcessorAppUserMigrationStatus() {
        return processorAppUserMigrationStatus;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isExplicitActive() {
        return explicitActive;
    }

    public boolean isNotificationOn() {
        return notificationOn;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setExplicitActive(boolean explicitActive) {
        this.explicitActive = explicitActive;
    }

    public void setHomeCountry(String homeCountry) {
        this.homeCountry = homeCountry;
    }

    public void setNotificationOn(boolean notificationOn) {
        this.notificationOn = notificationOn;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setProcessorAppUserMigrationStatus(int processorAppUserMigrationStatus) {
        this.processorAppUserMigrationStatus = processorAppUserMigrationStatus;
    }
}
