/*
 * Listener for one authentication run, which receives either a success or an error code with a
 * message.
 */
package com.beltera.cardappbiometric;

public interface CardAppBiometricCallback {

    void onBiometricSuccess();

    void onBiometricError(int errorCode, CharSequence errString);
}
