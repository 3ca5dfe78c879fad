package com.pridalia.encryption;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * This class is responsible for creating, storing (in Android's KeyStore) and using the keys for
 * encrypting and decrypting data.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class RsaEncrypter extends BaseRsaEncrypter implements RsaEncryption {

    private static final String TAG = RsaEncrypter.class.getSimpleName();
    /**
     * Read by createDefaultKeyGenBuilder, so it must be set before mBuilder is built.
     */
    boolean mAuthRequired = false;

    /**
     * Constructor to create the object with the default key gen builder with the given parameter
     * as an alias for the mKeyName.
     *
     * @param keyAlias The mKeyName alias for this enc/dec mKeyName pair.
     */
    public RsaEncrypter(@NonNull final String keyAlias) {
        mKeyName = keyAlias;
        mBuilder = createDefaultKeyGenBuilder();
    }


    /**
     * Constructor to create the object with the default key gen builder with the given parameter
     * as an alias for the mKeyName, this is an advanced use of this where we enabled the user to
     * give an instruction (variable) to request authentication the user while accessing the
     * private key.
     *
     * @param keyAlias         The mKeyName alias for this enc/dec mKeyName pair.
     * @param withAuthenticate Should the private key require authentication for every access
     */
    public RsaEncrypter(@NonNull final String keyAlias,
                        final boolean withAuthenticate) {

        mKeyName = keyAlias;
        mAuthRequired = withAuthenticate;
        // Must follow the mAuthRequired assignment, or the key would be built without the
        // requested authentication.
        mBuilder = createDefaultKeyGenBuilder();
    }

    @NonNull
    protected KeyGenParameterSpec.Builder createDefaultKeyGenBuilder() {

        // The purpose is decrypt only. Encryption uses a software copy of the public key, which
        // needs no Keystore purpose.
        final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(mKeyName,
                KeyProperties.PURPOSE_DECRYPT);

        // These are the digests this key allows for OAEP; the cipher uses SHA-256.
        builder.setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512);

        builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP);

        // With OAEP and SHA-256, one call holds at most 2048/8 - 2*32 - 2 = 190 bytes of
        // plaintext. Longer text cannot be encrypted in one call.
        builder.setKeySize(2048);

        // User authentication is configurable through the constructor.
        builder.setUserAuthenticationRequired(mAuthRequired);

        return builder;
    }

    @NonNull
    private Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        return Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
    }

    /**
     * Rebuilds the public key from its X.509 encoding, so the cipher gets a plain software key
     * instead of the Keystore-backed one and its restrictions.
     */
    @NonNull
    private PublicKey getUnrestrictedPublicKey()
            throws NoSuchAlgorithmException, InvalidKeySpecException {

        final PublicKey publicKey = getPublicKey();

        final KeyFactory kf = KeyFactory.getInstance(publicKey.getAlgorithm());

        return kf.generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));
    }

    @NonNull
    private Cipher getEncryptCipher() throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeySpecException {

        final Cipher cipher = getCipher();
        // The MGF1 digest must match the decrypt side. The decrypt cipher is initialised without
        // parameters, so it uses the provider default for this transformation.
        final OAEPParameterSpec oaepParameterSpec
                = new OAEPParameterSpec(KeyProperties.DIGEST_SHA256, "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT);
        cipher.init(Cipher.ENCRYPT_MODE, getUnrestrictedPublicKey(), oaepParameterSpec);
        return cipher;
    }

    @NonNull
    private Cipher provideDecryptCipher()
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        final Cipher cipher = getCipher();
        // If the key needs authentication, this cipher only completes after passing through the
        // fingerprint flow via createCryptoObject.
        cipher.init(Cipher.DECRYPT_MODE, getPrivateKey());
        return cipher;
    }

    @Override
    @Nullable
    // The given {@code javax.crypto.Cipher} will be used to decrypt the data
    public String decrypt(@NonNull final String s, @NonNull final Cipher cipher)
            throws InvalidKeyException {

        try {

            // Decrypt the text
            final byte[] textDecrypted = cipher.doFinal(Base64.decode(s, Base64.DEFAULT));

            // The default charset matches text.getBytes() in encrypt.
            return new String(textDecrypted, Charset.defaultCharset());

        } catch (IllegalBlockSizeException | BadPaddingException e) {

            Log.d(TAG, "Failed to decrypt the data");
        }

        return null;
    }

    @Override
    @Nullable
    // This will be used to pass plain text to encrypt using RSA
    public String encrypt(@NonNull final String text) throws InvalidKeyException {

        try {

            // Encrypt the text
            final Cipher cipher = getEncryptCipher();

            final byte[] bytes = cipher.doFinal(text.getBytes());

            // Plain Base64 with no JSON wrapper. A 2048-bit key gives 256 bytes, or 344 Base64
            // characters plus line breaks.
            return Base64.encodeToString(bytes, Base64.DEFAULT);

        } catch (InvalidAlgorithmParameterException | IllegalBlockSizeException |
                BadPaddingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeySpecException e) {
            Log.d(TAG, "Failed to encrypt the data");
        }

        return null;
    }

    /**
     * This is used to set up the crypto object Cipher for the fingerprint Manager,
     * the {@link FingerprintManager#authenticate(FingerprintManager.CryptoObject cryptoObject,
     * android.os.CancellationSignal cancel, int flags, FingerprintManager.AuthenticationCallback callback,
     * android.os.Handler handler)} expects the {@link android.hardware.fingerprint.FingerprintManager.CryptoObject}
     * to authenticate user with fingerprint. Users are encouraged to use this.
     *
     * @return the crypto object wrapping the decrypt cipher, or null if the cipher could not be created
     */
    @Override
    @Nullable
    public FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException {

        try {
            final Cipher cipher = provideDecryptCipher();

            // The cipher is unauthenticated until the fingerprint flow completes. Pass it back to
            // decrypt(String, Cipher) after that.
            return new FingerprintManager.CryptoObject(cipher);

        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            Log.d(TAG, "Failed to create the crypto object");
            return null;
        }
    }

    @Override
    @Nullable
    // This will be used to decrypt user text passed into the app.
    public String decrypt(@NonNull final String s) throws InvalidKeyException {

        try {

            // Uses a new, unauthenticated cipher. For authentication-required keys, use
            // createCryptoObject and the two-argument decrypt.
            return decrypt(s, provideDecryptCipher());

        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            Log.d(TAG, "Failed to decrypt the data");
        }

        return null;
    }
}
