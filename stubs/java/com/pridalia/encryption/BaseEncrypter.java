// Stand-in for the encryption library's base class (the library isn't served): the key's alias,
// its generation spec and the Android Keystore that holds it.
package com.pridalia.encryption;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

abstract class BaseEncrypter {
    protected String mKeyName;
    protected KeyGenParameterSpec.Builder mBuilder;

    /** The loaded Android Keystore; a Keystore that can't be had is a RuntimeException. */
    protected KeyStore getKeystore() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore;
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException(e);
        }
    }
}
