package com.app.q2.modules.push.q2_push_service.networking;

import androidx.annotation.NonNull;

import com.app.q2.modules.push.q2_push_service.data.model.Q2PushCategories;
import com.q2.app.ws.ServiceBuilder;
import com.q2.app.ws.ServiceCalls;
import com.q2.app.ws.models.PushBodyEntity;
import com.q2.app.ws.models.PushWrapperEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The push target calls on the host's main web-service client. A 404 means the host holds no
 * target for the device.
 */
public class PushWebserviceImpl implements PushWebservice {

    private ServiceCalls service() {
        return ServiceBuilder.getMainService().create(ServiceCalls.class);
    }

    private static PushBodyEntity body(String deviceId, String fcmToken, String nickname, boolean enabled, Q2PushCategories categories) {
        return new PushBodyEntity(deviceId, fcmToken, nickname, enabled,
                categories.isAccountAlertsEnabled(), categories.isSecAlertsEnabled(), categories.isSacEnabled());
    }

    @Override
    public void createPushTarget(String deviceId, String fcmToken, String nickname, Q2PushCategories categories, PushTargetCallback callback) {
        service().createPushTarget(body(deviceId, fcmToken, nickname, true, categories)).enqueue(forTarget(callback));
    }

    @Override
    public void updatePushTarget(String deviceId, String fcmToken, String nickname, boolean enabled, Q2PushCategories categories, PushTargetCallback callback) {
        service().updatePushTarget(deviceId, body(deviceId, fcmToken, nickname, enabled, categories)).enqueue(forTarget(callback));
    }

    @Override
    public void undeletePushTarget(String deviceId, String fcmToken, String nickname, boolean enabled, Q2PushCategories categories, PushTargetCallback callback) {
        service().undeletePushTarget(deviceId, body(deviceId, fcmToken, nickname, enabled, categories)).enqueue(forTarget(callback));
    }

    @Override
    public void getPushTargetForDeviceID(String deviceId, PushTargetCallback callback) {
        service().getPushTargetForDeviceID(deviceId).enqueue(forTarget(callback));
    }

    @Override
    public void deletePushTarget(String deviceId, DeletePushTargetsCallback callback) {
        service().deletePushTarget(deviceId).enqueue(new Callback<PushWrapperEntity>() {
            @Override
            public void onResponse(@NonNull Call<PushWrapperEntity> call, @NonNull Response<PushWrapperEntity> response) {
                if (response.isSuccessful()) {
                    PushWrapperEntity wrapper = response.body();
                    callback.onSuccess(wrapper == null ? null : wrapper.data, response.message());
                } else {
                    callback.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PushWrapperEntity> call, @NonNull Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }

    private static Callback<PushWrapperEntity> forTarget(PushTargetCallback callback) {
        return new Callback<PushWrapperEntity>() {
            @Override
            public void onResponse(@NonNull Call<PushWrapperEntity> call, @NonNull Response<PushWrapperEntity> response) {
                if (response.code() == 404) {
                    callback.onDeviceNotFound();
                } else if (response.isSuccessful()) {
                    PushWrapperEntity wrapper = response.body();
                    callback.onSuccess(wrapper == null ? null : wrapper.data);
                } else {
                    callback.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PushWrapperEntity> call, @NonNull Throwable t) {
                callback.onFailure(t.getMessage());
            }
        };
    }
}
