package com.q2.module_interfaces;

/**
 * Contract for a push implementation. enroll and update each carry all three alert flags together
 * with the device name, so a caller states every flag on each call.
 */
public interface PushModule {

    /**
     * Initialization for the push module.
     */
    void initializePush();

    /**
     * Syncs the push state.
     */
    void syncPush();

    /**
     * Whether push notifications are enabled for this account.
     *
     * @return {@code true} if push notifications are enabled.
     */
    boolean pushIsEnabled();

    /**
     * Whether push notifications are enabled at the OS level.
     *
     * @return {@code true} if push notifications are enabled at the OS level.
     */
    boolean pushIsEnabledAtOS();

    /**
     * Returns whether sec alerts are enabled or not.
     *
     * @return {@code true} if sec alerts are enabled
     */
    boolean getPushEnabledForSecAlerts();

    /**
     * Returns whether account alerts are enabled or not.
     *
     * @return {@code true} if account alerts are enabled
     */
    boolean getPushEnabledForAccountAlerts();

    /**
     * Returns whether SAC Alerts is enabled or not.
     *
     * @return {@code true} if SAC Alerts are enabled
     */
    boolean getPushEnabledForSAC();

    /**
     * Returns nickname of the device.
     *
     * @return the device nickname
     */
    String getDeviceNickname();

    /**
     * Reports whether push has been initialized for the current user.
     *
     * @param callback callback receiving the result
     */
    void pushHasBeenInitializedForCurrentUser(PushInitializedCallback callback);

    /**
     * Enrolls for push notifications.
     *
     * @param deviceName       The device name
     * @param accountAlerts    Should account alerts be enabled
     * @param secAlerts        Should sec alerts be enabled
     * @param sacAlerts        Should SAC alerts be enabled
     * @param pushInitCallback Callback to be run when init is complete
     */
    void enroll(String deviceName, boolean accountAlerts, boolean secAlerts, boolean sacAlerts, PushInitCallback pushInitCallback);

    /**
     * Updates settings for push notifications.
     *
     * @param deviceName    The device name
     * @param accountAlerts Should account alerts be enabled
     * @param secAlerts     Should sec alerts be enabled
     * @param sacAlerts     Should SAC alerts be enabled
     */
    void update(String deviceName, boolean accountAlerts, boolean secAlerts, boolean sacAlerts);

    /**
     * Unenroll for push notifications.
     *
     * @param callback Callback run when unenrolled is complete
     */
    void unenroll(PushUnenrollCallback callback);

    /**
     * Returns the FCM token for this device.
     *
     * @return FCM token for this device.
     */
    String getFCMToken();

    /**
     * Returns value for push userId if it exists
     *
     * @return user's userid for push
     */
    int getPushUserId();

    /**
     * Returns value for push deviceId if it exists
     *
     * @return the push device id
     */
    String getPushDeviceID();

    /**
     * Handler for when push init is complete.
     */
    interface PushInitCallback {
        /**
         * Receives the result once enroll finishes: status 0 with the FCM token and the device
         * nickname, or status 1 with the error message.
         */
        void onPushInit(int status, String fcmToken, String nickname, String error, String errorMessage);
    }

    /**
     * Handler reporting whether push has been initialized.
     */
    interface PushInitializedCallback {
        /**
         * Carries the answer to pushHasBeenInitializedForCurrentUser. The interface does not
         * promise this runs before that method returns, so callers should act on the result here.
         */
        void onInitialized(boolean enabled);
    }

    /**
     * Handler for when an unenroll has completed.
     */
    interface PushUnenrollCallback {
        /**
         * Reports whether unenroll succeeded, and on failure the error message.
         */
        void onPushUnenrolled(boolean success, String errorMessage);
    }

}
