package com.app.q2.modules.push.q2_push_service.data;

import com.app.q2.modules.push.q2_push_service.data.model.Q2PushCategories;

/**
 * Read access to the stored push registration of the active user, and the few values the push
 * service saves directly.
 */
public interface PushDataRepository {
    boolean pushHasBeenInitialized();

    boolean pushIsEnabled();

    boolean pushIsEnabledAtOS();

    boolean getPushEnabledForAccountAlerts();

    boolean getPushEnabledForSecAlerts();

    boolean getPushEnabledForSAC();

    int getPushUserId();

    String getPushDeviceID();

    String getDeviceNickname();

    long getPushLastModifiedDate();

    String getFCMToken();

    void saveFCMToken(String token);

    void saveDeviceNickname(String nickname);

    void savePushCategories(Q2PushCategories categories);

    boolean isUserIdExistInLocalStorage(int userId);

    void saveActiveUserId(int userId);

    boolean isFCMTokenChanged(String token);
}
