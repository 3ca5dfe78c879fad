package com.beltera.mcs.sdk.internal;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.push.viewmodel.NotificationIntentValidater;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppUserConfiguration;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Map;

/**
 * Starts the card app's screens: it signs the user in to the card server with the host's SSO
 * payload, then opens the landing page and tells the host how the launch went.
 */
public class CardAppLauncher {

    public enum LauncherType {
        NORMAL_LAUNCH, NOTIFICATION_LAUNCH
    }

    /** Asks the host for a new session when the card app's session has expired. */
    public interface RenewSdkSessionCallBack {
        void onRenewSdkSession();
    }

    /** Opens the screen that a notification leads to. */
    public interface PushNotificationDeepLinkCallBack {
        void deepLinkForNotification();
    }

    private static CardAppLauncher instance;
    private LauncherType launcherType = LauncherType.NORMAL_LAUNCH;

    public static synchronized CardAppLauncher getInstance() {
        if (instance == null) {
            instance = new CardAppLauncher();
        }
        return instance;
    }

    public LauncherType getLauncherType() {
        return launcherType;
    }

    public void launch(final Context context, CardAppUserConfiguration userConfiguration, LauncherType type) {
        launch(context, userConfiguration, type, null);
    }

    /**
     * As launch; for a notification that the user opened, its data (else null) chooses the
     * screen that opens (NotificationIntentValidater) instead of the landing page.
     */
    public void launch(final Context context, CardAppUserConfiguration userConfiguration, LauncherType type,
                       final Map<String, String> notificationData) {
        this.launcherType = type;
        CardAppUserConfigManager.init(context, userConfiguration);
        LoginMultiStepRequest request = new LoginMultiStepRequest(MCSUserModel.getSharedInstance(context).getOndotSessionId(),
                userConfiguration.getSsoPayload(), null, false);
        CardAppSDKAPIManager.getInstance(context).loginMultiStep(request, new CardAppSDKAPIManager.APICompletionListener() {
            @Override
            public void onSuccess(String methodName, Map<String, Object> response) {
                context.startActivity(notificationData == null ? OnDotAppUtils.getLandingPageIntent(context)
                        : new NotificationIntentValidater().getNotificationIntent(context, notificationData.hashCode(), notificationData, true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                CardAppSDK.CardAppLaunchListener listener = CardAppSDK.getLaunchListenerOrNull();
                if (listener != null) listener.onCardAppLaunchCompleted();
            }

            @Override
            public void onFailure(String methodName, Map<String, Object> response, CardAppError error) {
                onError(error);
            }

            @Override
            public void onError(CardAppError error) {
                CardAppSDK.CardAppLaunchListener listener = CardAppSDK.getLaunchListenerOrNull();
                if (listener != null) listener.onCardAppLaunchFailed(error);
            }

            @Override
            public void onCompletion() {
            }
        });
    }
}
