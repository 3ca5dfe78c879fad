package com.app.q2.modules.push.q2_push_service.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.app.q2.modules.push.q2_push_service.R;
import com.app.q2.modules.push.q2_push_service.data.PushDataRepository;
import com.app.q2.modules.push.q2_push_service.data.PushDataRepositoryImpl;
import com.app.q2.modules.push.q2_push_service.networking.PushWebservice;
import com.app.q2.modules.push.q2_push_service.networking.PushWebserviceImpl;
import com.bugsnag.android.Bugsnag;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.sdk_interfaces.PushReceiverModule;

import java.util.List;

import logging.Logger;

/**
 * Service that handles FCM Push Notification Messaging.
 */
public class PushMessagingService extends FirebaseMessagingService implements PushMessagingServiceContract.View {
    private PushMessagingServiceContract.Presenter presenter;
    private PushDataRepository pushDataRepository;
    private PushWebservice webservice;

    /**
     * The webservice is built here, before onCreate, because onCreate hands it to the presenter.
     */
    public PushMessagingService() {
        webservice = new PushWebserviceImpl();
    }

    /**
     * Create notification channel for the default notification provided by the SDK.
     * @param title The title of the notification.
     * @param description The description of the notification.
     */
    @Override
    public void createNotificationChannel(String title, String description) {
        // The package name serves as the channel ID, so there is exactly one such channel per app.
        String q2Channels = getApplicationContext().getPackageName();

        // NotificationChannel exists only from API 26. Once a channel with this ID exists,
        // repeating the call updates only its name and description. Importance, lights and
        // vibration keep their first values.
        NotificationChannel channel = new NotificationChannel(
                q2Channels,
                title,
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription(description);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        // Alternating off/on durations in milliseconds: start at once, vibrate 1 s, pause 0.5 s,
        // vibrate 1 s.
        long[] pattern = {0, 1000, 500, 1000};
        channel.setVibrationPattern(pattern);
        channel.enableVibration(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Build a simple notification containing the received FCM message.
     * @param messageBody The content of the notification.
     * @param title The title of the notification.
     */
    private Notification buildSecurityNotification(String title, String messageBody) {
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle().bigText(messageBody).setBigContentTitle(title);

        // On API 26 and later, the notification is shown only if a channel with this ID has
        // already been registered.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "com.q2.sdk_interfaces.security_alerts")
                        .setSmallIcon(R.drawable.status_icon)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(ringtoneUri)
                        .setStyle(style);

        return notificationBuilder.build();
    }

    /**
     * Builds and sends the provided FCM notification using the default notification builder.
     */
    private void sendDefaultNotification(RemoteMessage fcmMessage) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A data-only message has no notification payload, so getNotification() returns null.
            // The catch then leaves the method without showing anything.
            Notification notification = buildSecurityNotification(fcmMessage.getNotification().getTitle(), fcmMessage.getNotification().getBody());
            // The fixed ID 0 means each default notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(0, notification);
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    /**
     * Notify the user of the FCM message received in the appropriate manner.
     *
     * @param fcmMessage payload message received from GCM server.
     */
    @Override
    public void notifyUser(RemoteMessage fcmMessage) {
        final SdkModuleStore sdkModuleStore = SdkModuleStore.INSTANCE;
        final List<PushReceiverModule> pushReceiverModules = sdkModuleStore.getPushReceiverModuleList();

        // Modules are asked in list order, and the first that consumes the message ends the
        // search. With an empty list, or if no module takes it, the default notification is shown.
        for (PushReceiverModule pushReceiverModule : pushReceiverModules) {
            if(pushReceiverModule.willConsumeNotification(getApplicationContext(), fcmMessage)) {
                return;
            }
        }
        sendDefaultNotification(fcmMessage);
    }

    /**
     * Standard onCreate() lifecycle method for Android services.
     */
    @Override
    public void onCreate() {
        PushDataRepositoryImpl repository = new PushDataRepositoryImpl(this);
        pushDataRepository = repository;
        presenter = new PushMessagingServicePresenter(this, repository, webservice);
    }

    /**
     * Called when an FCM message is received.
     * @param fcmMessage The received FCM message.
     */
    @Override
    public void onMessageReceived(RemoteMessage fcmMessage) {
        presenter.onFcmMessageReceived(fcmMessage);
    }

    /**
     * Called when an FCM Token is refreshed by Google libraries.
     * @param token The newly generated FCM Token.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Logger.tag("FCM_Token").log(token);
        presenter.onFcmTokenGenerated(token);

        // This check runs after the presenter has handled the token. A change is reported to
        // Bugsnag as a non-thrown exception and is not raised.
        if (pushDataRepository.isFCMTokenChanged(token)) {
            Bugsnag.notify(new RuntimeException("pushFCMTokenChanged"));
        }
    }
}
