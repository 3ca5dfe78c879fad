/*
 * Encrypts and decrypts strings with an AES key held in the Android Keystore under a fixed alias,
 * and returns the results as Base64 text. The constructor loads the keystore and creates that key
 * when the alias is missing, so later calls to encryptString or decyptString find it through
 * getAESKey. Both string methods take their 12-byte GCM IV from the same SharedPreferences entry,
 * which getRandomInitilizationVector creates on first use. Text encrypted here decrypts only while
 * that entry and the keystore key both remain. Caught failures in any step surface as a null
 * return rather than an exception, and two private RSA helpers handle byte arrays with a
 * private-key entry under the same alias.
 */
package com.q2.app.core.utils.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

public class Encryptor {
    /**
     * Provider name passed to both KeyStore.getInstance and KeyGenerator.getInstance, so the key
     * is created in the same store it is later read from.
     */
    public static final String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String TAG = "Encryptor";
    /**
     * Alias under which the AES key is generated and looked up; the RSA helpers read the entry
     * under this same alias.
     */
    private static final String ALIAS = "com.q2.app.core.utils.SecureStorage.KeystoreSecureStorage";
    private static final String RSA_CIPHER_TRANSFORM = "RSA/ECB/PKCS1Padding";
    private static final String AES_PREFERENCE_KEY = "com.q2.app.core.utils.SecureStorage.AES_KEY";
    /**
     * GCM without padding, so the output is the plaintext plus a 16-byte tag, matching the 128-bit
     * tag length that both string methods pass to GCMParameterSpec.
     */
    private static final String AES_CIPHER_TRANSFORM = "AES/GCM/NoPadding";
    /**
     * SharedPreferences key for the Base64 IV that encryption and decryption share.
     */
    private static final String INITIALIZATION_VECTOR_STRING = "com.q2.app.core.utils.SecureStorage.IV_STRING";
    private static final Long SERIAL_NUMBER = 7227339732937680941L;
    /**
     * Stays null if KeyStore.getInstance fails in initializeKeystore.
     */
    private KeyStore keyStore;
    private Context context;

    /**
     * Creates the AES key, if it is absent, during construction rather than on first use.
     */
    public Encryptor(Context context) {
        this.context = context;
        initializeKeystore();
    }

    /**
     * Returns the Base64 IV from private preferences. It generates 12 random bytes, the 96-bit
     * length GCM takes directly, and stores them only when no IV is saved yet. Every later call
     * returns that same stored value, which lets decyptString rebuild the IV that encryptString
     * used.
     */
    private String getRandomInitilizationVector() {
        String ivString;

        SharedPreferences preference = this.context.getSharedPreferences("secureStorage", Context.MODE_PRIVATE);
        ivString = preference.getString(INITIALIZATION_VECTOR_STRING, null);

        if (ivString == null) {
            SecureRandom random = new SecureRandom();
            byte[] iv = random.generateSeed(12);
            ivString = Base64.encodeToString(iv, Base64.DEFAULT);

            SharedPreferences.Editor editor = preference.edit();
            editor.putString(INITIALIZATION_VECTOR_STRING, ivString);
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // value, so a second call in the same process reads the same IV.
            editor.apply();
        }

        return ivString;
    }

    /**
     * Encodes the text as UTF-8, encrypts it with the keystore AES key and the stored IV, and
     * returns Base64 of the ciphertext plus tag, or null if a caught exception occurs. Example:
     * "abc" is 3 bytes and grows to 19 with the 16-byte tag. It then encodes to 28 Base64
     * characters followed by the newline that Base64.DEFAULT appends.
     */
    public String encryptString(String stringToEncrypt) {
        String ivString = getRandomInitilizationVector();
        Cipher cipher;
        String encryptedString = null;

        try {
            cipher = Cipher.getInstance(AES_CIPHER_TRANSFORM);

            byte[] ivBytes = Base64.decode(ivString, Base64.DEFAULT);
            // The 128-bit tag length must match the one in decyptString, or the tag check on the
            // stored ciphertext fails.
            cipher.init(Cipher.ENCRYPT_MODE, getAESKey(), new GCMParameterSpec(128, ivBytes));

            byte[] bytesToEncrypt = stringToEncrypt.getBytes("UTF-8");
            byte[] encryptedBytes = cipher.doFinal(bytesToEncrypt);

            encryptedString = Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            new StringBuilder().append("NoSuchAlgorithmException: ").append(e.getMessage());
        } catch (NoSuchPaddingException e) {
            new StringBuilder().append("NoSuchPaddingException: ").append(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            new StringBuilder().append("InvalidAlgorithmParameterException: ").append(e.getMessage());
        } catch (InvalidKeyException e) {
            new StringBuilder().append("InvalidKeyException: ").append(e.getMessage());
        } catch (UnsupportedEncodingException e) {
            new StringBuilder().append("UnsupportedEncodingException: ").append(e.getMessage());
        } catch (BadPaddingException e) {
            new StringBuilder().append("BadPaddingException: ").append(e.getMessage());
        } catch (IllegalBlockSizeException e) {
            new StringBuilder().append("IllegalBlockSizeException: ").append(e.getMessage());
        }

        return encryptedString;
    }

    /**
     * Reverses encryptString: a null input returns null, and otherwise the Base64 is decoded
     * before GCM decryption with the same stored IV and key. A changed ciphertext, key or IV fails
     * the tag check with AEADBadTagException, a subclass of BadPaddingException, so the method
     * returns null.
     */
    public String decyptString(String stringToDecrypt) {
        if (stringToDecrypt == null) {
            return null;
        }

        String ivString = getRandomInitilizationVector();
        Cipher cipher;
        String decryptedString = null;

        try {
            cipher = Cipher.getInstance(AES_CIPHER_TRANSFORM);

            byte[] ivBytes = Base64.decode(ivString, Base64.DEFAULT);
            cipher.init(Cipher.DECRYPT_MODE, getAESKey(), new GCMParameterSpec(128, ivBytes));

            byte[] decodedBytes = Base64.decode(stringToDecrypt.getBytes("UTF-8"), Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            // Decodes with the platform default charset, while encryptString encoded with UTF-8;
            // on Android the default is UTF-8, so the round trip returns the original text.
            decryptedString = new String(decryptedBytes);
        } catch (NoSuchAlgorithmException e) {
            new StringBuilder().append("NoSuchAlgorithmException: ").append(e.getMessage());
        } catch (NoSuchPaddingException e) {
            new StringBuilder().append("NoSuchPaddingException: ").append(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            new StringBuilder().append("InvalidAlgorithmParameterException: ").append(e.getMessage());
        } catch (InvalidKeyException e) {
            new StringBuilder().append("InvalidKeyException: ").append(e.getMessage());
        } catch (UnsupportedEncodingException e) {
            new StringBuilder().append("UnsupportedEncodingException: ").append(e.getMessage());
        } catch (BadPaddingException e) {
            new StringBuilder().append("BadPaddingException: ").append(e.getMessage());
        } catch (IllegalBlockSizeException e) {
            new StringBuilder().append("IllegalBlockSizeException: ").append(e.getMessage());
        }

        return decryptedString;
    }

    /**
     * Loads the AndroidKeyStore, which takes a null load parameter, and generates the AES key only
     * when the alias is absent. This keeps an existing key, and anything already encrypted with
     * it, intact.
     */
    private void initializeKeystore() {
        try {
            this.keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            try {
                this.keyStore.load(null);
                if (!this.keyStore.containsAlias(ALIAS)) {
                    generateKeyPair();
                }
            } catch (CertificateException e) {
                new StringBuilder().append("CertificateException: ").append(e.getMessage());
            } catch (IOException e) {
                new StringBuilder().append("IOException: ").append(e.getMessage());
            } catch (NoSuchAlgorithmException e) {
                new StringBuilder().append("NoSuchAlgorithmException: ").append(e.getMessage());
            }
        } catch (KeyStoreException e) {
            new StringBuilder().append("KeyStoreException: ").append(e.getMessage());
        }
    }

    /**
     * Creates an AES secret key inside the keystore under ALIAS, limited to GCM encryption and
     * decryption without padding. Randomized encryption is turned off so that the keystore accepts
     * the caller-supplied IV that both string methods pass to Cipher.init. With it on, an
     * encrypt-mode init given an explicit IV is rejected.
     */
    private void generateKeyPair() {
        KeyGenerator generator;

        try {
            generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
            KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false).build();

            try {
                generator.init(keySpec);
            } catch (InvalidAlgorithmParameterException e) {
                new StringBuilder().append("InvalidAlgorithmParameterException: ").append(e.getMessage());
            }

            generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            new StringBuilder().append("NoSuchAlgorithmException: ").append(e.getMessage());
        } catch (NoSuchProviderException e) {
            new StringBuilder().append("NoSuchProviderException: ").append(e.getMessage());
        }
    }

    /**
     * Reads the key stored under ALIAS with no password, since AndroidKeyStore entries take none;
     * a caught lookup failure returns null.
     */
    private Key getAESKey() {
        Key key = null;

        try {
            key = keyStore.getKey(ALIAS, null);
        } catch (KeyStoreException e) {
            new StringBuilder().append("KeyStoreException: ").append(e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            new StringBuilder().append("NoSuchAlgorithmException: ").append(e.getMessage());
        } catch (UnrecoverableEntryException e) {
            new StringBuilder().append("UnrecoverableEntryException: ").append(e.getMessage());
        }

        return key;
    }

    //<editor-fold desc="RSA Encrption">
    private byte[] rsaEncryptData(byte[] dataToEncrypt) {
        // Encrypts with RSA and PKCS#1 v1.5 padding, using the public key from the certificate of
        // the private-key entry under ALIAS, and returns null on the listed caught exceptions.
        try {
            KeyStore.Entry entry = this.keyStore.getEntry(ALIAS, null);

            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                new StringBuilder().append("Entry is instance of ").append(entry.getClass().getCanonicalName());
            }

            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;

            Cipher cipher = Cipher.getInstance(RSA_CIPHER_TRANSFORM);
            cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
            cipherOutputStream.write(dataToEncrypt);
            // Closing the stream runs the cipher's final step and writes its output, so it must
            // come before toByteArray or the encrypted block would be missing.
            cipherOutputStream.close();
            return outputStream.toByteArray();
        } catch (IOException e) {
            new StringBuilder().append("IOException: ").append(e.getMessage());
        } catch (InvalidKeyException e) {
            new StringBuilder().append("InvalidKeyException: ").append(e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            new StringBuilder().append("NoSuchAlgorithmException: ").append(e.getMessage());
        } catch (NoSuchPaddingException e) {
            new StringBuilder().append("NoSuchPaddingException: ").append(e.getMessage());
        } catch (KeyStoreException e) {
            new StringBuilder().append("KeyStoreException: ").append(e.getMessage());
        } catch (UnrecoverableEntryException e) {
            new StringBuilder().append("UnrecoverableEntryException: ").append(e.getMessage());
        }

        return null;
    }

    private byte[] rsaDecryptData(byte[] encryptedData) {
        // Decrypts with the private key of the entry under ALIAS; because the catch takes any
        // Exception, every failure here, including a failed cast, returns null.
        try {
            KeyStore.Entry entry = keyStore.getEntry(ALIAS, null);
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                new StringBuilder().append("Entry is instance of ").append(entry.getClass().getCanonicalName());
            }

            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
            Cipher cipher = Cipher.getInstance(RSA_CIPHER_TRANSFORM);
            cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
            CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(encryptedData), cipher);
            ArrayList<Byte> byteList = new ArrayList<>();
            int b;

            // read returns each byte as 0 to 255 and -1 at the end; the cast keeps the same bits,
            // so 200 is stored as -56.
            while ((b = cipherInputStream.read()) != -1) {
                byteList.add((byte) b);
            }

            // Copies the boxed bytes into a primitive array of exactly the decrypted length.
            int size = byteList.size();
            byte[] decryptedBytes = new byte[size];

            for (int i = 0; i < size; i++) {
                decryptedBytes[i] = byteList.get(i).byteValue();
            }
            return decryptedBytes;
        } catch (Exception e) {
            new StringBuilder().append("Exception: ").append(e.getMessage());
        }

        return null;
    }
    //</editor-fold>
}
