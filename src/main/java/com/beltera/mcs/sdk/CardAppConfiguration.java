package com.beltera.mcs.sdk;

import android.content.Context;

/**
 * Everything the card app is started with: the deployment, server, device, user and branding
 * configurations.
 */
public final class CardAppConfiguration {

    private final CardAppDeploymentConfiguration deploymentConfiguration;
    private final CardAppServerConfiguration serverConfiguration;
    private final CardAppDeviceConfiguration deviceConfiguration;
    private final CardAppUserConfiguration userConfiguration;
    private final CardAppBrandingConfiguration brandingConfiguration;
    private final CardAppBrandingConfiguration adaBrandingConfiguration;
    private final boolean multiUserModeEnabled;

    private CardAppConfiguration(Builder builder) {
        this.deploymentConfiguration = builder.deploymentConfiguration;
        this.serverConfiguration = builder.serverConfiguration;
        this.deviceConfiguration = builder.deviceConfiguration;
        this.userConfiguration = builder.userConfiguration;
        this.brandingConfiguration = builder.brandingConfiguration;
        this.adaBrandingConfiguration = builder.adaBrandingConfiguration;
        this.multiUserModeEnabled = builder.multiUserModeEnabled;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public CardAppDeploymentConfiguration getCardAppDeploymentConfiguration() {
        return deploymentConfiguration;
    }

    public CardAppServerConfiguration getCardAppServerConfiguration() {
        return serverConfiguration;
    }

    public CardAppDeviceConfiguration getCardAppDeviceConfiguration() {
        return deviceConfiguration;
    }

    public CardAppUserConfiguration getCardAppUserConfiguration() {
        return userConfiguration;
    }

    public CardAppBrandingConfiguration getCardAppBrandingConfiguration() {
        return brandingConfiguration;
    }

    public CardAppBrandingConfiguration getCardAppADABrandingConfiguration() {
        return adaBrandingConfiguration;
    }

    public boolean isMultiUserModeEnabled() {
        return multiUserModeEnabled;
    }

    public static final class Builder {
        private CardAppDeploymentConfiguration deploymentConfiguration;
        private CardAppServerConfiguration serverConfiguration;
        private CardAppDeviceConfiguration deviceConfiguration;
        private CardAppUserConfiguration userConfiguration;
        private CardAppBrandingConfiguration brandingConfiguration;
        private CardAppBrandingConfiguration adaBrandingConfiguration;
        private boolean multiUserModeEnabled;

        public Builder deploymentConfiguration(CardAppDeploymentConfiguration configuration) {
            this.deploymentConfiguration = configuration;
            return this;
        }

        public Builder serverConfiguration(CardAppServerConfiguration configuration) {
            this.serverConfiguration = configuration;
            return this;
        }

        public Builder deviceConfiguration(CardAppDeviceConfiguration configuration) {
            this.deviceConfiguration = configuration;
            return this;
        }

        public Builder userConfiguration(CardAppUserConfiguration configuration) {
            this.userConfiguration = configuration;
            return this;
        }

        public Builder brandingConfiguration(CardAppBrandingConfiguration configuration) {
            this.brandingConfiguration = configuration;
            return this;
        }

        public Builder adaBrandingConfiguration(CardAppBrandingConfiguration configuration) {
            this.adaBrandingConfiguration = configuration;
            return this;
        }

        public Builder isMultiUserModeEnabled(boolean enabled) {
            this.multiUserModeEnabled = enabled;
            return this;
        }

        public CardAppConfiguration build() {
            return new CardAppConfiguration(this);
        }
    }
}
