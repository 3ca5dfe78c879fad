/*
 * Implements the push module as one shared instance that wires a data repository, an interactor
 * built from a webservice and encrypted local storage, and the SDK utilities together. Most
 * queries delegate straight to the repository, while enroll, syncPush and the initialized check
 * first ask the SDK for the current user id and act inside that asynchronous callback. Enrolling
 * creates notification channels, fetches a Firebase messaging token, then asks the interactor to
 * enable push. Enable and disable outcomes go to the caller's callback and out to every registered
 * push receiver module.
 */
package com.app.q2.modules.push.q2_push_service;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.q2.modules.push.q2_push_service.data.PushDataRepository;
import com.app.q2.modules.push.q2_push_service.data.PushDataRepositoryImpl;
import com.app.q2.modules.push.q2_push_service.data.PushLocalStorage;
import com.app.q2.modules.push.q2_push_service.data.model.Q2PushCategories;
import com.app.q2.modules.push.q2_push_service.interactor.PushInteractor;
import com.app.q2.modules.push.q2_push_service.interactor.PushInteractorImpl;
import com.app.q2.modules.push.q2_push_service.networking.PushWebserviceImpl;
import com.app.q2.modules.push.q2_push_service.utilities.NotificationChannelCreator;
import com.google.firebase.messaging.FirebaseMessaging;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.module_interfaces.PushModule;
import com.q2.sdk_interfaces.GetUserIdCallback;
import com.q2.sdk_interfaces.PushReceiverModule;
import com.q2.sdk_interfaces.SdkUtils;

import crypto.AesCipher;
import logging.Logger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class Q2PushService implements PushModule {
    private static final String TAG = "PushService";
    private SdkUtils sdkUtils;
    private PushInteractor pushInteractor;
    private PushDataRepository pushDataRepository;
    /**
     * Created by getInstance on first use; the SdkUtils passed then decides all dependencies.
     */
    private static Q2PushService INSTANCE;


    private Q2PushService(){

    }

    private Q2PushService(SdkUtils sdkUtils) {

        this.sdkUtils = sdkUtils;

        // Both the repository and the local storage are built on the application context from
        // sdkUtils, so a null sdkUtils fails here.
        Context context = sdkUtils.getApplicationContext();
        this.pushDataRepository = new PushDataRepositoryImpl(context);
        this.pushInteractor = new PushInteractorImpl(
                new PushWebserviceImpl(),
                new PushLocalStorage(context, new AesCipher()),
                this.sdkUtils
        );
    }

    /**
     * After the first call the argument has no effect: a second call with a different SdkUtils
     * returns the instance built from the first.
     */
    public static Q2PushService getInstance(SdkUtils sdkUtils) {
        if(INSTANCE == null){
            INSTANCE = new Q2PushService(sdkUtils);
        }
        return INSTANCE;
    }

    @Override
    public void pushHasBeenInitializedForCurrentUser(final PushInitializedCallback callback) {
        Logger.tag(TAG).info("Checking if push is initialized for current user");
        // The answer reaches the caller from inside this callback, not before
        // pushHasBeenInitializedForCurrentUser returns.
        sdkUtils.getCurrentUserId((userID) -> {
            try {
                // A null or non-numeric id makes parseInt throw a NumberFormatException, which the
                // catch turns into a false result.
                int userId = Integer.parseInt(userID);
                // The active user id is saved before pushHasBeenInitialized is asked, so the
                // repository sees the updated id for that query.
                updatePushActiveUserId(userId);
                final boolean initialized = pushDataRepository.pushHasBeenInitialized();
                callback.onInitialized(initialized);

            } catch (Exception e) {
                Logger.tag(TAG).error(e, "Failed to retrieve current userID");
                callback.onInitialized(false);
            }
        });
    }

    @Override
    public boolean pushIsEnabled() {
        return pushDataRepository.pushIsEnabled();
    }

    @Override
    public boolean pushIsEnabledAtOS() {
        return pushDataRepository.pushIsEnabledAtOS();
    }

    @Override
    public void enroll(String nickname, boolean enableForAlerts, boolean enableForSecAlerts, boolean enableForSAC, final PushInitCallback callback) {
        // Channels are created before the user check, so they exist even when enrollment then ends
        // with a failure.
        createNotificationChannels();
        sdkUtils.getCurrentUserId(new GetUserIdCallback() {
            @Override
            public void value(@Nullable String value) {
                // A null user id ends enrollment with code 1 and empty strings; a non-null id goes
                // on to the token fetch.
                if (value != null) {
                    Q2PushCategories q2PushCategories = new Q2PushCategories(enableForAlerts, enableForSecAlerts, enableForSAC);
                    Q2PushService.this.turnOnPush(nickname, q2PushCategories, callback);
                } else {
                    callback.onPushInit(1, "","","","");
                }
            }
        });
    }

    @Override
    public void update(String nickname, boolean enableForAlerts, boolean enableForSecAlerts, boolean enableForSAC) {
        // Nickname and categories are saved only while push is enabled; otherwise the call does
        // nothing and reports nothing.
        if(pushIsEnabled()){
            pushDataRepository.saveDeviceNickname(nickname);
            Q2PushCategories q2PushCategories = new Q2PushCategories(enableForAlerts, enableForSecAlerts, enableForSAC);
            pushDataRepository.savePushCategories(q2PushCategories);
        }
    }

    @Override
    public boolean getPushEnabledForAccountAlerts() {
        return pushDataRepository.getPushEnabledForAccountAlerts();
    }

    @Override
    public boolean getPushEnabledForSecAlerts() {
        return pushDataRepository.getPushEnabledForSecAlerts();
    }

    @Override
    public boolean getPushEnabledForSAC() {
        return pushDataRepository.getPushEnabledForSAC();
    }

    @Override
    public int getPushUserId() {
        return pushDataRepository.getPushUserId();
    }

    @Override
    public String getPushDeviceID() {
        return pushDataRepository.getPushDeviceID();
    }

    @Override
    public void unenroll(final PushUnenrollCallback callback) {
        // Both outcomes tell each registered receiver module that push is disabled; they differ in
        // what the callback gets and in order, with modules first on success and the callback
        // first on failure.
        pushInteractor.disablePush(new PushInteractor.PushCallBack() {
            @Override
            public void onSuccess() {
                Logger.tag(TAG).info("Push Disabled Success");
                for (PushReceiverModule module : SdkModuleStore.INSTANCE.getPushReceiverModuleList()) {
                    module.onPushDisabled();
                }
                // The callback may be null; receiver modules are still notified.
                if (callback != null) {
                    callback.onPushUnenrolled(true, null);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                Logger.tag(TAG).error("Disabling Push failed: %s", errorMessage);
                if (callback != null) {
                    callback.onPushUnenrolled(false, errorMessage);
                }
                for (PushReceiverModule module : SdkModuleStore.INSTANCE.getPushReceiverModuleList()) {
                    module.onPushDisabled();
                }
            }
        });
    }

    @Override
    public void initializePush() {
        Logger.tag(TAG).info("Initializing Push");
        // Initialization reuses the sync path with no extra step.
        syncPush();
    }

    @Override
    public void syncPush(){
        Logger.tag(TAG).info("Sync Push");
        sdkUtils.getCurrentUserId(new GetUserIdCallback() {
            @Override
            public void value(@Nullable String value) {
                // A null user id skips the sync.
                if(value != null) {
                    int activeUserId = Integer.parseInt(value);
                    // Syncs when the active id is 0, matches the stored push user id, or push is
                    // off; e.g. with stored push user 7, push enabled and active user 9, nothing
                    // is synced.
                    boolean updatePushData = (activeUserId == 0 ||
                            activeUserId == Q2PushService.this.pushDataRepository.getPushUserId() ||
                            !Q2PushService.this.pushDataRepository.pushIsEnabled());
                    if (updatePushData) {
                        // With a null callback the outcome of this sync isn't reported from here.
                        Q2PushService.this.pushInteractor.syncPush(null);
                    }
                }
            }
        });
    }

    @Override
    public String getDeviceNickname() {
        return pushDataRepository.getDeviceNickname();
    }

    public long getPushLastModifiedDate() {
        return pushDataRepository.getPushLastModifiedDate();
    }

    @Override
    public String getFCMToken() {
        return pushDataRepository.getFCMToken();
    }

    private void turnOnPush(final String nickname, final Q2PushCategories channels, final PushInitCallback callback) {
        // The token request is asynchronous, so the enable step and every callback to the caller
        // run in this completion listener.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // A failed token fetch is logged and reported to the callback as a failure.
                if (!task.isSuccessful()) {
                    Logger.tag(TAG).warn(task.getException(), "getInstanceId failed");
                    callback.onPushInit(1, "","","","");
                    return;
                }
                final String fcmToken = task.getResult();
                // The given nickname is sent; without one, the stored nickname.
                final String finalDeviceNickname = nickname != null ? nickname : Q2PushService.this.pushDataRepository.getDeviceNickname();

                Q2PushService.this.pushInteractor.enablePush(fcmToken, finalDeviceNickname, channels, new PushInteractor.PushCallBack() {
                    @Override
                    public void onSuccess() {
                        // Code 0 with the token and nickname used signals success; the caller
                        // hears before receiver modules learn push is enabled.
                        callback.onPushInit(0, fcmToken, finalDeviceNickname, "", "");
                        Logger.tag(TAG).info("Push Initialization Success");
                        for (PushReceiverModule module : SdkModuleStore.INSTANCE.getPushReceiverModuleList()) {
                            module.onPushEnabled();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        Logger.tag(TAG).error("Enabling Push failed: %s", errorMessage);
                        // On enable failure only the last field carries the message, and receiver
                        // modules are not notified.
                        callback.onPushInit(1, "","","", errorMessage);
                    }
                });
            }
        });
    }

    private void createNotificationChannels() {
        // The security channel is created first, then each receiver module adds its own channel on
        // the same manager.
        NotificationManager notificationManager = (NotificationManager) sdkUtils.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannelCreator.INSTANCE.createSecurityChannel(notificationManager);

        for (PushReceiverModule module : SdkModuleStore.INSTANCE.getPushReceiverModuleList()) {
            module.createNotificationChannel(sdkUtils.getApplicationContext(), notificationManager);
        }
    }

    /**
     * These static helpers give outside code, holding an instance, access to its private
     * dependencies and to turnOnPush.
     */
    public static PushInteractor pushInteractorOf(Q2PushService q2PushService) {
        return q2PushService.pushInteractor;
    }
    public static PushDataRepository pushDataRepositoryOf(Q2PushService q2PushService) {
        return q2PushService.pushDataRepository;
    }
    public static void turnOnPushFor(Q2PushService q2PushService, String nickname, Q2PushCategories q2PushCategories, PushInitCallback callback) {
        q2PushService.turnOnPush(nickname, q2PushCategories, callback);
    }
    /**
     * Stores the id only when local storage already holds push data for it, else 0, the value
     * PushLocalStorage uses for no user; e.g. user 42 without a saved entry is stored as 0.
     */
    private void updatePushActiveUserId(int activeUserId){
        boolean alreadyPersonalized = pushDataRepository.isUserIdExistInLocalStorage(activeUserId);
        pushDataRepository.saveActiveUserId((alreadyPersonalized) ? activeUserId : 0);
    }
}
