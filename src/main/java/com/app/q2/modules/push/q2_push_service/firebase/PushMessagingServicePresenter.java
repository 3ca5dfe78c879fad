package com.app.q2.modules.push.q2_push_service.firebase;

import com.app.q2.modules.push.q2_push_service.data.PushDataRepository;
import com.app.q2.modules.push.q2_push_service.data.model.Q2PushCategories;
import com.app.q2.modules.push.q2_push_service.networking.PushWebservice;
import com.google.firebase.messaging.RemoteMessage;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.ws.models.PushResponseEntity;
import com.q2.sdk_interfaces.PushReceiverModule;

import logging.Logger;

/**
 * Hands each message to the service to show, and each new token to the receiver modules and, while
 * push is on, to the host's push target of this device; the token is stored whether or not the host
 * takes it, as it is the device's token from then on.
 */
public class PushMessagingServicePresenter implements PushMessagingServiceContract.Presenter {
    private static final String TAG = "PushMessagingPresenter";
    private final PushMessagingServiceContract.View view;
    private final PushDataRepository repository;
    private final PushWebservice webservice;

    public PushMessagingServicePresenter(PushMessagingServiceContract.View view, PushDataRepository repository, PushWebservice webservice) {
        this.view = view;
        this.repository = repository;
        this.webservice = webservice;
    }

    @Override
    public void onFcmMessageReceived(RemoteMessage fcmMessage) {
        view.notifyUser(fcmMessage);
    }

    @Override
    public void onFcmTokenGenerated(String token) {
        repository.saveFCMToken(token);
        // the modules read the kept token (the card module registers it with its server)
        tellModules(token);
        if (!repository.pushIsEnabled()) {
            return;
        }
        Q2PushCategories categories = new Q2PushCategories(repository.getPushEnabledForAccountAlerts(),
                repository.getPushEnabledForSecAlerts(), repository.getPushEnabledForSAC());
        webservice.updatePushTarget(repository.getPushDeviceID(), token, repository.getDeviceNickname(), true, categories,
                new PushWebservice.PushTargetCallback() {
                    @Override
                    public void onDeviceNotFound() {
                        Logger.tag(TAG).log("No push target to update with the new token");
                    }

                    @Override
                    public void onSuccess(PushResponseEntity pushTarget) {
                        // the host's target has the device's new token
                    }

                    @Override
                    public void onFailure(String error) {
                        Logger.tag(TAG).error("Updating the push target's token failed: %s", error);
                    }
                });
    }

    private static void tellModules(String token) {
        for (PushReceiverModule module : SdkModuleStore.INSTANCE.getPushReceiverModuleList()) {
            module.onNewToken(token);
        }
    }
}
