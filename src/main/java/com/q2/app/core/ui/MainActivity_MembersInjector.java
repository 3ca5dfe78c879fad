package com.q2.app.core.ui;

import android.app.KeyguardManager;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public final class MainActivity_MembersInjector {
    private MainActivity_MembersInjector() {
    }

    public static void injectMKeyguardManager(MainActivity instance, KeyguardManager mKeyguardManager) {
        instance.mKeyguardManager = mKeyguardManager;
    }

    public static void injectMFingerprintManager(MainActivity instance, FingerprintManager mFingerprintManager) {
        instance.mFingerprintManager = mFingerprintManager;
    }

    public static void injectMSharedPreferences(MainActivity instance, SharedPreferences mSharedPreferences) {
        instance.mSharedPreferences = mSharedPreferences;
    }

    public static void injectMKeyStore(MainActivity instance, KeyStore mKeyStore) {
        instance.mKeyStore = mKeyStore;
    }

    public static void injectMKeyGenerator(MainActivity instance, KeyGenerator mKeyGenerator) {
        instance.mKeyGenerator = mKeyGenerator;
    }

    public static void injectMCipher(MainActivity instance, Cipher mCipher) {
        instance.mCipher = mCipher;
    }
}
