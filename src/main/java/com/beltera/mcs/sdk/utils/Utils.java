package com.beltera.mcs.sdk.utils;

/**
 * Small checks of the SDK's configuration values.
 */
public class Utils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
