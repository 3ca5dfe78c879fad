// Stand-in for the encryption library's signing contract (the library isn't served).
package com.pridalia.encryption;

import android.hardware.fingerprint.FingerprintManager;

import java.security.InvalidKeyException;
import java.security.Signature;

public interface Signing {
    String signTheData(String text, Signature signature) throws InvalidKeyException;

    FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException;

    String getBase64PublicKey();
}
