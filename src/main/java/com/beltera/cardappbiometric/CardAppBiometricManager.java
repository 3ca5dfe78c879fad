/*
 * Wraps androidx BiometricManager and BiometricPrompt behind a builder that collects the prompt
 * texts. authenticate runs three steps in order: text validation, a BIOMETRIC_WEAK canAuthenticate
 * check, then a prompt bound to a cipher from CryptoObjectGenerator. A step that fails reports
 * through the caller's callback with a CardAppBiometricError code and a string resource, and the
 * later steps are skipped. The availability queries combine canAuthenticate with system-feature
 * checks.
 */
package com.beltera.cardappbiometric;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import java.security.InvalidKeyException;

import javax.crypto.Cipher;

import androidx.core.content.ContextCompat;

public class CardAppBiometricManager {

    CryptoObjectGenerator cryptoObjectGenerator;
    SharedPreferences sharedPreferences;
    private static final String BIOMETRIC_PREFERENCE = "";
    BiometricManager biometricManager;
    /**
     * Assigned only when a prompt is actually shown, and null before that.
     */
    BiometricPrompt biometricPrompt;
    private final FragmentActivity context;
    private final String title;
    private final String subtitle;
    private final String description;
    private final String negativeButtonText;

    /**
     * title and negativeButtonText may still be null or empty here, because they are checked only
     * in authenticate. The ternary always picks its first operand as the preferences name.
     */
    private CardAppBiometricManager(CardAppBiometricBuilder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.negativeButtonText = builder.negativeButtonText;
        cryptoObjectGenerator = new CryptoObjectGenerator();
        biometricManager = BiometricManager.from(this.context);
        int randomKey = XorStringUtil.randomKey();
        sharedPreferences = context.getSharedPreferences(XorStringUtil.decode(randomKey * 4 % randomKey == 0 ? "" : XorStringHelper.decode(24, ""), 2679), Context.MODE_PRIVATE);
    }

    /**
     * Setters chain, and unset texts stay null, so build() succeeds even without a title.
     */
    public static class CardAppBiometricBuilder {

        private final FragmentActivity context;
        private String title;
        private String subtitle;
        private String description;
        private String negativeButtonText;

        public CardAppBiometricBuilder(FragmentActivity context) {
            this.context = context;
        }

        public CardAppBiometricManager build() {
            return new CardAppBiometricManager(this);
        }


        public CardAppBiometricBuilder setDescription(@NonNull final String description) {
            this.description = description;
            return this;
        }

        public CardAppBiometricBuilder setNegativeButtonText(@NonNull final String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public CardAppBiometricBuilder setSubtitle(@NonNull final String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public CardAppBiometricBuilder setTitle(@NonNull final String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Each stage reports its own failure and returns false, so at most one error arrives before a
     * prompt. Prompt results come later on the main executor.
     */
    public void authenticate(CardAppBiometricCallback biometricCallback) {
        if (isParamsValid(biometricCallback)) {
            if (canProceedForAuthenticate(biometricCallback)) {
                displayBiometricPrompt(biometricCallback);
            }
        }
    }

    /**
     * An InvalidKeyException counts as no cipher instead of propagating.
     */
    private boolean canMakeCipher() {
        try {
            return cryptoObjectGenerator.getCipher() != null;
        } catch (InvalidKeyException exception) {
            return false;
        }
    }

    /**
     * Three statuses map to codes 103, 104 and 102 with localized text. Any other status returns
     * false without a callback.
     */
    private boolean canProceedForAuthenticate(CardAppBiometricCallback biometricCallback) {
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return true;

            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                biometricCallback.onBiometricError(CardAppBiometricError.BIOMETRIC_ERROR_NONE_ENROLLED, this.context.getString(R.string.biometric_error_none_enrolled));
                return false;

            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                biometricCallback.onBiometricError(CardAppBiometricError.BIOMETRIC_ERROR_NO_HARDWARE, this.context.getString(R.string.biometric_error_no_hardware));
                return false;

            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                biometricCallback.onBiometricError(CardAppBiometricError.BIOMETRIC_ERROR_HW_UNAVAILABLE, this.context.getString(R.string.biometric_error_hw_unavailable));
                return false;

            default:
                return false;
        }
    }

    private void displayBiometricPrompt(CardAppBiometricCallback biometricCallback) {
        BiometricPrompt.AuthenticationCallback authenticationCallback = new CardAppBiometricAuthCallback(biometricCallback);
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description);
        // PromptInfo.Builder.build rejects empty negative text when device credentials are not
        // allowed. isParamsValid has already required it.
        builder.setNegativeButtonText(negativeButtonText);
        BiometricPrompt.PromptInfo promptInfo = builder.build();
        try {
            // A null cipher shows no prompt and sends no callback. An InvalidKeyException is
            // reported as code 108.
            Cipher cipher = cryptoObjectGenerator.getCipher();
            if (cipher != null) {
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
                biometricPrompt = new BiometricPrompt(this.context, ContextCompat.getMainExecutor(this.context), authenticationCallback);
                biometricPrompt.authenticate(promptInfo, cryptoObject);
            }
        } catch (InvalidKeyException exception) {
            biometricCallback.onBiometricError(CardAppBiometricError.BIOMETRIC_ERROR_AUTH_TOKEN_INVALIDATED, this.context.getString(R.string.biometric_error_key_invalidated));
        }
    }

    /**
     * True only when weak biometrics are usable and at least one of two system features is
     * present.
     */
    public boolean isBiometricAvailable() {
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS && isPackageManagerHasBiometricFeature();
    }

    private boolean isPackageManagerHasBiometricFeature() {
        PackageManager packageManager = context.getPackageManager();
        int randomKey = XorStringUtil.randomKey();
        boolean hasFirstFeature = packageManager.hasSystemFeature(XorStringUtil.decode(randomKey * 2 % randomKey == 0 ? "" : XorStringHelper.decode(62, ""), 3));
        PackageManager secondPackageManager = context.getPackageManager();
        int secondRandomKey = XorStringUtil.randomKey();
        // Both ternaries pick their first operand, and hasFirstFeature is computed before the OR,
        // so both features are always queried.
        return secondPackageManager.hasSystemFeature(XorStringUtil.decode(secondRandomKey * 5 % secondRandomKey == 0 ? "" : XorStringHelper.decode(92, ""), 203)) || hasFirstFeature;
    }

    /**
     * Any status except NO_HARDWARE passes, so a device without enrolled biometrics can still
     * return true.
     */
    public boolean isDeviceBiometricCapable() {
        return (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE && isPackageManagerHasBiometricFeature();
    }

    public boolean isStrongBiometricAvailable() {
        // Evaluation stops at the first false, so a cipher is built only after the strong check
        // and the feature check both pass.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS && isPackageManagerHasBiometricFeature() && canMakeCipher();
    }

    /**
     * The title is checked first, so when both texts are empty only the title error is reported.
     * Subtitle and description may be null.
     */
    private boolean isParamsValid(CardAppBiometricCallback biometricCallback) {
        if (TextUtils.isEmpty(title)) {
            biometricCallback.onBiometricError(CardAppBiometricError.BIOMETRIC_ERROR_INVALID_PARAMS, this.context.getString(R.string.title_error));
            return false;
        } else if (TextUtils.isEmpty(negativeButtonText)) {
            biometricCallback.onBiometricError(CardAppBiometricError.BIOMETRIC_ERROR_INVALID_PARAMS, this.context.getString(R.string.negative_btn_error));
            return false;
        } else {
            return true;
        }
    }
}
