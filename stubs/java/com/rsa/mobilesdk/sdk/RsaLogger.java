// Stand-in for the RSA mobile SDK's logger (the SDK isn't served): writes to the Android log.
package com.rsa.mobilesdk.sdk;

import android.util.Log;

class RsaLogger {
    static void log(String tag, String message) {
        Log.d(tag, message);
    }

    static void withCause(String tag, Throwable cause) {
        Log.e(tag, cause.toString(), cause);
    }
}
