package com.beltera.mcs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the app's secret stores: the secure key store that encrypts the values the SDK keeps,
 * and the data identifier that reads the identifiers the card server scrambles. Each store's AES
 * key is made once and kept in the app's private preferences.
 */
public class MCSApplicationInitializer {

    private static final String PREFS = "mcs_secure_keys";
    private static final String DEFAULT_ALIAS = "mcs_default";
    private static final String IDENTIFIER_ALIAS = "mcs_identifier";
    private static MCSApplicationInitializer instance;
    private WebView webAppFeatureWebView;
    private boolean featureWebViewLoaded;
    private boolean dynamicLinkWebViewLoaded;

    public static synchronized MCSApplicationInitializer getInstance() {
        if (instance == null) {
            instance = new MCSApplicationInitializer();
        }
        return instance;
    }

    /** @return the web view that the card hub's web features were loaded in ahead, if any */
    public WebView getWebAppFeatureWebView() {
        return webAppFeatureWebView;
    }

    public void setFeatureWebViewLoaded(boolean loaded) {
        featureWebViewLoaded = loaded;
        if (!loaded) {
            webAppFeatureWebView = null;
        }
    }

    public void setDynamicLinkWebViewLoaded(boolean loaded) {
        dynamicLinkWebViewLoaded = loaded;
    }

    public SecureKeyStore getSecureKeyStore(Context context) {
        return new SecureKeyStore(context.getApplicationContext());
    }

    public DataIdentifier getDataIdentifier(Context context) {
        return new DataIdentifier(context.getApplicationContext());
    }

    /** AES-GCM under a named key; the text is Base64 of the 12-byte IV followed by the cipher text. */
    private static SecretKey key(Context context, String alias) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = preferences.getString(alias, null);
        if (stored == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            stored = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            preferences.edit().putString(alias, stored).apply();
        }
        return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    static String encrypt(Context context, String alias, String data) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key(context, alias), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    static String decrypt(Context context, String alias, String data) {
        try {
            byte[] in = Base64.decode(data, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(context, alias), new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static class SecureKeyStore {
        private final Context context;

        SecureKeyStore(Context context) {
            this.context = context;
        }

        public String encryptData(String data) throws Exception {
            return encrypt(context, DEFAULT_ALIAS, data);
        }

        /**
         * @return the data decrypted under the alias's key (or the store's own key when the flag is
         * not set), "" when it does not decrypt
         */
        public String decryptData(String data, String alias, boolean useAlias) {
            return decrypt(context, useAlias ? alias : DEFAULT_ALIAS, data);
        }
    }

    public static class DataIdentifier {
        private final Context context;

        DataIdentifier(Context context) {
            this.context = context;
        }

        public String decrypt(String scrambled) {
            return MCSApplicationInitializer.decrypt(context, IDENTIFIER_ALIAS, scrambled);
        }
    }
}
