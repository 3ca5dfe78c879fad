package com.pridalia.encryption;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * This class works as a provider to instantiate different
 * implementations of {@code Encryption}.
 */
public class EncrypterProvider {

    /**
     * This generates Encrypter that will only work when the user is authenticated.
     *
     * @param keyAlias The key alias, this is the distinguished name of the keys.
     * @return A new fingerprint instance of the {@code RsaEncrypter}
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static RsaEncrypter fingerprintEncryption(String keyAlias) {

        // A null or empty alias is rejected here; the Keystore builder cannot use an empty alias.
        if (keyAlias == null || keyAlias.isEmpty()) {
            throw new IllegalArgumentException("Invalid key name exception.");
        }

        // true makes every private-key use require user authentication, so decryption goes through
        // createCryptoObject.
        return new RsaEncrypter(keyAlias, true);
    }

    /**
     * This generates Rsa specific {@code Encryption} object for this mKeyName.
     *
     * @param keyAlias The key alias, this is the distinguished name of the keys.
     * @return A new regular instance of the {@code RsaEncrypter}
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static RsaEncrypter rsaEncryption(String keyAlias) {

        // Same alias rule as above.
        if (keyAlias == null || keyAlias.isEmpty()) {
            throw new IllegalArgumentException("Invalid key name exception.");
        }

        return new RsaEncrypter(keyAlias);
    }

    /**
     * This generates Aes specific {@code Encryption} object for this mKeyName.
     *
     * @param keyAlias The key alias, this is the distinguished name of the keys.
     * @return A new instance of the {@code AesEncrypter}
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static AesEncrypter aesEncryption(String keyAlias) {

        if (keyAlias == null || keyAlias.isEmpty()) {
            throw new IllegalArgumentException("Invalid key name exception.");
        }

        return new AesEncrypter(keyAlias);

    }

    /**
     * KeyGenParameterSpec-based Keystore generation needs API 23. Call the factory methods only
     * when this returns true.
     */
    public static boolean isKeyStoreSupported() {
        if (Build.VERSION.SDK_INT >= 23) {
            return true;
        }

        return false;
    }
}
