// Stand-in for the RSA mobile SDK's emulator check (the SDK isn't served): 1 when the build
// names an emulator, else 0.
package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.os.Build;

class EmulatorDetection {
    EmulatorDetection(Context context) {
    }

    int isEmulator() {
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu");
        return emulator ? 1 : 0;
    }
}
