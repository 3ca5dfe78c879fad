// Stand-in for the RSA mobile SDK's helpers (the SDK isn't served).
package com.rsa.mobilesdk.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

class Utils {
    static String convertToBase64(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    static String hashSha256(String text) {
        return text == null ? null : Base64.encodeToString(sha256(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @SuppressLint("HardwareIds")
    static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The SHA-256 digests of the certificates that signed the app, Base64-encoded. */
    static List<String> getApkCertificateDigests(Context context) {
        List<String> digests = new ArrayList<>();
        try {
            for (Signature signature : context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                digests.add(Base64.encodeToString(sha256(signature.toByteArray()), Base64.NO_WRAP));
            }
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            RsaLogger.log("Utils", "No signatures");
        }
        return digests;
    }

    private static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
