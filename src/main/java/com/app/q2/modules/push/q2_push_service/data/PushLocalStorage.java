/*
 * Keeps push registration data in a private SharedPreferences file, with the token and the
 * per-user data map stored as AES ciphertext. Push state, categories and sync date live in one
 * JSON map keyed by user id, and their getters look up the entry of the active user id, falling
 * back to defaults when no user is set or no entry exists. The constructor moves data from older
 * single-user keys into that map once, guarded by a flag. The token getter likewise moves a
 * plaintext token under the encrypted key on first read.
 */
package com.app.q2.modules.push.q2_push_service.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.app.q2.modules.push.q2_push_service.data.model.PushRegistration;
import com.app.q2.modules.push.q2_push_service.data.model.PushUserData;
import com.app.q2.modules.push.q2_push_service.data.model.Q2PushCategories;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.q2.q2_ui_components.utils.DeviceID;

import crypto.AesCipher;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PushLocalStorage {
    /**
     * Read back as the active id when none was saved; the getters then return defaults.
     */
    public static final int NO_USER_ID_SET = 0;
    private static final String PUSH_STORAGE = "com.q2.push.data.push_storage";
    private static final String GCM_PUSH_TOKEN_SECURE = "com.q2.push.data.gcm_push_token_secure";
    private static final String ACTIVE_USERNAME = "com.q2.push.data.active_username";
    private static final String ACTIVE_USER_ID = "com.q2.push.data.active_user_id";
    private static final String DEVICE_NICKNAME = "com.q2.push.data.device_nickname";
    private static final String DEVICE_ID = "com.q2.push.data.device_id";
    private static final String PUSH_USER_DATA = "com.q2.push.data.push_user_data";
    /**
     * Set after the migration so it runs once per storage file, until clearAllData removes the
     * flag as well.
     */
    private static final String PUSH_USER_MIGRATION_STATUS = "com.q2.push.data.userId_migrated_to_multiPush";
    // Obsolete keys, retained for backwards compatibility
    private static final String GCM_PUSH_TOKEN = "com.q2.push.data.gcm_push_token";
    private static final String PUSH_CATEGORIES = "com.q2.push.data.push_channels";
    private static final String PUSH_STATE = "com.q2.push.data.push_state";
    private static final String SERVER_SYNC_DATE = "com.q2.push.data.server_sync_date";

    private Context context;
    private AesCipher aesEncryption;
    private SharedPreferences sharedPreferences;


    public PushLocalStorage(Context context, AesCipher encr) {

        this.context = context;
        sharedPreferences = context.getSharedPreferences(PUSH_STORAGE, Context.MODE_PRIVATE);
        aesEncryption = encr;
        // Migration runs here so every later read finds data in the per-user map format.
        migratePushDataForMultiPushSupport();
    }
    /**
     * Changes only the active id; with no map entry for it, the getters return defaults.
     */
    public void saveActiveID(Integer id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(ACTIVE_USER_ID, id);
        editor.apply();
    }
    /**
     * Read-modify-write of the whole encrypted map: the entry for id is replaced, other users'
     * entries are kept, and the active id is set in the same edit; e.g. map {5} and id 9 give {5,
     * 9} with active id 9.
     */
    public void saveActiveID(Integer id, PushState state, Q2PushCategories categories, long serverSyncDate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // User ID
        editor.putInt(ACTIVE_USER_ID, id);
        // Push Userdata
        HashMap<Integer, PushUserData> pushUserDataHashMap = getPushUserDataInHmap();
        PushUserData pushUserData = new PushUserData(state, categories, serverSyncDate);
        pushUserDataHashMap.put(id, pushUserData);
        // Gson writes the Integer keys as JSON strings; the TypeToken in getPushUserDataInHmap
        // turns them back into Integer keys.
        String json = new Gson().toJson(pushUserDataHashMap);
        editor.putString(PUSH_USER_DATA, aesEncryption.encrypt(json));

        // Apply the changes.
        editor.apply();
    }

    public PushUserData getPushUserData(Integer id) {
        return getPushUserDataInHmap().get(id);
    }
    public PushRegistration getSavedPushRegistration() {
        PushRegistration pushRegistration = new PushRegistration();
        pushRegistration.setPushDeviceID(getPushDeviceID());
        pushRegistration.setPushNickname(getDeviceNickname());
        pushRegistration.setPushUserID(getActiveUserID());
        pushRegistration.setPushLastModifiedDate(getSyncTime());
        // The state is stored in the registration by its int value.
        pushRegistration.setPushState(getPushState().getValue());
        pushRegistration.setPushToken(getFcmPushToken());
        pushRegistration.setPushCategories(getPushCategories());
        return pushRegistration;
    }
    /**
     * Removes every key, including the migration flag and device id; the next getPushDeviceID asks
     * DeviceID again.
     */
    public void clearAllData() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
    public void saveFcmPushToken(String fcmPushToken) {
        // Storing null through putString removes the secure token key.
        String tokenCipher = (fcmPushToken != null)?aesEncryption.encrypt(fcmPushToken):null;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(GCM_PUSH_TOKEN_SECURE, tokenCipher);
        editor.apply();
    }
    public void saveDeviceNickname(String nickname) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DEVICE_NICKNAME, nickname);
        editor.apply();
    }
    public void savePushCategories(Q2PushCategories pushChannels) {
        Integer activeUserID = getActiveUserID();
        // Categories are saved only for an active user that already has an entry; the entry's
        // state and sync date are rewritten unchanged.
        if(activeUserID != NO_USER_ID_SET) {
            PushUserData puData = getPushUserData(activeUserID);
            if(puData != null) {
                saveActiveID(activeUserID, getPushState(), pushChannels, getSyncTime());
            }
        }
    }
    public String getFcmPushToken() {
        // A token under the old plaintext key is moved on first read: re-saved encrypted, the old
        // key removed, and the plaintext returned.
        String oldToken = sharedPreferences.getString(GCM_PUSH_TOKEN, null);
        if(oldToken != null) {
            saveFcmPushToken(oldToken);
            // Delete the old saved data.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(GCM_PUSH_TOKEN);
            editor.apply();
            return oldToken;
        } else {
                String cipher = sharedPreferences.getString(GCM_PUSH_TOKEN_SECURE, null);
            if (cipher == null) return null;
            return aesEncryption.decrypt(cipher);
        }
    }
    /**
     * Returns an empty Q2PushCategories when no user is set or the user has no entry.
     */
    public Q2PushCategories getPushCategories() {
            int activeUserID = getActiveUserID();
            if(activeUserID != NO_USER_ID_SET) {
                PushUserData puData = getPushUserData(activeUserID);
                if(puData != null) {
                    return puData.getPushCategories();
                } else {
                    return new Q2PushCategories();
                }
            }
            return new Q2PushCategories();
    }
    public String getPushDeviceID() {
            // Generated once and cached, so later calls return the stored id.
            String id = sharedPreferences.getString(DEVICE_ID, null);
        if (id == null) {
            id = DeviceID.getDeviceID(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(DEVICE_ID, id);
            editor.apply();
        }
        return id;
    }
    public long getSyncTime() {
            Integer activeUserID = getActiveUserID();
            if(activeUserID != NO_USER_ID_SET) {
                PushUserData puData = getPushUserData(activeUserID);
                if(puData != null) {
                    return puData.getServerSyncDate();
                }
            }
        // 0 is returned when no user is set or the user has no entry.
        return 0;
    }
    public Integer getActiveUserID() {
            return sharedPreferences.getInt(ACTIVE_USER_ID, NO_USER_ID_SET);
    }
    public String getDeviceNickname() {
            // Without a saved nickname the device model name is returned but not saved.
            return sharedPreferences.getString(DEVICE_NICKNAME, Build.MODEL);
    }
    public PushState getPushState() {
            int activeUserID = getActiveUserID();
            if(activeUserID != NO_USER_ID_SET) {
                PushUserData puData = getPushUserData(activeUserID);
                if(puData != null) {
                    return puData.getPushState();
                }
            }
            // The default state when no user is set or no entry exists.
            return PushState.AWAITING_INITIALIZATION;
    }
    /**
     * Copies the old single-user state, categories and sync date into the active user's entry, if
     * a user is set, then deletes the old keys and sets the flag in one edit.
     */
    private void migratePushDataForMultiPushSupport() {
        boolean isOldDataMigratedCM = sharedPreferences.getBoolean(PUSH_USER_MIGRATION_STATUS, false);
        if(!isOldDataMigratedCM){
            int activeUserID = getActiveUserID();
            if(activeUserID != NO_USER_ID_SET) {
                    // This runs before the old keys are removed below, because the getOld methods
                    // read those keys.
                    saveActiveID(getActiveUserID(), getOldPushState(), getOldPushCategories(), getOldSyncTime());
            }
            // Delete the old saved data.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(PUSH_STATE);
            editor.remove(PUSH_CATEGORIES);
            editor.remove(SERVER_SYNC_DATE);
            editor.putBoolean(PUSH_USER_MIGRATION_STATUS, true); // User data migrated. Update the migration status.
            editor.apply();
        }
    }
    public PushState getOldPushState() {
        return PushState.fromValue(sharedPreferences.getInt(PUSH_STATE, (PushState.AWAITING_INITIALIZATION.getValue())));
    }
    public Q2PushCategories getOldPushCategories() {
        // A missing old value defaults to a serialized empty Q2PushCategories, so fromJson still
        // gets valid JSON.
        String json = sharedPreferences.getString(PUSH_CATEGORIES, new Gson().toJson(new Q2PushCategories(), Q2PushCategories.class));
        return new Gson().fromJson(json, Q2PushCategories.class);
    }
    public long getOldSyncTime() {
        return sharedPreferences.getLong(SERVER_SYNC_DATE, 0);
    }
    private HashMap<Integer, PushUserData> getPushUserDataInHmap() {
        Type listOfCPTestObject = new TypeToken<HashMap<Integer, PushUserData>>(){}.getType();
        String cipher = sharedPreferences.getString(PUSH_USER_DATA, null);
        // Missing or empty ciphertext yields a fresh empty map that callers can add to.
        if ((cipher == null) || (cipher.isEmpty())) {
            return new  HashMap<>();
        } else {
            String json = aesEncryption.decrypt(cipher);
            return new Gson().fromJson(json, listOfCPTestObject);
        }
    }
    /**
     * An id counts as present only once a full saveActiveID or the migration stored an entry for
     * it.
     */
    public boolean isUserIdExistInLocalStorage(int userId) {
        return getPushUserDataInHmap().containsKey(userId);
    }
}
