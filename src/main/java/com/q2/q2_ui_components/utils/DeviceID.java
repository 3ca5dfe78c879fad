package com.q2.q2_ui_components.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * This device's id, as the host's web services know it.
 */
public class DeviceID {
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
