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

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;

/**
 * This class is responsible for creating, storing (in Android's KeyStore) and using the keys for
 * signing data.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class RsaSigningEncrypter extends BaseRsaEncrypter implements Signing {

    private static final String TAG = RsaSigningEncrypter.class.getSimpleName();
    /**
     * Chooses both the key's digest and the Signature algorithm. A key signs only with digests it
     * was built for, so both switches must stay in step.
     */
    private RsaSigningEncrypter.DigestType mDigestType;

    public enum DigestType {
        SHA_256,
        SHA_512
    }

    /**
     * Constructor to create the object with the default key gen builder with the given parameter
     * as an alias for the mKeyName.
     *
     * @param keyAlias The mKeyName alias for this enc/dec mKeyName pair.
     */
    public RsaSigningEncrypter(@NonNull final String keyAlias) {
        // SHA-512 is the default digest.
        this(keyAlias, RsaSigningEncrypter.DigestType.SHA_512);
    }

    /**
     * Constructor to create the object with the default key gen builder with the given parameter
     * as an alias for the mKeyName.
     *
     * @param keyAlias The mKeyName alias for this enc/dec mKeyName pair.
     */
    public RsaSigningEncrypter(@NonNull final String keyAlias,
                               @NonNull final RsaSigningEncrypter.DigestType digestType) {

        mKeyName = keyAlias;
        mDigestType = digestType;
        // mDigestType must be set first, because the builder switches on it.
        mBuilder = createDefaultKeyGenBuilder();
    }

    @NonNull
    protected KeyGenParameterSpec.Builder createDefaultKeyGenBuilder() {

        final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(mKeyName,
                KeyProperties.PURPOSE_SIGN);

        // Only SHA-512 keys get a validity window, so SHA-256 keys need authentication for each
        // signature.
        switch (mDigestType) {
            case SHA_256:
                builder.setDigests(KeyProperties.DIGEST_SHA256);
                break;

            case SHA_512:
            default:
                // the key stays usable for a period after the user has authenticated
                builder.setUserAuthenticationValidityDurationSeconds(1000);

                builder.setDigests(KeyProperties.DIGEST_SHA512);
                break;
        }

        // PKCS#1 v1.5 padding, as the SHA256withRSA and SHA512withRSA algorithms expect.
        builder.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1);

        builder.setKeySize(2048);

        // The key can only be used after the user has authenticated.
        builder.setUserAuthenticationRequired(true);

        return builder;
    }

    @NonNull
    private Signature getSigningSignature()
            throws InvalidKeyException, NoSuchAlgorithmException {

        final Signature signature;

        switch (mDigestType) {
            case SHA_256:
                signature = Signature.getInstance("SHA256withRSA");
                break;

            case SHA_512:
            default:
                signature = Signature.getInstance("SHA512withRSA");
                break;
        }

        // Key errors, including missing authentication, surface as InvalidKeyException to the
        // caller.
        signature.initSign(getPrivateKey());

        return signature;
    }

    @Override
    @Nullable
    // The given {@code java.security.Signature} will be used to sign the data
    public String signTheData(@NonNull final String text, @NonNull final Signature signature)
            throws InvalidKeyException {

        try {

            // Default-charset bytes; a verifier must hash the same bytes.
            signature.update(text.getBytes());

            // A 2048-bit key gives a 256-byte signature, or 344 Base64 characters.
            return Base64.encodeToString(signature.sign(), Base64.DEFAULT);

        } catch (SignatureException e) {

            Log.d(TAG, "Failed to sign the data");
        }

        return null;
    }

    @Override
    @NonNull
    public FingerprintManager.CryptoObject createCryptoObject() throws InvalidKeyException {

        try {

            final Signature signature = getSigningSignature();

            return new FingerprintManager.CryptoObject(signature);

        } catch (NoSuchAlgorithmException e) {

            Log.d(TAG, "Failed to create crypto");
        }

        // Reached only when the signature algorithm is unavailable.
        return null;
    }

    @NonNull
    @Override
    public String getBase64PublicKey() {
        // X.509-encoded public key in Base64. Creates the pair if it does not exist yet.
        return Base64.encodeToString(getPublicKey().getEncoded(), Base64.DEFAULT);
    }

}
