/*
 * Encrypts and decrypts strings with AES in CBC mode under a 256-bit key held in AndroidKeyStore
 * at one fixed alias. Both directions fetch the key through getOrCreateKey, so whichever runs
 * first creates it. Ciphertext travels as Base64 IV, a dot, then Base64 ciphertext. Any exception
 * is logged and the caller gets null.
 */
package crypto

import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import android.util.Base64
import com.bugsnag.android.Bugsnag
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

class AesCipher {
    fun encrypt(text: String): String? {
        return try {
            val secretKey = getOrCreateKey(secret_key_alias)

            val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
            // No IV is passed, so the cipher picks a fresh one for each call; it is read back from
            // cipher.iv below and must travel with the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            val encodedBytes = cipher.doFinal(text.toByteArray())
            // A dot never occurs in standard Base64, so decrypt can split on it; DEFAULT output
            // may contain line breaks, which decoding accepts.
            Base64.encodeToString(cipher.iv, Base64.DEFAULT) + "." + Base64.encodeToString(encodedBytes, Base64.DEFAULT)
        } catch (exception: Exception) {
            Timber.e(exception, "Unable to encrypt text")
            Bugsnag.leaveBreadcrumb("AESEncryption: Error while encrypting text.\n${exception.cause}: ${exception.message}")
            null
        }
    }

    fun decrypt(encryptedData: String): String? {
        return try {
            val secretKey = getOrCreateKey(secret_key_alias)

            // Input without a dot makes components[1] throw, which the catch turns into null.
            val components = encryptedData.split(".")
            val initializationVector = Base64.decode(components[0], Base64.DEFAULT)
            val encodedBytes = Base64.decode(components[1], Base64.DEFAULT)

            val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
            val specification = IvParameterSpec(initializationVector)

            cipher.init(Cipher.DECRYPT_MODE, secretKey, specification)
            val bytes = cipher.doFinal(encodedBytes)

            String(bytes, 0, bytes.size, Charsets.UTF_8)
        } catch (exception: Exception) {
            Timber.e(exception, "Unable to decrypt text")
            Bugsnag.leaveBreadcrumb("AESEncryption: Error while decrypting text.\n${exception.cause}: ${exception.message}")
            null
        }
    }

    fun createSecretKey(keyAlias: String): SecretKey {
        val keyStore = getKeyStore()
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)

        keyGenerator.init(256)
        val secretKey = keyGenerator.generateKey()

        // The key is generated outside the keystore and then imported, limited to CBC with PKCS7
        // padding for encrypt and decrypt, matching the transformation above.
        val secretKeyEntry = KeyStore.SecretKeyEntry(secretKey)
        val entryProtection = KeyProtection.Builder(KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build()

        keyStore.setEntry(keyAlias, secretKeyEntry, entryProtection)
        return secretKey
    }

    fun getOrCreateKey(keyAlias: String): Key {
        val keyStore = getKeyStore()
        var secretKey = keyStore.getKey(keyAlias, null)

        if (secretKey == null) {
            Timber.d("Secret key not found in AndroidKeyStore. Generating new key")
            secretKey = createSecretKey(keyAlias)
        }

        return secretKey
    }

    /**
     * AndroidKeyStore must be loaded before use; load(null) does that, and each call builds a new
     * instance.
     */
    fun getKeyStore(): KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    companion object {
        const val secret_key_alias = "com.q2.q2_utils.cryptography.secret_key_alias"
    }
}
