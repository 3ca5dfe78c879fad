package com.beltera.mcs.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The system configuration: the features come from the card supported configuration, the system
 * messages are kept for the landing page.
 */
public class SystemConfig {

    private static SystemConfig sharedInstance;
    private final CardSupportedConfig cardSupportedConfig;
    private List<String> systemMessages = new ArrayList<>();

    private SystemConfig(Context context) {
        this.cardSupportedConfig = CardSupportedConfig.getSharedInstance(context);
    }

    public static synchronized SystemConfig getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new SystemConfig(context.getApplicationContext());
        }
        return sharedInstance;
    }

    public boolean isFeatureEnable(String featureName) {
        return cardSupportedConfig.isFeatureEnable(featureName);
    }

    public boolean isFeatureAvailable(String featureName) {
        return cardSupportedConfig.isFeatureAvailable(featureName);
    }

    public List<String> getSystemMessages() {
        return systemMessages;
    }

    public void setSystemMessages(List<String> systemMessages) {
        this.systemMessages = systemMessages;
    }
}
