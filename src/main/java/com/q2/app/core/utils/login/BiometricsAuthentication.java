package com.q2.app.core.utils.login;

import android.content.Context;

import androidx.biometric.BiometricManager;

import com.q2.app.core.utils.SecureStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * The credentials kept for the biometric login, in secure storage.
 */
public class BiometricsAuthentication {
    private static final String USER_ID = "pewpewboopbeep";
    private static final String PASSWORD = "bopbeepboop";
    private final Context context;
    private final SecureStorage storage;

    public BiometricsAuthentication(Context context) {
        this.context = context;
        this.storage = new SecureStorage(context);
    }

    public boolean deviceSupportsBiometrics() {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * The user id and password, in that order, or an empty list when none are kept.
     */
    public List<String> getTouchUserInfo() {
        List<String> info = new ArrayList<>();
        String userId = storage.get(USER_ID);
        String password = storage.get(PASSWORD);
        if (userId != null && password != null) {
            info.add(userId);
            info.add(password);
        }
        return info;
    }

    public void storeAuthenticatedTouchUser(String userId, String password) {
        storage.save(USER_ID, userId);
        storage.save(PASSWORD, password);
    }
}
