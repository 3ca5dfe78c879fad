package com.app.q2.modules.push.q2_push_service.data;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.app.q2.modules.push.q2_push_service.data.model.Q2PushCategories;

import crypto.AesCipher;

/**
 * The repository over PushLocalStorage, whose state always belongs to the active user.
 */
public class PushDataRepositoryImpl implements PushDataRepository {
    private final Context context;
    private final PushLocalStorage localStorage;

    public PushDataRepositoryImpl(Context context) {
        this.context = context;
        this.localStorage = new PushLocalStorage(context, new AesCipher());
    }

    @Override
    public boolean pushHasBeenInitialized() {
        return localStorage.getPushState() != PushState.AWAITING_INITIALIZATION;
    }

    @Override
    public boolean pushIsEnabled() {
        return localStorage.getPushState() == PushState.ON;
    }

    @Override
    public boolean pushIsEnabledAtOS() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public boolean getPushEnabledForAccountAlerts() {
        return localStorage.getPushCategories().isAccountAlertsEnabled();
    }

    @Override
    public boolean getPushEnabledForSecAlerts() {
        return localStorage.getPushCategories().isSecAlertsEnabled();
    }

    @Override
    public boolean getPushEnabledForSAC() {
        return localStorage.getPushCategories().isSacEnabled();
    }

    @Override
    public int getPushUserId() {
        return localStorage.getActiveUserID();
    }

    @Override
    public String getPushDeviceID() {
        return localStorage.getPushDeviceID();
    }

    @Override
    public String getDeviceNickname() {
        return localStorage.getDeviceNickname();
    }

    @Override
    public long getPushLastModifiedDate() {
        return localStorage.getSyncTime();
    }

    @Override
    public String getFCMToken() {
        return localStorage.getFcmPushToken();
    }

    @Override
    public void saveFCMToken(String token) {
        localStorage.saveFcmPushToken(token);
    }

    @Override
    public void saveDeviceNickname(String nickname) {
        localStorage.saveDeviceNickname(nickname);
    }

    @Override
    public void savePushCategories(Q2PushCategories categories) {
        localStorage.savePushCategories(categories);
    }

    @Override
    public boolean isUserIdExistInLocalStorage(int userId) {
        return localStorage.isUserIdExistInLocalStorage(userId);
    }

    @Override
    public void saveActiveUserId(int userId) {
        localStorage.saveActiveID(userId);
    }

    /**
     * A token differs only from one that was stored before; the first token is no change.
     */
    @Override
    public boolean isFCMTokenChanged(String token) {
        String stored = localStorage.getFcmPushToken();
        return stored != null && !stored.equals(token);
    }
}
