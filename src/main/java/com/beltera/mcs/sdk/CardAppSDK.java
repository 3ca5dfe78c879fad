package com.beltera.mcs.sdk;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.text.HtmlCompat;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.push.PushNotificationDialogButtonListener;
import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.push.viewmodel.PushNotificationHtmlViewModel;
import com.beltera.mcs.sdk.exception.CardAppNotInitializedException;
import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.sdk.internal.CardAppConfigManager;
import com.beltera.mcs.sdk.internal.CardAppDeviceConfigManager;
import com.beltera.mcs.sdk.internal.CardAppLauncher;
import com.beltera.mcs.sdk.internal.CardAppSDKAPIManager;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * The card app as the host app sees it: initialize it once with the configuration, then launch it
 * for a user, hand it its notifications, and clear its session when the user signs out.
 */
public class CardAppSDK {

    public static final String NOTIFICATION_DATA = "cardAppNotificationData";

    public interface CardAppInitializationListener {
        void onCardAppInitialized(CardAppSDK cardAppSDK);

        void onCardAppInitializationFailed(CardAppError error);
    }

    public interface CardAppLaunchListener {
        void onCardAppLaunchCompleted();

        void onCardAppLaunchFailed(CardAppError error);

        void exitFromCardApp();
    }

    /** Hands the card app a new user configuration after its session expired. */
    public interface OnCardAppSessionCreationCallback {
        void onSessionCreated(CardAppUserConfiguration configuration);
    }

    public interface CardAppSessionListener {
        void onSessionTimeout();

        void renewSession(OnCardAppSessionCreationCallback callback);

        void updateHostAppSessionTime();

        default void loadingIndicator(boolean showLoading) {
        }
    }

    /** The host's answer to a step-up authentication that the card app asked for. */
    public interface StepUpAuthenticationCallback {
        void onStepUpAuthenticationCompleted(boolean authenticated, String token);
    }

    public interface CardAppStepUpAuthenticationListener {
        void onStepUpAuthenticationRequired(StepUpAuthenticationCallback callback);
    }

    /** The outcome of a call that has no data to return. */
    public static class CardAppResult {
        private final CardAppError error;

        CardAppResult(CardAppError error) {
            this.error = error;
        }

        public boolean isSuccess() {
            return error == null;
        }

        public CardAppError getError() {
            return error;
        }
    }

    public interface CardAppResultListener {
        void onResult(CardAppResult result);
    }

    private static CardAppSDK instance;
    private static CardAppLaunchListener launchListener;
    private CardAppStepUpAuthenticationListener stepUpAuthenticationListener;
    private final Context context;

    private CardAppSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Checks the configuration and sets the card app up with it; the listener hears the outcome.
     */
    public static void initialize(Context context, CardAppConfiguration configuration, CardAppInitializationListener listener) {
        try {
            if (configuration == null || configuration.getCardAppServerConfiguration() == null
                    || configuration.getCardAppDeploymentConfiguration() == null) {
                throw ValidationException.create("The configuration needs the server and deployment configurations.");
            }
            configuration.getCardAppServerConfiguration().validate();
            configuration.getCardAppDeploymentConfiguration().validate();
        } catch (ValidationException e) {
            listener.onCardAppInitializationFailed(CardAppError.create(2, e.getMessage()));
            return;
        }
        MCSApplicationInstance.setInstance(context);
        OnDotAppUtils.setSDKMode(true);
        CardAppConfigManager.init(context, configuration);
        instance = new CardAppSDK(context);
        listener.onCardAppInitialized(instance);
    }

    public static CardAppSDK getInstance() throws CardAppNotInitializedException {
        if (instance == null) {
            throw new CardAppNotInitializedException();
        }
        return instance;
    }

    public static void setCardAppLaunchListener(CardAppLaunchListener listener) {
        launchListener = listener;
    }

    /** @return the host's launch listener, or null while none is set */
    public static CardAppLaunchListener getLaunchListenerOrNull() {
        return launchListener;
    }

    public CardAppLaunchListener getLaunchListener() {
        return launchListener;
    }

    public static boolean isDebugModeEnabled() {
        return false;
    }

    /** @return true when the card app's screens show their own navigation (only inside a host app) */
    public static boolean isNavigationSupported() {
        return instance != null;
    }

    public boolean getDarModeSupported() {
        return false;
    }

    /** Signs the user in to the card server and opens the card app's first screen. */
    public void launch(Context context, CardAppUserConfiguration configuration) {
        CardAppLauncher.getInstance().launch(context, configuration, CardAppLauncher.LauncherType.NORMAL_LAUNCH);
    }

    /** Launches the card app for the notification that the user opened. */
    public void launchForNotification(Context context, CardAppUserConfiguration configuration, CardAppNotificationData notificationData) {
        CardAppLauncher.getInstance().launch(context, configuration, CardAppLauncher.LauncherType.NOTIFICATION_LAUNCH,
                notificationData.getData());
    }

    /**
     * Shows a card app notification: as a dialog while the app is in front, else as a system
     * notification whose tap opens the host with the notification's data.
     */
    public void onNotificationReceived(Context context, Intent launchIntent, RemoteMessage message,
                                       final PushNotificationDialogButtonListener listener) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();
        String title = notification != null ? notification.getTitle() : data.get("title");
        String body = notification != null ? notification.getBody() : data.get("body");
        final InAppNotificationData inAppData = new InAppNotificationData(title, body, data);
        if (MCSApplicationInstance.isAppRunning()) {
            OnDotDialogUtils.showBlockingMessage(MCSApplicationInstance.getCurrentActivity(), new com.beltera.mcs.interfaces.DialogClickListener() {
                @Override
                public void onButton1Click() {
                    listener.onDialogButtonClicked(OnDotDialogUtils.DialogButtonType.BUTTON1, inAppData);
                }

                @Override
                public void onButton2Click() {
                    listener.onDialogButtonClicked(OnDotDialogUtils.DialogButtonType.BUTTON2, inAppData);
                }
            }, title, body, context.getString(android.R.string.ok), context.getString(android.R.string.cancel), null);
            return;
        }
        Intent intent = new Intent(launchIntent).putExtra(NOTIFICATION_DATA, new CardAppNotificationData(data));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        CardAppDeviceConfigManager device = CardAppDeviceConfigManager.getInstance();
        int icon = device == null || device.getCardAppDeviceConfiguration() == null ? android.R.drawable.ic_dialog_info
                : device.getCardAppDeviceConfiguration().getAppIcon();
        // the message's view model gives the notification its text, picture and action buttons
        PushNotificationHtmlViewModel viewModel = new PushNotificationHtmlViewModel(context, message);
        String html = viewModel.getMessage();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName() + "_ID")
                .setSmallIcon(icon).setContentTitle(title).setAutoCancel(true).setContentIntent(pendingIntent)
                .setContentText(TextUtils.isEmpty(html) ? body : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setLargeIcon(viewModel.getBitMap(context));
        if (viewModel.isActionNotification()) {
            viewModel.setActionIntent(context, builder);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(data.hashCode(), builder.build());
    }

    /** Opens the card app for the button of the in-app notification that the user pressed. */
    public void launchForInAppNotificationAction(OnDotDialogUtils.DialogButtonType buttonType, InAppNotificationData notificationData) {
        if (buttonType == OnDotDialogUtils.DialogButtonType.BUTTON1) {
            context.startActivity(OnDotAppUtils.getLandingPageIntent(context));
        }
    }

    /** Registers the device (its id and push token) with the card server. */
    public void updateDevice(Context context, CardAppDeviceConfiguration configuration, final CardAppResultListener listener) {
        CardAppDeviceConfigManager.init(context, configuration);
        CardAppSDKAPIManager.getInstance(context).updateDevice(configuration, new CardAppSDKAPIManager.APICompletionListener() {
            @Override
            public void onSuccess(String methodName, Map<String, Object> response) {
                listener.onResult(new CardAppResult(null));
            }

            @Override
            public void onFailure(String methodName, Map<String, Object> response, CardAppError error) {
                listener.onResult(new CardAppResult(error));
            }

            @Override
            public void onError(CardAppError error) {
                listener.onResult(new CardAppResult(error));
            }

            @Override
            public void onCompletion() {
            }
        });
    }

    /** Ends the card app's session: the server is told, the user's values and the session cookie are dropped. */
    public void clearCardAppSession() {
        CardAppSessionHelper.getInstance().logout(context);
        CardAppSessionHelper.getInstance().clearSession();
        OndotAuthObject.persistOndotCookie("", context);
        OndotVolleyHttpHandler.getSharedInstance().cancellAll();
    }

    public void setSessionListener(CardAppSessionListener sessionListener) {
        CardAppSessionHelper.getInstance().setSessionListener(sessionListener);
    }

    public void setCardAppStepUpAuthenticationListener(CardAppStepUpAuthenticationListener listener) {
        this.stepUpAuthenticationListener = listener;
    }

    public CardAppStepUpAuthenticationListener getCardAppStepUpAuthenticationListener() {
        return stepUpAuthenticationListener;
    }
}
