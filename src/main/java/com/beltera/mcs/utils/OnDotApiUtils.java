package com.beltera.mcs.utils;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Helpers for the values that the API requests carry.
 */
public class OnDotApiUtils {

    /**
     * @return the Base64 text decoded, or the text itself when it is not Base64
     */
    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }

    /**
     * @return the bitmap with the bit of each field id set
     */
    public static int getBitmapValue(int... fieldIds) {
        int bitmap = 0;
        for (int fieldId : fieldIds) {
            bitmap |= 1 << fieldId;
        }
        return bitmap;
    }

    public static boolean isFlagSet(int flags, int bit) {
        return (flags & (1 << bit)) != 0;
    }

    public static String getDeviceModelName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceUniqueId(Context context) {
        return new DeviceUuidFactory(context).getDeviceUuid().toString();
    }
}
