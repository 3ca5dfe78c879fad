// Stand-in for the RSA mobile SDK's root check (the SDK isn't served): looks for an su binary
// and for a build signed with test keys, and hands both results to the callback.
package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.os.Build;

import java.io.File;

class RootDetect {
    interface RootDetectCallback {
        void onRootDetect(Boolean[] detectorsResults);
    }

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"};

    private RootDetectCallback mCallback;
    private boolean mLogging;
    private boolean mAsynchronous;

    RootDetect(Context context, boolean looperCreated, RootDetectCallback callback) {
        mCallback = callback;
    }

    void setRootCheckLogging(boolean logging) {
        mLogging = logging;
    }

    void setDetectRootAsynchronously(boolean asynchronous) {
        mAsynchronous = asynchronous;
    }

    void getIsDeviceRooted() {
        if (mAsynchronous) {
            new Thread(this::detect).start();
        } else {
            detect();
        }
    }

    private void detect() {
        boolean su = false;
        for (String path : SU_PATHS) {
            su |= new File(path).exists();
        }
        Boolean[] results = {su, Build.TAGS != null && Build.TAGS.contains("test-keys")};
        if (mLogging) {
            RsaLogger.log("RootDetect", "su=" + results[0] + " testKeys=" + results[1]);
        }
        RootDetectCallback callback = mCallback;
        if (callback != null) {
            callback.onRootDetect(results);
        }
    }

    void releaseResources() {
        mCallback = null;
    }
}
