/*
 * Encrypts and decrypts strings with an AES key kept in the Android KeyStore under the given
 * alias, using GCM. The constructor stores the alias and a key-generation builder. getKey creates
 * the key on first use and reads it back. encrypt lets the cipher pick a fresh IV and packs the
 * ciphertext and IV as Base64 fields of a JSON string through wrapData. decrypt parses that JSON,
 * rebuilds the cipher from the stored IV and returns the plain text, or null on failure.
 */
package com.pridalia.encryption;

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
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is an implementation to produce encrypted data and decrypted data .
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class AesEncrypter extends BaseEncrypter implements Encryption {

    private static final String TAG = AesEncrypter.class.getSimpleName();

    private static final String KEY_IV = "iv";
    private static final String KEY_DATA = "data";

    /**
     * This must match the block mode and padding set in createDefaultKeyGenBuilder. The KeyStore
     * key only permits GCM with no padding, so any other transformation fails at cipher init.
     */
    private static String AES_MODE = "AES/GCM/NoPadding";

    /**
     * Constructor to create the object with the default key gen builder with the given parameter
     * as an alias for the key.
     *
     * @param keyAlias The key alias for this enc/dec key pair.
     */
    public AesEncrypter(@NonNull final String keyAlias) {
        // The alias has to be assigned first, because createDefaultKeyGenBuilder passes mKeyName
        // to the builder.
        mKeyName = keyAlias;
        mBuilder = createDefaultKeyGenBuilder();
    }


    @NonNull
    protected KeyGenParameterSpec.Builder createDefaultKeyGenBuilder() {

        final KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(mKeyName,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);

        builder.setBlockModes(KeyProperties.BLOCK_MODE_GCM);
        builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);

        return builder;
    }

    /**
     * Generating under the builder's alias stores the key in AndroidKeyStore as a side effect. The
     * returned key object is not kept, and getKey reads the stored key back.
     */
    private void createKey() {
        final KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder

            keyGenerator.init(mBuilder.build());

        } catch (NoSuchAlgorithmException | NoSuchProviderException
                | InvalidAlgorithmParameterException e) {
            throw new RuntimeException("Failed to generate key pair", e);
        }

        keyGenerator.generateKey();
    }

    private boolean keyExists() {
        try {
            return getKeystore().containsAlias(this.mKeyName);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    SecretKey getKey() {

        if (!keyExists()) {
            createKey();
        }

        try {
            // The entry under this alias must be a secret-key entry, or this cast throws.
            return ((KeyStore.SecretKeyEntry) getKeystore().getEntry(this.mKeyName, null))
                    .getSecretKey();
        } catch (KeyStoreException | UnrecoverableEntryException | NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This method deletes the key pair associated with this object.
     *
     * @return true, if and only if, key pair is deleted successfully
     */
    public boolean deleteKey() {

        // Once the key is deleted, the next getKey generates a new key. Strings encrypted with the
        // old key then fail the GCM tag check, and decrypt returns null.
        if (!keyExists()) {
            return false;
        }

        try {
            getKeystore().deleteEntry(this.mKeyName);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }

        return true;
    }

    @NonNull
    private Cipher provideEncryptCipher()
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        final Cipher cipher = Cipher.getInstance(AES_MODE);
        // No IV is supplied here, so the cipher generates a random one. It has to be saved
        // alongside the ciphertext for decryption.
        cipher.init(Cipher.ENCRYPT_MODE, getKey());
        return cipher;
    }

    @NonNull
    private Cipher provideDecryptCipher(String iv)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidAlgorithmParameterException {

        final byte[] ivContent = Base64.decode(iv, Base64.DEFAULT);

        final Cipher cipher = Cipher.getInstance(AES_MODE);
        // 128 is the tag length in bits, matching the tag that encryption appends. Decryption
        // verifies that tag before returning any plain text.
        final GCMParameterSpec spec = new GCMParameterSpec(128, ivContent);
        cipher.init(Cipher.DECRYPT_MODE, getKey(), spec);
        return cipher;
    }

    @Override
    @Nullable
    public String encrypt(@NonNull final String text) throws InvalidKeyException {

        try {
            final Cipher cipher = provideEncryptCipher();
            cipher.getIV();
            byte[] iv = cipher.getIV();
            // GCM output is the ciphertext followed by the 16-byte tag, so a 5-byte text yields 21
            // bytes.
            byte[] cipherText = cipher.doFinal(text.getBytes());

            return wrapData(cipherText, iv);

        } catch (NoSuchAlgorithmException | NoSuchPaddingException |
                BadPaddingException | IllegalBlockSizeException e) {

            Log.d(TAG, "Failed to decrypt the data");
        }

        // Null is returned only for the caught failures. An InvalidKeyException propagates to the
        // caller.
        return null;

    }

    @Override
    @Nullable
    public String decrypt(@NonNull final String cText) throws InvalidKeyException {

        try {

            // The input must be the JSON built by wrapData, with "iv" and "data" string fields. If
            // either field is missing, a JSONException is raised and the method returns null.
            JSONObject jsonObject = new JSONObject(cText);
            String iv = jsonObject.getString(KEY_IV);
            String data = jsonObject.getString(KEY_DATA);

            Cipher cipher = provideDecryptCipher(iv);
            byte[] decodedData = Base64.decode(data, Base64.DEFAULT);
            // A failed tag check, caused by a wrong key, wrong IV or altered data, is thrown as a
            // BadPaddingException subtype, so it also ends in null.
            byte[] plainText = cipher.doFinal(decodedData);

            return new String(plainText, Charset.defaultCharset());

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {

            Log.d(TAG, "Failed to decrypt the data");
        } catch (JSONException e) {
            Log.d(TAG, "Failed to unwrap the encrypted data");
        }

        return null;
    }

    // Base64-encode the encrypted data and the generated IV and wrap them in a json string
    String wrapData(byte[] data, byte[] iv) {
        // Base64.DEFAULT output can contain line breaks, and Base64.decode with the same flag in
        // decrypt accepts them.
        JSONObject wrappedData = new JSONObject();
        try {

            String encodedEncryptedData = Base64.encodeToString(data, Base64.DEFAULT);
            String encodeIV = Base64.encodeToString(iv, Base64.DEFAULT);
            wrappedData.put(KEY_DATA, encodedEncryptedData);
            wrappedData.put(KEY_IV, encodeIV);

        } catch (JSONException e) {

            Log.d(TAG, "Failed to wrap the encrypted data");
            return null;

        }

        // Readers look fields up by name, so the order of fields in the string does not matter.
        return wrappedData.toString();
    }
}
