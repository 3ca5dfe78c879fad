/*
 * Turns BiometricPrompt results into calls on a CardAppBiometricCallback. Prompt error codes are
 * mapped to CardAppBiometricError constants. A success is reported only after the returned cipher,
 * when one is attached, finishes a doFinal without a padding or block-size failure.
 */
package com.beltera.cardappbiometric;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

class CardAppBiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    private final CardAppBiometricCallback cardAppBiometricCallback;

    public CardAppBiometricAuthCallback(CardAppBiometricCallback callback) {
        this.cardAppBiometricCallback = callback;
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {

        super.onAuthenticationError(errorCode, errString);

        // ERROR_NEGATIVE_BUTTON maps to 105, ERROR_LOCKOUT maps to 101, and either cancel code
        // maps to 106. Every other prompt code reaches the listener unchanged, so a listener can
        // receive prompt codes as well as 100–108.
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            cardAppBiometricCallback.onBiometricError(CardAppBiometricError.BIOMETRIC_ERROR_USER_CANCELLED,errString);
        } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
            cardAppBiometricCallback.onBiometricError(CardAppBiometricError.BIOMETRIC_ERROR_LOCKOUT,errString);
        } else if (errorCode == BiometricPrompt.ERROR_CANCELED || errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
            cardAppBiometricCallback.onBiometricError(CardAppBiometricError.BIOMETRIC_ERROR_SYSTEM_CANCELLED,errString);
        } else {
            // other error codes are passed through unchanged
            cardAppBiometricCallback.onBiometricError(errorCode,errString);
        }
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // When processResult fails, it has already reported BIOMETRIC_ERROR_GENERIC_ERROR.
        // Skipping onBiometricSuccess here keeps the listener at exactly one outcome.
        if (processResult(result)) {
            cardAppBiometricCallback.onBiometricSuccess();
        }
    }


    /**
     * Runs the authenticated cipher once over UTF-8 bytes and discards the output. It returns true
     * when no CryptoObject came back or when doFinal completed.
     */
    private boolean processResult(BiometricPrompt.AuthenticationResult data) {

        if (data.getCryptoObject() != null) {
            Cipher cipher = data.getCryptoObject().getCipher();
            int randomKey = XorStringUtil.randomKey();
            // randomKey is 1..75, so randomKey * 4 % randomKey is always 0 and the second operand
            // is chosen. For example, key 7 gives 28 % 7 = 0.
            String sampleText = XorStringUtil.decode(randomKey * 4 % randomKey != 0 ? XorStringHelper.decode(47, "") : "", -83);
            byte[] encryptedBytes;
            try {
                encryptedBytes = sampleText.getBytes(StandardCharsets.UTF_8);
                Objects.requireNonNull(cipher).doFinal(encryptedBytes);
            } catch (BadPaddingException | IllegalBlockSizeException e) {
                cardAppBiometricCallback.onBiometricError(CardAppBiometricError.BIOMETRIC_ERROR_GENERIC_ERROR, String.valueOf(e.getMessage()));
                return false;
            }
        }
        return true;
    }

}
