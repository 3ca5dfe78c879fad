// Stand-in for the RSA mobile SDK's stored identifiers (the SDK isn't served): ids made once per
// install and kept in the app's preferences.
package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

class SdkPreferences {
    private static final String FILE = "rsa_mobile_sdk";

    static String getApplicationKey(Context context) {
        return stored(context, "application_key");
    }

    static String getHardwareId(Context context) {
        return stored(context, "hardware_id");
    }

    private static synchronized String stored(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String value = preferences.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            preferences.edit().putString(key, value).apply();
        }
        return value;
    }
}
