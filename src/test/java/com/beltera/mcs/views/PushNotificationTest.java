package com.beltera.mcs.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.CardAppActivityLifeCycleCallback;
import com.beltera.mcs.sdk.CardAppNotificationData;
import com.beltera.mcs.sdk.CardAppUserConfiguration;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private CardScreens screens;

    @Before
    public void start() throws Exception {
        screens = new CardScreens();
        screens.initialize();
    }

    @After
    public void stop() {
        screens.stop();
    }

    @Test
    public void aCardMessageBuildsItsNotificationThroughTheViewModel() {
        Map<String, String> data = new HashMap<>();
        data.put("sender", "Ondot");
        data.put("title", "Card used");
        data.put("body", "plain body");
        data.put("messageHtml", "<b>$42.10</b> at Corner Grocery");
        RemoteMessage message = new RemoteMessage.Builder("card@fcm").setData(data).build();

        screens.sdk.onNotificationReceived(screens.app, new Intent("host.OPEN"), message, (button, notification) -> { });

        NotificationManager manager = (NotificationManager) screens.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Card used", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("$42.10 at Corner Grocery", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notification.getLargeIcon());
    }

    @Test
    public void aTappedTransactionMessageOpensItsTransactionThroughTheValidater() throws Exception {
        screens.launch();
        // an SDK screen is in front, as the card module's lifecycle callback reports it
        screens.app.registerActivityLifecycleCallbacks(new CardAppActivityLifeCycleCallback());
        DonotDisturbActivity inFront = screens.start(DonotDisturbActivity.class);
        Map<String, String> data = new HashMap<>();
        data.put("opaque_alert_type", "txn");
        data.put("opaque_alert_id", "3001");
        // the subscriber's key is hidden text, so the message names him under it
        data.put("", "U1VCMQ==");

        screens.sdk.launchForNotification(screens.app, CardAppUserConfiguration.builder().subscriberReferenceId("SUB1")
                .ssoPayload("sso-payload").build(), new CardAppNotificationData(data));
        CardScreens.await(() -> shadowOf(screens.app).peekNextStartedActivity() != null);

        Intent opened = shadowOf(screens.app).getNextStartedActivity();
        assertEquals(TransactionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3001", opened.getStringExtra("id"));
        inFront.finish();
    }
}
