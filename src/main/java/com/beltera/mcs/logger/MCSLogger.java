package com.beltera.mcs.logger;

import android.util.Log;

/**
 * The SDK's logger: debug lines are written while the level is DEBUG, errors always.
 */
public class MCSLogger {

    public static void debug(String tag, String message) {
        if (LogLevelHolder.getLevel() == LogLevel.DEBUG) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (LogLevelHolder.getLevel() == LogLevel.DEBUG) {
            Log.d(tag, String.valueOf(message), throwable);
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
