package com.app.q2.modules.push.q2_push_service.networking;

import com.app.q2.modules.push.q2_push_service.data.model.Q2PushCategories;
import com.q2.app.ws.models.PushResponseEntity;

/**
 * The host's mobilews/push target of this device, keyed by its device id.
 */
public interface PushWebservice {
    void createPushTarget(String deviceId, String fcmToken, String nickname, Q2PushCategories categories, PushTargetCallback callback);

    void updatePushTarget(String deviceId, String fcmToken, String nickname, boolean enabled, Q2PushCategories categories, PushTargetCallback callback);

    void undeletePushTarget(String deviceId, String fcmToken, String nickname, boolean enabled, Q2PushCategories categories, PushTargetCallback callback);

    void deletePushTarget(String deviceId, DeletePushTargetsCallback callback);

    void getPushTargetForDeviceID(String deviceId, PushTargetCallback callback);

    interface PushTargetCallback {
        void onDeviceNotFound();

        void onSuccess(PushResponseEntity pushTarget);

        void onFailure(String error);
    }

    interface DeletePushTargetsCallback {
        void onSuccess(PushResponseEntity pushResponse, String error);

        void onFailure(String error);
    }
}
