package com.beltera.mcs.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The signed-in user's values: kept in the app's preferences so that they outlive a restart,
 * cleared by resetValues when the session ends.
 */
public class MCSUserModel {

    private static final String PREFS = "mcs_user_model";
    private static final String PERMANENT_PREFS = "mcs_user_model_permanent";
    private static MCSUserModel sharedInstance;
    private final SharedPreferences preferences;
    private final SharedPreferences permanentPreferences;

    private MCSUserModel(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.permanentPreferences = context.getSharedPreferences(PERMANENT_PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized MCSUserModel getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new MCSUserModel(context.getApplicationContext());
        }
        return sharedInstance;
    }

    private String get(String key) {
        return preferences.getString(key, null);
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private String getPermanent(String key) {
        return permanentPreferences.getString(key, null);
    }

    private void putPermanent(String key, String value) {
        permanentPreferences.edit().putString(key, value).apply();
    }

    /** Clears the session values; the values kept across sessions stay. */
    public void resetValues() {
        preferences.edit().clear().apply();
    }

    public String getUniqueSubscriberCredentials() {
        return get("uniqueSubscriberCredentials");
    }

    /**
     * Keeps the subscriber's id, Base64-encoded (OnDotApiUtils.decode gives it back), for this
     * session and across sessions.
     */
    public void setUniqueSubscriberCredentials(String credentials) {
        String encoded = credentials == null ? null
                : Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        put("uniqueSubscriberCredentials", encoded);
        putPermanent("uniqueSubscriberCredentials", encoded);
    }

    public String getUniqueSubscriberCredentialsPermanent() {
        return getPermanent("uniqueSubscriberCredentials");
    }

    public String getUniqueSubscriberEncrypted() {
        return get("uniqueSubscriberEncrypted");
    }

    public void setUniqueSubscriberEncrypted(String value) {
        put("uniqueSubscriberEncrypted", value);
    }

    public String getOndotSessionId() {
        return get("ondotSessionId");
    }

    public void setOndotSessionId(String sessionId) {
        put("ondotSessionId", sessionId);
    }

    public String getFiToken() {
        return get("fiToken");
    }

    public void setFiToken(String fiToken) {
        put("fiToken", fiToken);
    }

    public String getFingerprintAuthToken() {
        return getPermanent("fingerprintAuthToken");
    }

    public void setFingerPrintAuthToken(String token) {
        putPermanent("fingerprintAuthToken", token);
    }

    public String getFingerPrintForSub() {
        return getPermanent("fingerPrintForSub");
    }

    public void setFingerPrintForSub(String subscriberId) {
        putPermanent("fingerPrintForSub", subscriberId);
    }

    public String getFingerPrintAttemptedSubscriberId() {
        return getPermanent("fingerPrintAttemptedSubscriberId");
    }

    public void setFingerPrintAttemptedSubscriberId(String subscriberId) {
        putPermanent("fingerPrintAttemptedSubscriberId", subscriberId);
    }

    public boolean isFingerprintOptionEnabled() {
        return permanentPreferences.getBoolean("fingerprintOptionEnabled", false);
    }

    public void shouldFingerprintOptionEnabled(boolean enabled) {
        permanentPreferences.edit().putBoolean("fingerprintOptionEnabled", enabled).apply();
    }

    public boolean isUserMigrated() {
        return permanentPreferences.getBoolean("userMigrated", false);
    }

    public void setUserMigrated(boolean migrated) {
        permanentPreferences.edit().putBoolean("userMigrated", migrated).apply();
    }

    public String getPageRef() {
        return get("pageRef");
    }

    public void setPageRef(String pageRef) {
        put("pageRef", pageRef);
    }

    public String getCCPageRef() {
        return get("ccPageRef");
    }

    public void setCCPageRef(String pageRef) {
        put("ccPageRef", pageRef);
    }

    public boolean isDynamicLinkWebViewInit() {
        return preferences.getBoolean("dynamicLinkWebViewInit", false);
    }

    public void setDynamicLinkWebViewInit(boolean init) {
        preferences.edit().putBoolean("dynamicLinkWebViewInit", init).apply();
    }

    public boolean isSystemMessageAlreadyDisplayed() {
        return preferences.getBoolean("systemMessageDisplayed", false);
    }

    public void systemMessageAlreadyDisplayed(boolean displayed) {
        preferences.edit().putBoolean("systemMessageDisplayed", displayed).apply();
    }

    public String getParentPackageName() {
        return getPermanent("parentPackageName");
    }

    public void setParentPackageName(String packageName) {
        putPermanent("parentPackageName", packageName);
    }

    public String getCustomerBankingName() {
        return getPermanent("customerBankingName");
    }

    public void settCustomerBankingName(String name) {
        putPermanent("customerBankingName", name);
    }
}
