/*
 * Keeps the device's push settings in local storage in step with the push target the server holds
 * for this device ID. Each public operation first fetches the server target by the stored device
 * ID, then creates, updates, undeletes or deletes it. From the server's answer it writes the local
 * state with a PushState, categories and a sync timestamp. Results reach the caller through
 * PushCallBack, while the private WebCallback carries results from the server helpers back to
 * enablePush and disablePush. After server writes that return a response, a javascript call
 * refreshes the UUX device model.
 */
package com.app.q2.modules.push.q2_push_service.interactor;

import androidx.annotation.NonNull;

import com.app.q2.modules.push.q2_push_service.data.PushDataRepository;
import com.app.q2.modules.push.q2_push_service.data.PushLocalStorage;
import com.app.q2.modules.push.q2_push_service.data.PushState;
import com.app.q2.modules.push.q2_push_service.data.model.PushRegistration;
import com.app.q2.modules.push.q2_push_service.data.model.Q2PushCategories;
import com.app.q2.modules.push.q2_push_service.networking.PushWebservice;
import com.q2.app.ws.models.PushResponseEntity;
import com.q2.sdk_interfaces.SdkUtils;

import java.util.Date;

import logging.Logger;

public class PushInteractorImpl implements PushInteractor {

    private PushDataRepository pushDataRepository;
    private PushWebservice webservice;
    /**
     * Source of all local state: device ID, token, nickname, push state, categories, active user
     * and last sync time. Every method reads it at call time instead of keeping copies in fields.
     */
    private PushLocalStorage localStorage;
    private SdkUtils sdkUtils;

    private static final String TAG = "PushInteractorImpl";

    public PushInteractorImpl(PushWebservice webservice, PushLocalStorage localStorage, SdkUtils sdkUtils) {
        this.webservice = webservice;
        this.localStorage = localStorage;
        this.sdkUtils = sdkUtils;
    }

    /**
     * Register a new device for core push service.
     * @param fcmToken FCM token to include when registering device.
     * @param deviceNickname Device nickname to use.
     */
    private void createNewDevicePushTarget(String fcmToken, String deviceNickname, Q2PushCategories categories, final WebCallback webCallback) {
        // The UUX refresh runs only after onSuccess, whether or not the returned target is null.
        // Device-not-found and failure skip the refresh and report an error instead,
        // device-not-found with an empty message.
        webservice.createPushTarget(
                localStorage.getPushDeviceID(),
                fcmToken,
                deviceNickname,
                categories,
                new PushWebservice.PushTargetCallback() {
                    @Override
                    public void onDeviceNotFound() {
                        if (webCallback != null) {
                            webCallback.onError("");
                        }
                        Logger.tag(TAG).log("Error creating push target on server, got device not found.");
                    }

                    @Override
                    public void onSuccess(PushResponseEntity pushTarget) {
                        if (pushTarget != null) {
                            if (webCallback != null) {
                                webCallback.completedSuccesfully(pushTarget);
                            }
                        } else {
                            Logger.tag(TAG).log("createNewDevicePushTarget returned OnSuccess with null pushTarget");
                            if (webCallback != null) {
                                webCallback.onError("");
                            }
                        }
                        update2FADeviceInUUX();
                    }

                    @Override
                    public void onFailure(String error) {
                        if (webCallback != null) {
                            webCallback.onError(error);
                        }
                        Logger.tag(TAG).log("Failed to create new push target, got message: " + error);
                    }
                });
    }

    /**
     * Update local push settings (save them) to a deleted state.
     */
    private void deleteLocalPush(int userID, long epochMS) {
        // Saves DELETED with no categories object, unlike turnOffLocalPush, which saves an
        // all-false set.
        localStorage.saveActiveID(userID, PushState.DELETED, null, epochMS);
    }

    /**
     * Perform actual logic for syncing local settings with server settings.
     *
     * @param pushTarget Server push registration to verify against.
     */
    private void syncWithPushResponseEntity(PushResponseEntity pushTarget, final PushInteractor.PushCallBack callBack) {
        // Maps the server flags useForAlerts, useForSecAlerts and useForSAC to account alerts,
        // security alerts and sac, which matches the constructor's argument order.
        Q2PushCategories remoteCategories = new Q2PushCategories(pushTarget.useForAlerts,
                pushTarget.useForSecAlerts, pushTarget.useForSAC);


        // Local and server differ when any of these disagree: the nickname, the enabled flag
        // against a local ON state, the deleted flag against a local DELETED state, or any
        // category flag. The token and user are checked separately below.
        Boolean needsUpdate =
                !pushTarget.nickName.equals(localStorage.getDeviceNickname()) ||
                        pushTarget.enabled != (localStorage.getPushState() == PushState.ON) ||
                        pushTarget.deleted != (localStorage.getPushState() == PushState.DELETED) ||
                        !remoteCategories.equals(localStorage.getPushCategories());
        if(needsUpdate)
        {
            // The newer side wins. With a server sync time of 2000 and a local time of 1000, the
            // device adopts the server state and the flag is cleared. With 1000 against 2000, or
            // equal times, the flag stays set and the server is updated from the device instead.
            if(pushTarget.getServerSyncTimeAsDateTime() > localStorage.getSyncTime()) {
                updateDeviceToMatchServer(pushTarget, remoteCategories);
                needsUpdate = false;
            }
        }
        // The server is also updated when its token differs from the stored one, or when a nonzero
        // active user differs from the target's user; an active user of 0 skips the user check.
        // After the device adopts a deleted or off server state, the server token is not written
        // locally, so a differing token still sends the local state to the server.
        if (!pushTarget.gcmToken.equals(localStorage.getFcmPushToken()) ||
                (localStorage.getActiveUserID() != 0 &&
                        pushTarget.userId != localStorage.getActiveUserID()) || needsUpdate) {
            updateServerToMatchDevice(callBack);
        } else if (callBack != null) {
            callBack.onSuccess();
        }
    }




    /**
     * Update local push settings (save them) to an OFF state.
     */
    private void turnOffLocalPush(int userId, long epochMS) {
        // Saves REJECTED with all three categories off and does not save a token or nickname.
        localStorage.saveActiveID(userId, PushState.REJECTED, new Q2PushCategories(), epochMS);
    }


    private void turnOffLocalPushAndNotify(final PushInteractor.PushCallBack pushCallBack, final String errorMessage) {
        // The user ID arrives asynchronously as a string. If it cannot be parsed as an int, or
        // anything else in the block throws, the error is only logged: nothing is saved and
        // pushCallBack is never called.
        sdkUtils.getCurrentUserId(userIdString -> {
            try {
                int userId = Integer.parseInt(userIdString);
                turnOffLocalPush(userId, new Date().getTime());
                if (pushCallBack != null) {
                    pushCallBack.onFailure(errorMessage);
                }
            } catch (Exception e) {
                Logger.tag(TAG).error(e, "Failed to retrieve current userId");
            }
        });
    }
    /**
     * Update local push settings (save them) to an ON state.
     */
    private void turnOnLocalPush(String fcmToken, String nickName, int userId, Q2PushCategories categories, long epochMS) {
        // Only the ON state also stores the token and nickname, which syncWithPushResponseEntity
        // later compares with the server.
        localStorage.saveActiveID(userId, PushState.ON, categories, epochMS);
        localStorage.saveFcmPushToken(fcmToken);
        localStorage.saveDeviceNickname(nickName);
    }

    /**
     * The old 2FA UUX uses its own model to track devices that have been registered for push,
     * so fire off a javascript call to refresh that model.
     */
    private void update2FADeviceInUUX() {
        sdkUtils.runJavascriptInUUX("uuxIntegrationController.refreshMfaTargetsModel();", null);
    }

    /**
     * Update the local device with the state of the server given provided PushRegistration.
     * @param pushTarget Server push registration to use.
     */
    private void updateDeviceToMatchServer(@NonNull PushResponseEntity pushTarget, @NonNull Q2PushCategories categories) {
        // A server sync time of zero or less is treated as missing and replaced by the current
        // time, so a nonpositive server time is never saved here.
        long epochMs = pushTarget.getServerSyncTimeAsDateTime();
        if(epochMs <= 0) {
            epochMs = new Date().getTime();
        }

        // Deleted takes precedence over enabled, so a target that is both deleted and enabled is
        // saved locally as DELETED. The off branch stores the server nickname separately because
        // turnOffLocalPush does not.
        if (pushTarget.deleted) {
            deleteLocalPush(pushTarget.userId, epochMs);
        } else if (pushTarget.enabled) {
            turnOnLocalPush(pushTarget.gcmToken, pushTarget.nickName, pushTarget.userId, categories, epochMs);
        } else {
            turnOffLocalPush(pushTarget.userId, epochMs);
            localStorage.saveDeviceNickname(pushTarget.nickName);
        }
    }

    /**
     * Update the core push service with the current state of the local device.
     * @param fcmToken FCM token to include when updating device
     * @param deviceNickname Device nickname to use.
     * @param enabled Whether device is enabled
     * @param pushTarget Push target received from service.
     */
    private void updatePush(final String fcmToken, final String deviceNickname, final boolean enabled, final Q2PushCategories categories,
                            PushResponseEntity pushTarget, final WebCallback webCallback) {
        // A single callback serves both the undelete and the update request below.
        PushWebservice.PushTargetCallback pushTargetCallback = new PushWebservice.PushTargetCallback() {
            @Override
            public void onDeviceNotFound() {
                Logger.tag(TAG).log("Device not found trying to update push target");
                if (webCallback != null) {
                    webCallback.onError("");
                }
            }

            @Override
            public void onSuccess(PushResponseEntity updatedTarget) {
                if (updatedTarget != null) {
                    // A reply whose token, nickname, enabled flag or user ID differs from what was
                    // sent is only logged, and it is still passed on as success. Category
                    // differences are printed but never checked. The user compared is the one from
                    // the target fetched before this update.
                    if (!updatedTarget.gcmToken.equals(fcmToken) ||
                            !updatedTarget.nickName.equals(deviceNickname) ||
                            updatedTarget.enabled != enabled ||
                            pushTarget.userId != updatedTarget.userId) {
                        Logger.tag(TAG).log("Attempted to update push target with following values:\n\t" +
                                        "fcmToken: %s\n\t" +
                                        "nickname: %s\n\t" +
                                        "enabled: %b\n\t" +
                                        ":userId:%d\n\n" +
                                        "Server responded with different values:\n\t" +
                                        "fcmToken%s\n\t" +
                                        "nickname: %s\n\t" +
                                        "enabled: %b\n\t" +
                                        "useForAlerts: %b\n\t" +
                                        "useForSecAlerts: %b\n\t" +
                                        "useForSac: %b\n\t" +
                                        ":userId:%d"
                                ,
                                fcmToken,
                                deviceNickname,
                                enabled,
                                pushTarget.userId,
                                updatedTarget.gcmToken,
                                updatedTarget.nickName,
                                updatedTarget.enabled,
                                updatedTarget.useForAlerts,
                                updatedTarget.useForSecAlerts,
                                updatedTarget.useForSAC,
                                updatedTarget.userId
                                );
                    }
                    if (webCallback != null) {
                        webCallback.completedSuccesfully(updatedTarget);
                    }

                } else {
                    Logger.tag(TAG).log("updateDevicePushTarget returned onSuccess with null pushTarget");
                    if (webCallback != null) {
                        webCallback.onError("");
                    }
                }
                // The refresh runs after every onSuccess, including the null-reply error path, but
                // not after device-not-found or failure.
                update2FADeviceInUUX();
            }

            @Override
            public void onFailure(String error) {
                if (webCallback != null) {
                    webCallback.onError(error);
                }
            }
        };
        // A target the server marks as deleted is restored with undeletePushTarget using the same
        // values; otherwise it is updated in place.
        if (pushTarget.deleted) {
            webservice.undeletePushTarget(
                    localStorage.getPushDeviceID(),
                    fcmToken,
                    deviceNickname,
                    enabled,
                    categories,
                    pushTargetCallback);
        } else {
            webservice.updatePushTarget(
                    localStorage.getPushDeviceID(),
                    fcmToken,
                    deviceNickname,
                    enabled,
                    categories,
                    pushTargetCallback);
        }
    }

    /**
     * Update the core push service with the current state of the local device.
     */
    private void updateServerToMatchDevice(final PushInteractor.PushCallBack callBack) {
        // Maps the local state to a server call: ON re-enables with the stored token, nickname and
        // categories, REJECTED disables and DELETED deletes. Any other state, such as UNDEFINED,
        // sends nothing to the server and reports failure with an empty message.
        if (localStorage.getPushState() == PushState.ON) {
            enablePush(
                    localStorage.getFcmPushToken(),
                    localStorage.getDeviceNickname(),
                    localStorage.getPushCategories(),
                    callBack);
        } else if (localStorage.getPushState() == PushState.REJECTED) {
            disablePush(callBack);
        } else if (localStorage.getPushState() == PushState.DELETED) {
            deletePush(callBack);
        } else {
            Logger.tag(TAG).log("updateServerToMatchDevice called and local PushState is %s", localStorage.getPushState());
            if (callBack != null) {
                callBack.onFailure("");
            }
        }
    }

    /**
     * Delete remote push.
     */
    @Override
    public void deletePush(final PushCallBack callback) {
        // Local state ends as DELETED whatever the server answers. On success, onSuccess fires
        // before the local save, which uses the server's user and sync time. A null response is
        // handled as a failure: it saves the active user with the current time and passes the
        // given error to the callback. The UUX refresh follows both onSuccess branches, but not a
        // direct onFailure.
        webservice.deletePushTarget(
                localStorage.getPushDeviceID(),
                new PushWebservice.DeletePushTargetsCallback() {
                    @Override
                    public void onSuccess(PushResponseEntity pushResponse, String error) {
                        if (pushResponse != null) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            deleteLocalPush(pushResponse.userId, pushResponse.getServerSyncTimeAsDateTime());
                        } else {
                            onFailure(error);
                        }
                        update2FADeviceInUUX();
                    }

                    @Override
                    public void onFailure(String error) {
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                        deleteLocalPush(localStorage.getActiveUserID(), (new Date()).getTime());
                    }
                });
    }

    /**
     * Disable remote push.
     */
    @Override
    public void disablePush(final PushInteractor.PushCallBack callback) {
        // Local state ends as REJECTED on every path unless the user ID lookup fails.
        // Device-not-found reports an empty error. A found target is updated with enabled false
        // and all categories off, then saved locally with the server's user and sync time on
        // success.
        webservice.getPushTargetForDeviceID(localStorage.getPushDeviceID(), new PushWebservice.PushTargetCallback() {
            @Override
            public void onDeviceNotFound() {

                turnOffLocalPushAndNotify(callback, "");
                Logger.tag(TAG).log("Device not found trying to disable push");
            }

            @Override
            public void onSuccess(PushResponseEntity pushTarget) {
                updatePush(
                        localStorage.getFcmPushToken(),
                        localStorage.getDeviceNickname(),
                        false,
                        new Q2PushCategories(false, false, false),
                        pushTarget,
                        new WebCallback() {
                            @Override
                            public void completedSuccesfully(@NonNull PushResponseEntity pushResponseEntity) {
                                turnOffLocalPush(pushResponseEntity.userId, pushResponseEntity.getServerSyncTimeAsDateTime());
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                turnOffLocalPushAndNotify(callback, error);

                            }
                        });
            }

            @Override
            public void onFailure(String error) {
                turnOffLocalPushAndNotify(callback, error);
           }
        });
    }

    /**
     * Enable remote push.
     */
    @Override
    public void enablePush(final String fcmToken, final String deviceNickname, final Q2PushCategories q2PushCategories, final PushCallBack callback) {
        // Shared by the create and update paths. On success, local storage is set to ON with the
        // categories passed in, not those the server returns, plus the server's user and sync
        // time.
        final WebCallback webCallback = new WebCallback() {
            @Override
            public void completedSuccesfully(@NonNull PushResponseEntity pushTarget) {
                turnOnLocalPush(
                        fcmToken,
                        deviceNickname,
                        pushTarget.userId,
                        q2PushCategories, pushTarget.getServerSyncTimeAsDateTime());
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        };

        // A missing device is created, and a found one, deleted or not, is updated to enabled. A
        // failed lookup reports the error and leaves local storage unchanged.
        webservice.getPushTargetForDeviceID(localStorage.getPushDeviceID(), new PushWebservice.PushTargetCallback() {
            @Override
            public void onDeviceNotFound() {
                createNewDevicePushTarget(fcmToken, deviceNickname, q2PushCategories, webCallback);
            }

            @Override
            public void onSuccess(PushResponseEntity pushTarget) {
                updatePush(fcmToken, deviceNickname, true, q2PushCategories, pushTarget, webCallback);
            }

            @Override
            public void onFailure(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    @Override
    public PushRegistration getCurrentPushRegistration() {
        // Reads the saved registration from local storage only and makes no server call.
        return localStorage.getSavedPushRegistration();
    }

    /**
     * Sync local push settings with the server push settings.
     */
    @Override
    public void syncPush(final PushCallBack callBack) {
        webservice.getPushTargetForDeviceID(
                localStorage.getPushDeviceID(),
                new PushWebservice.PushTargetCallback() {
                    // If the local state is anything but ON, nothing is sent and callBack is never
                    // called.
                    @Override
                    public void onDeviceNotFound() {
                        // Only sync push settings if local settings is set to on.
                        if (localStorage.getPushState() == PushState.ON) {
                            updateServerToMatchDevice(callBack);
                        }
                    }

                    @Override
                    public void onSuccess(PushResponseEntity pushTarget) {
                        syncWithPushResponseEntity(pushTarget, callBack);
                    }

                    @Override
                    public void onFailure(String error) {

                        // A failed lookup changes no local state; the error is logged and passed
                        // to the callback.
                        Logger.tag(TAG).log("Failed to get push status from server: " + error);
                        if (callBack != null) {
                            callBack.onFailure(error);
                        }

                    }
                });
    }

    /**
     * Carries the result of a server create or update to the code that saves local state.
     * completedSuccesfully is only called with a non-null target, while device-not-found and null
     * replies arrive at onError with an empty message.
     */
    public interface WebCallback {
        void completedSuccesfully(@NonNull PushResponseEntity pushResponseEntity);
        void onError(String error);
    }
}
