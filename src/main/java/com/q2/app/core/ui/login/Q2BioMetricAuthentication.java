package com.q2.app.core.ui.login;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.login.BiometricsAuthenticationErrorEvent;
import com.q2.app.core.events.login.BiometricsAuthenticationSuccessEvent;

import org.json.JSONObject;

/**
 * The biometric prompt of the login. A success posts BiometricsAuthenticationSuccessEvent (solo
 * when it only confirms the user, as for an enrollment), anything else
 * BiometricsAuthenticationErrorEvent.
 */
public class Q2BioMetricAuthentication {
    private final Context context;
    private final boolean soloAuthorization;
    private final JSONObject loginData;

    public Q2BioMetricAuthentication(Context context, boolean soloAuthorization, JSONObject loginData) {
        this.context = context;
        this.soloAuthorization = soloAuthorization;
        this.loginData = loginData;
    }

    public void authenticate(FragmentActivity activity, String title, String cancel) {
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(context), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                ObserverBus.getInstance().postToDefault(new BiometricsAuthenticationSuccessEvent(soloAuthorization, loginData, 0, 0, null, null));
            }

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                ObserverBus.getInstance().postToDefault(new BiometricsAuthenticationErrorEvent(errString.toString()));
            }
        });
        prompt.authenticate(new BiometricPrompt.PromptInfo.Builder().setTitle(title).setNegativeButtonText(cancel)
                .setAllowedAuthenticators(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG).build());
    }

    /**
     * Forgets the biometric key, so the biometric login must be enrolled again.
     */
    public void unEnroll() {
        new BiometricsKeyGen().deleteBiometricsKey();
    }
}
