/*
 * Wraps Android SharedPreferences for simple key/value persistence. Every read and write opens the
 * private "regularStorage" file afresh through the context given at construction, and writes go
 * through apply(). The touch-login flag is kept under the key TOUCH_STORAGE_ENABLED.
 * isTouchIdLoginEnabledInSecureStorage moves that flag from the secureStorage file into regular
 * storage the first time regular storage lacks it. Save helpers that catch exceptions report them
 * through Bugsnag.notify instead of throwing.
 */
package com.q2.app.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bugsnag.android.Bugsnag;

/**
 * This class will handle all the storage tasks within the application
 */
public class Storage {
    private static final String TAG = Storage.class.getSimpleName();

    /**
     * Preference file names offered as constants; REGULAR_STORAGE backs every read and write
     * below, and SECURE_STORAGE is read only as the source of the touch-login migration.
     */
    public static final String LOGIN_STORAGE = "login" ;
    public static final String REGULAR_STORAGE = "regularStorage";
    public static final String SECURE_STORAGE = "secureStorage";
    public static final String SECURE_STORAGE_2 = "secureStorage2";
    public static final String Q2_STORAGE = "q2";

    private Context context;

    public Storage (Context context) {
        this.context = context;
    }

    public boolean exists(String key) {
        // contains is true even when the stored value is "" or false, so this is how callers tell
        // an absent key from a default.
        return context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE).contains(key);
    }

    public String get(String key) {
        SharedPreferences reg = context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE);
        // An absent key reads as "", never null; getString throws ClassCastException if the key
        // holds a non-string value, such as one written by saveBoolean.
        return reg.getString(key, "");
    }


    public Boolean getBoolean(String key) {
        SharedPreferences reg = context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE);
        return reg.getBoolean(key, false);
    }

    public String getStoredAppVersion() {
        SharedPreferences settings = context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE);
        // Unlike get, this returns null until saveAppVersion has written the key.
        return settings.getString("com.q2.app.core.utils.StorageKeys.version_name", null);
    }

    public boolean isTouchIdLoginEnabledInSecureStorage() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE);

        // Once the flag exists in regular storage, that copy wins, even when it is false.
        if (sharedPreferences.contains("TOUCH_STORAGE_ENABLED")) {
            return sharedPreferences.getBoolean("TOUCH_STORAGE_ENABLED", false);
        }
        else {
            // Migrate the setting from secure storage into regular storage
            SharedPreferences secureSharedPreferences = context.getSharedPreferences(SECURE_STORAGE, Context.MODE_PRIVATE);
            // Defaults to false when the secure file lacks the key as well.
            Boolean isTouchLoginEnabled = secureSharedPreferences.getBoolean("TOUCH_STORAGE_ENABLED", false);

            // Writing it here means later calls take the first branch, so the secure copy is
            // consulted only while the regular key is missing.
            setTouchIdLogin(isTouchLoginEnabled);
            return isTouchLoginEnabled;
        }
    }

    public void remove(String key) {
        SharedPreferences storagePrefs = context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor storage = storagePrefs.edit();
        storage.remove(key);
        // apply() updates the in-memory map at once and writes to disk asynchronously, so an
        // immediate get already sees the removal.
        storage.apply();
        return;
    }

    public void save(String key, String value) {
        SharedPreferences storagePrefs = context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = storagePrefs.edit();
            editor.putString(key,value);
            editor.apply();
        }
        catch (Exception e) {
            String msg="";
            msg += "Exception saving value for: " + key;
            msg += "\n\tException: " + e.getMessage();
            Bugsnag.notify(e);
        }


    }

    public void saveAppVersion(String version) {
        SharedPreferences settings = context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Same key that getStoredAppVersion reads.
        editor.putString("com.q2.app.core.utils.StorageKeys.version_name",version);
        editor.apply();
    }

    public void saveBoolean(String key, Boolean value) {
        SharedPreferences storagePrefs = context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = storagePrefs.edit();
            editor.putBoolean(key,value);
            editor.apply();
        }
        catch (Exception e) {
            String msg="";
            msg += "Exception saving boolean for: " + key;
            msg += "\n\tException: " + e.getMessage();
            Bugsnag.notify(e);
        }
    }

    public void saveTouchIDEnabled(boolean enable){
        SharedPreferences storagePrefs = context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor editor = storagePrefs.edit();
            // Same key and file as setTouchIdLogin, which writes without the try/catch.
            editor.putBoolean("TOUCH_STORAGE_ENABLED", enable);
            editor.apply();
        }
        catch (Exception e) {
            String msg="";
            msg += "Filed to saveSecureValue 4digit pin / fingerprint enablement setting: ";
            msg += e.getMessage();
            Bugsnag.notify(e);
        }
    }

    public void setTouchIdLogin(boolean isEnabled) {
        SharedPreferences settings = context.getSharedPreferences(REGULAR_STORAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("TOUCH_STORAGE_ENABLED", isEnabled);
        editor.apply();
    }
}
