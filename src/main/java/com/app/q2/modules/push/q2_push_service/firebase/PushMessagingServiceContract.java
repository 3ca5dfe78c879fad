package com.app.q2.modules.push.q2_push_service.firebase;

import com.google.firebase.messaging.RemoteMessage;

/**
 * The messaging service (View) and what it hands each message and token to (Presenter).
 */
public interface PushMessagingServiceContract {
    interface View {
        void createNotificationChannel(String title, String description);

        void notifyUser(RemoteMessage fcmMessage);
    }

    interface Presenter {
        void onFcmMessageReceived(RemoteMessage fcmMessage);

        void onFcmTokenGenerated(String token);
    }
}
