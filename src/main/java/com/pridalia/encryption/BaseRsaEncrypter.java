package com.pridalia.encryption;

import android.os.Build;
import android.security.keystore.KeyProperties;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;

/**
 * The base implementation to create a KeyPair for the implementers.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
abstract class BaseRsaEncrypter extends BaseEncrypter {

    /**
     * Generates the pair under mKeyName. The subclass's mBuilder sets the purposes, padding,
     * digests and authentication rules.
     */
    private void createKeyPair() {
        // Generate a key pair in the Android KeyStore
        final KeyPairGenerator kpGenerator;
        try {
            kpGenerator = KeyPairGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");

            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder

            kpGenerator.initialize(mBuilder.build());

        } catch (NoSuchAlgorithmException | NoSuchProviderException
                | InvalidAlgorithmParameterException e) {
            throw new RuntimeException("Failed to generate key pair", e);
        }

        kpGenerator.generateKeyPair();
    }

    /**
     * Checks the alias only, not the kind of entry stored under it.
     */
    private boolean keyPairExists() {
        try {
            return getKeystore().containsAlias(this.mKeyName);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both getters create the pair on first use, so whichever runs first generates it.
     */
    @NonNull
    PublicKey getPublicKey() {

        if (!keyPairExists()) {
            createKeyPair();
        }

        try {
            // The public key comes from the certificate stored with the pair.
            return getKeystore().getCertificate(this.mKeyName).getPublicKey();
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    PrivateKey getPrivateKey() {

        if (!keyPairExists()) {
            createKeyPair();
        }

        try {

            // Null password, because Keystore entries have none. The returned key is usable only
            // through Cipher or Signature.
            return (PrivateKey) getKeystore().getKey(this.mKeyName, null);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This method deletes the key pair associated with this object.
     *
     * @return true, if and only if, key pair is deleted successfully
     */
    public boolean deleteKeyPair() {

        // A missing alias gives false, not an error.
        if (!keyPairExists()) {
            return false;
        }

        try {
            getKeystore().deleteEntry(this.mKeyName);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }

        return true;
    }

}
