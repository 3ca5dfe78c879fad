/*
 * Supplies an encryption Cipher whose key sits in a KeyStore and needs user authentication on
 * every use. The constructor loads the store. getCipher calls initCipher, which gets a Cipher
 * instance and initialises it with the key from getSecretKey. getSecretKey calls generateSecretKey
 * only when the alias is not yet a key entry. On an InvalidKeyException, cipherRetry deletes the
 * entry and builds a fresh key and cipher once, but the exception still reaches the caller.
 */
package com.beltera.cardappbiometric;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import lombok.SneakyThrows;

class CryptoObjectGenerator {

    private final static String TAG = "";
    private final static String KEY_NAME = "";
    /**
     * Shared by every lookup, deletion and generation below; it stays null if KeyStore.getInstance
     * fails in the constructor.
     */
    private KeyStore keyStore;
    /**
     * Holds the last cipher built by initCipher; a retry overwrites it, and this field is what
     * initCipher returns.
     */
    private Cipher cipher;

    public CryptoObjectGenerator() {
        try {
            int seed = CardAppBiometricErrorDecoder.equals();
            keyStore = KeyStore.getInstance(CardAppBiometricErrorDecoder.equals(seed * 2 % seed == 0 ? ""
                    : CardAppBiometricErrorDecoder.equals("", 61), 23));
            // load must run before any entry can be read; passing null for both the stream and the
            // password reads no external data.
            keyStore.load(null, null);

        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            // Failures are only logged, but Objects.requireNonNull turns an exception with no
            // message into a NullPointerException thrown from here.
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Deleting the alias makes getSecretKey generate a new key, and initCipher(false) allows no
     * further retry, so recovery runs at most one round.
     */
    private void cipherRetry(){
        try {
            int seed = CardAppBiometricManagerDecoder.replace();
            keyStore.deleteEntry(CardAppBiometricManagerDecoder.replace(2793, seed * 4 % seed == 0 ? ""
                    : CardAppBiometricErrorDecoder.equals("", 13)));
        } catch (KeyStoreException e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
        // The return value is ignored because the fresh cipher lands in the cipher field. An
        // InvalidKeyException here propagates out of the caller's catch block.
        initCipher(false);
    }
    /**
     * generateKey stores the key in the provider's store under the builder's alias, so
     * getSecretKey reads it back instead of keeping a returned key.
     */
    private void generateSecretKey() {
        try {
            int seed;
            String algorithm = CardAppBiometricErrorDecoder.equals((seed = CardAppBiometricErrorDecoder.equals()) * 5 % seed != 0
                    ? CardAppBiometricManagerDecoder.replace(46, "") : "", 29);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(algorithm,
                    CardAppBiometricErrorDecoder.equals((seed = CardAppBiometricErrorDecoder.equals()) * 4 % seed == 0 ? ""
                            : CardAppBiometricErrorDecoder.equals("", 79), 33));
            // A validity of -1 seconds means each use of the key needs its own user
            // authentication, not a time window after unlocking.
            keyGenerator.init(new KeyGenParameterSpec.Builder(
                    CardAppBiometricErrorDecoder.equals((seed = CardAppBiometricErrorDecoder.equals()) * 5 % seed != 0
                            ? CardAppBiometricManagerDecoder.replace(121, "") : "", 3481),
                    KeyProperties.PURPOSE_ENCRYPT
                            | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(CardAppBiometricErrorDecoder.equals((seed = CardAppBiometricErrorDecoder.equals()) * 5 % seed != 0
                            ? CardAppBiometricManagerDecoder.replace(23, "") : "", 3245))
                    .setUserAuthenticationRequired(true)
                    .setUserAuthenticationValidityDurationSeconds(-1)
                    .setEncryptionPaddings(CardAppBiometricErrorDecoder.equals((seed = CardAppBiometricErrorDecoder.equals()) * 3 % seed == 0 ? ""
                            : CardAppBiometricErrorDecoder.equals("", 73), -101))
                    .build());
            keyGenerator.generateKey();
        } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | ProviderException | NoSuchProviderException e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Returns null when lookup fails; the exception is only logged and the null goes straight into
     * Cipher.init.
     */
    private SecretKey getSecretKey() {
        try {
            int seed = CardAppBiometricManagerDecoder.replace();
            if (!keyStore.isKeyEntry(CardAppBiometricManagerDecoder.replace(275, seed * 4 % seed == 0 ? ""
                    : CardAppBiometricErrorDecoder.equals("", 1)))) {
                // A key is generated only when no key entry exists, so later calls reuse the same
                // key.
                generateSecretKey();
            }
            int aliasSeed = CardAppBiometricManagerDecoder.replace();
            return ((SecretKey) keyStore.getKey(CardAppBiometricManagerDecoder.replace(30, aliasSeed * 5 % aliasSeed != 0
                    ? CardAppBiometricManagerDecoder.replace(1, "") : ""), null));
        } catch (KeyStoreException | UnrecoverableKeyException | ProviderException | NoSuchAlgorithmException e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
        return null;
    }

    @SneakyThrows
    private Cipher initCipher(boolean retry){
        try {
            int seed = CardAppBiometricErrorDecoder.equals();
            cipher = Cipher.getInstance(CardAppBiometricErrorDecoder.equals(seed * 3 % seed == 0 ? ""
                    : CardAppBiometricManagerDecoder.replace(34, ""), 3249));
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
        } catch (NoSuchAlgorithmException | ProviderException | NoSuchPaddingException e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        } catch (InvalidKeyException e) {
            // With retry true, the key is deleted and rebuilt once. The exception is rethrown
            // either way, so the caller still gets InvalidKeyException after a fresh cipher was
            // prepared and must call again.
            if(retry){
                cipherRetry();
            }
            int seed = CardAppBiometricErrorDecoder.equals();
            throw new InvalidKeyException(CardAppBiometricErrorDecoder.equals(seed * 4 % seed == 0 ? ""
                    : CardAppBiometricManagerDecoder.replace(116, ""), 50), e);
        }

        return cipher;
    }


    /**
     * Allows one delete-and-regenerate round when the key is rejected.
     */
    public Cipher getCipher() throws InvalidKeyException {
        return initCipher(true);
    }

}
