package com.q2.app.modules.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.app.q2.modules.push.q2_push_service.firebase.PushMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import stubs.AndroidKeyStoreStandIn;
import com.q2.app.q2_modules.SdkModuleConfig;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.sdk_interfaces.PushReceiverModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * A message handed to the messaging service is offered to the push receiver modules, and shown
 * as the default notification when none of them takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest {
    private PushMessagingService service;
    private NotificationManager notifications;

    @After
    public void forget() throws Exception {
        PushSingletons.reset();
    }

    @Before
    public void startService() throws Exception {
        PushSingletons.reset();
        AndroidKeyStoreStandIn.install();
        service = Robolectric.buildService(PushMessagingService.class).create().get();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", body);
        data.putString("sender", "card");
        return new RemoteMessage(data);
    }

    @Test
    public void aMessageNoModuleTakesIsShownOnTheSecurityChannel() {
        service.onMessageReceived(message("Sign-in", "A new device signed in"));

        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("com.q2.sdk_interfaces.security_alerts", shown.getChannelId());
        assertEquals("Sign-in", shadowOf(shown).getContentTitle());
        assertEquals("A new device signed in", shadowOf(shown).getContentText());
    }

    @Test
    public void aModuleThatTakesTheMessageLeavesNothingShown() {
        SdkModuleStore.INSTANCE.init(Collections.singletonMap("cards",
                new SdkModuleConfig("Cards", "cards", true, new JsonObject(), CardMessages.class.getName())));

        service.onMessageReceived(message("Card used", "Your card was used"));

        assertEquals("Card used", CardMessages.taken.getNotification().getTitle());
        assertNull(shadowOf(notifications).getNotification(0));
    }

    /** A module that takes the card messages. */
    public static class CardMessages implements PushReceiverModule {
        static RemoteMessage taken;

        @Override public void onNewToken(String token) { }
        @Override public void onPushEnabled() { }
        @Override public void onPushDisabled() { }
        @Override public void createNotificationChannel(Context context, NotificationManager notificationManager) { }

        @Override
        public boolean willConsumeNotification(Context context, RemoteMessage remoteMessage) {
            if (!"card".equals(remoteMessage.getData().get("sender"))) {
                return false;
            }
            taken = remoteMessage;
            return true;
        }
    }
}
