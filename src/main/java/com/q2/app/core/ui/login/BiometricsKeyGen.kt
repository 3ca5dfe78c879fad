/*
 * Keeps a single AES key in the Android keystore that requires user authentication and becomes
 * invalid when biometric enrollment changes, and hands out encryption ciphers bound to it.
 * getBiometricsEncryptCipher fetches the key through getSecretKey, which creates it on first use
 * through generateSecretKey and the lazily built spec. deleteBiometricsKey removes the entry, so
 * the next cipher request creates a fresh key.
 */
package com.q2.app.core.ui.login

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.bugsnag.android.Bugsnag
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import logging.Logger

class BiometricsKeyGen {

    companion object {
        const val KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "biometrics_key"
    }

    private val keyGenParameterSpec: KeyGenParameterSpec by lazy {
        KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationRequired(true)
            .setInvalidatedByBiometricEnrollment(true)
            .build()
    }

    private fun generateSecretKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE)
        keyGenerator.init(keyGenParameterSpec)
        Logger.instance.info("Generating new biometrics key")
        return keyGenerator.generateKey()
    }

    private fun getSecretKey(): Key {
        val keyStore = KeyStore.getInstance(KEY_STORE)

        // Before the keystore can be accessed, it must be loaded.
        keyStore.load(null)
        // When the alias is absent, the elvis returns a newly generated key, so the first call
        // creates the key and later calls reuse it.
        return keyStore.getKey(KEY_ALIAS, null) ?: return generateSecretKey()
    }

    fun deleteBiometricsKey() {
        Bugsnag.leaveBreadcrumb("Deleting biometrics key from AndroidKeyStore")
        Logger.instance.info("Deleting $KEY_ALIAS from AndroidKeyStore")

        // Only KeyStoreException is caught and reported; any other exception from loading or
        // deleting reaches the caller.
        try {
            val ks: KeyStore = KeyStore.getInstance(KEY_STORE)
            ks.load(null)
            // Checking the alias first makes deleting an absent key a no-op.
            if (ks.containsAlias(KEY_ALIAS)) {
                ks.deleteEntry(KEY_ALIAS)
            }
        } catch (e: KeyStoreException) {
            Logger.instance.error(e, "Error trying to delete key :$KEY_ALIAS from $KEY_STORE")
            Bugsnag.notify(e)
        }
    }

    fun getBiometricsEncryptCipher(): Cipher {
        // The transformation must match the spec's CBC mode and PKCS7 padding, because the key
        // permits only those. No IV is passed, so the cipher supplies its own, which is readable
        // from its iv property.
        return Cipher.getInstance("AES/CBC/PKCS7Padding").apply {
            init(Cipher.ENCRYPT_MODE, getSecretKey())
        }
    }
}
