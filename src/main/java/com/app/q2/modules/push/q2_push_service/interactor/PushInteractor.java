package com.app.q2.modules.push.q2_push_service.interactor;

import com.app.q2.modules.push.q2_push_service.data.model.PushRegistration;
import com.app.q2.modules.push.q2_push_service.data.model.Q2PushCategories;

/**
 * Keeps the device's push registration and the server's push target in step.
 */
public interface PushInteractor {
    void enablePush(String fcmToken, String deviceNickname, Q2PushCategories q2PushCategories, PushCallBack callback);

    void disablePush(PushCallBack callback);

    void deletePush(PushCallBack callback);

    void syncPush(PushCallBack callBack);

    PushRegistration getCurrentPushRegistration();

    interface PushCallBack {
        void onSuccess();

        void onFailure(String errorMessage);
    }
}
