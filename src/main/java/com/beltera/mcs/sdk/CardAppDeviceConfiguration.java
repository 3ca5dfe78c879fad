package com.beltera.mcs.sdk;

/**
 * The device the card app runs on: its id, the app's icon for notifications and the push token.
 */
public final class CardAppDeviceConfiguration {

    private final int appIcon;
    private final String deviceUniqueId;
    private final String pushNotificationToken;

    private CardAppDeviceConfiguration(Builder builder) {
        this.appIcon = builder.appIcon;
        this.deviceUniqueId = builder.deviceUniqueId;
        this.pushNotificationToken = builder.pushNotificationToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getAppIcon() {
        return appIcon;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public String getPushNotificationToken() {
        return pushNotificationToken;
    }

    public static final class Builder {
        private int appIcon;
        private String deviceUniqueId;
        private String pushNotificationToken;

        public Builder appIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder deviceUniqueId(String deviceUniqueId) {
            this.deviceUniqueId = deviceUniqueId;
            return this;
        }

        public Builder pushNotificationToken(String pushNotificationToken) {
            this.pushNotificationToken = pushNotificationToken;
            return this;
        }

        public CardAppDeviceConfiguration build() {
            return new CardAppDeviceConfiguration(this);
        }
    }
}
