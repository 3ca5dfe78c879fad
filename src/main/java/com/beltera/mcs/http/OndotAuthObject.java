package com.beltera.mcs.http;

import android.content.Context;

/**
 * The card server's session cookie, kept until the session ends.
 */
public class OndotAuthObject {

    private static final String PREFS = "ondot_auth";
    private static final String COOKIE = "cookie";

    /** @return the session cookie, or "" when there is no session */
    public static String getOndotCookie(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(COOKIE, "");
    }

    public static void persistOndotCookie(String cookie, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(COOKIE, cookie == null ? "" : cookie).apply();
    }
}
