package com.beltera.mcs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's unique id: kept in the app's preferences, made once when none is set.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private final SharedPreferences preferences;

    public DeviceUuidFactory(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public UUID getDeviceUuid() {
        String id = preferences.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(PREFS_DEVICE_ID, id).apply();
        }
        return UUID.fromString(id);
    }

    public void setDeviceUuid(String deviceUuid) {
        if (deviceUuid != null) {
            preferences.edit().putString(PREFS_DEVICE_ID, UUID.fromString(deviceUuid).toString()).apply();
        }
    }
}
