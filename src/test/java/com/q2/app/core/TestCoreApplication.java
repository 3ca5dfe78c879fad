package com.q2.app.core;

import android.provider.Settings;

/**
 * The host's part of the device, which Robolectric picks over CoreApplication by its name (tests
 * and ProgramStart alike); the app itself runs unchanged.
 * - Retrofit hands its callbacks to the main thread only where java.vm.name is "Dalvik", read once
 *   when retrofit2.Platform is loaded; the name is lent for that load alone, once, as this class
 *   loads, so nothing else (OkHttp's platform, the JVM) sees it.
 * - A device always has an ANDROID_ID; Robolectric leaves it unset. Tests may set their own.
 * - A device has the AndroidKeyStore, which MainActivity's injection asks for; the JVM lacks it.
 */
public class TestCoreApplication extends CoreApplication {
    static {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestCoreApplication.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4068");
        stubs.AndroidKeyStoreStandIn.install();
        super.onCreate();
    }
}
