/*
 * Keeps string values encrypted in the private SharedPreferences file "secureStorage2" through
 * Encryptor, and moves values over from the older file "secureStorage" when they are first read.
 * Values in the old file were encrypted with AES under a key derived by PBKDF2 from the caller's
 * password and a salt kept in that same old file. The two-argument get reads the new file first
 * and calls getOld only when the new file has no entry. getOld decrypts the old entry, writes it
 * to the new file and removes it from the old one. exists checks both files, while delete touches
 * only the new one.
 */
package com.q2.app.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.bugsnag.android.Bugsnag;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.q2.app.core.utils.security.Encryptor;
import com.q2.app.core.utils.use_cases.LocalStorage;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureStorage implements LocalStorage{

    private static final String TAG = "SecureStorage";
    private static final String MIGRATED_KEY = "com.q2.app.core.utils.SecureStorage.migratedKey";
    /**
     * Used as both the key algorithm and the Cipher name; Cipher.getInstance receives only this
     * name, so mode and padding are the provider's defaults for it.
     */
    private static String algorithm = "AES";
    private Encryptor encryptor;
    private Context context;


    public SecureStorage(Context context) {
        this.context = context;
        encryptor = new Encryptor(context);
    }


    /**
     * Runs one cipher pass over input in the given mode; in this class it is called only from
     * getOld, with DECRYPT_MODE on bytes read from the old file.
     */
    private static byte[] encodeDecode(SecretKey key, byte[] input, int mode) throws Exception {

        byte[] keyAsBytes = key.getEncoded();
        // Rewraps the derived key's raw bytes as a key labelled "AES", because the key produced by
        // the PBKDF2 factory carries that factory's algorithm name and not the cipher's.
        Key k1 = new SecretKeySpec(keyAsBytes, 0, keyAsBytes.length, algorithm);

        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(mode, k1);
        return cipher.doFinal(input);
    }

    private static SecretKey generateKey(char[] password, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // 1000 iterations and a 256-bit output give 32 key bytes, so decryption uses AES-256; the
        // same password and salt always derive the same key.
        KeySpec spec = new PBEKeySpec(password, salt, 1000, 256);
        SecretKey key = factory.generateSecret(spec);
        return key;
    }

    private static byte[] generateSalt() throws NoSuchAlgorithmException {


        SecureRandom secureRandom = new SecureRandom();
        // A freshly generated 256-bit AES key serves only as a source of 32 random bytes for the
        // salt.
        final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(256, secureRandom);
        SecretKey generatedKey = keyGenerator.generateKey();

        byte[] bytes;
        bytes = generatedKey.getEncoded();

        return bytes;
    }

    /**
     * The salt is stored Base64-encoded under "salt" in the old file and is created only when
     * absent, so every later derivation reuses it; replacing it would stop existing old values
     * from decrypting.
     */
    private SecretKey getKey(String password) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] salt = null;

        SharedPreferences p = getOldSharedPreferences();
        String rawSalt = p.getString("salt", null);
        if (rawSalt != null) {
            salt = android.util.Base64.decode(rawSalt.getBytes(), android.util.Base64.DEFAULT);
        }

        if (salt == null) {
            salt = generateSalt();
            SharedPreferences.Editor editor = p.edit();
            editor.putString("salt", Base64.encodeToString(salt, Base64.DEFAULT));
            editor.apply();
        }

        return generateKey(password.toCharArray(), salt);
    }

    /**
     * Returns "" when the old file has no entry for key or when decryption fails, and in both
     * cases the old entry stays in place; any other non-empty result is moved into the new store.
     */
    private String getOld(String key, String password){

        SharedPreferences sharedPreferences = getOldSharedPreferences();

        String encryptedBase64 = sharedPreferences.getString(key, null);
        if(encryptedBase64 == null) return "";

        byte[] encryptedBytes = android.util.Base64.decode(encryptedBase64, android.util.Base64.DEFAULT);

        byte[] decryptedBytes = null;
        try {
            decryptedBytes = encodeDecode(getKey(password), encryptedBytes, Cipher.DECRYPT_MODE);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException ex) {
            Bugsnag.notify(ex);
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }

        if (decryptedBytes == null) return "";

        String result = new String(decryptedBytes);

        // For this key the decrypted text is parsed as a JSON object; if it has "password" or
        // "userid", only those two values are kept, renamed to the field names below.
        if (key.contentEquals("4DP")) {
            //Check if the old storage has the old saved keys, and replace them with the new keys
            JsonParser parser = new JsonParser();
            JsonObject item = parser.parse(result).getAsJsonObject();
            if (item.has("password") || item.has("userid")) {
                JsonObject replacedValue = new JsonObject();
                try {
                    replacedValue.add("bopbeepboop", item.get("password"));
                    replacedValue.add("pewpewboopbeep", item.get("userid"));
                    result = replacedValue.toString();
                    //Save the new data (to the new storage) with new keys
                    saveSecureValue(key, password, result);
                } catch (NullPointerException ex) {
                    // A null result skips the migration step below and is returned unchanged.
                    result = null;
                    Bugsnag.notify(ex);
                }
            }
        }

        //If we got a result from the old storage, then save it to the new storage and remove it from the old storage
        if (result != null && !result.isEmpty()) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.apply();

            // saveSecureValue ignores the password, so the migrated value is stored in the new
            // file encrypted by Encryptor.
            saveSecureValue(key, "", result);
        }

        return result;
    }


    private SharedPreferences getOldSharedPreferences() {
        return context.getSharedPreferences("secureStorage", Context.MODE_PRIVATE);
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("secureStorage2", Context.MODE_PRIVATE);
    }

    @Override
    public String get(String key){
        SharedPreferences sharedPref = getSharedPreferences();
        String base64Value = sharedPref.getString(key,null);
        // Null means only that the new file has no entry; the two-argument get relies on this to
        // fall back to the old file.
        if (base64Value == null) return null;
        return encryptor.decyptString(base64Value);
    }

    @Override
    public void delete(String key) {
        getSharedPreferences()
                .edit()
                .remove(key)
                .apply();
    }

    public boolean exists(String key){
        return  getSharedPreferences().contains(key) || getOldSharedPreferences().contains(key);
    }

    @Override
    public void save(String key, String value){
        SharedPreferences sharedPref = getSharedPreferences();
        String base64ValueToEncrypt = encryptor.encryptString(value);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, base64ValueToEncrypt);
        editor.apply();
    }


    @Deprecated
    public String get(String key , String password ){
        String value  = get(key);
        // getOld returns "" rather than null when the old file has no entry either.
        if (value == null) return getOld(key, password);
        return value;
    }

    @Deprecated
    public void saveSecureValue(String key, String password , String value){
        save(key,value);
    }


}
