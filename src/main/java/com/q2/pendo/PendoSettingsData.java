package com.q2.pendo;

import android.content.Context;

import com.google.gson.JsonObject;
import com.q2.app.core.utils.Settings;
import com.q2.app.q2_modules.SdkModuleConfig;

/**
 * The Pendo key and the institution's number, from the data of the "pendo" entry of the settings'
 * sdk_modules. The last one read is kept for the session calls.
 */
public class PendoSettingsData {
    private static PendoSettingsData instance;
    private final String fiNumber;
    private final String apiKey;

    private PendoSettingsData(String fiNumber, String apiKey) {
        this.fiNumber = fiNumber;
        this.apiKey = apiKey;
    }

    public static PendoSettingsData fromSettings(Context context) {
        SdkModuleConfig config = Settings.getInstance().getSdkModuleConfigs(context).get("pendo");
        JsonObject data = config == null ? new JsonObject() : config.getData();
        instance = new PendoSettingsData(
                data.has("fiNumber") ? data.get("fiNumber").getAsString() : null,
                data.has("apiKey") ? data.get("apiKey").getAsString() : null);
        return instance;
    }

    public static PendoSettingsData getInstance() {
        return instance;
    }

    public String getFiNumber() {
        return fiNumber;
    }

    public String getApiKey() {
        return apiKey;
    }
}
