package com.beltera.mcs.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.beltera.mcs.push.creator.NotificationIntentCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationRoutingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNotificationsTypeChoosesTheScreenItOpens() {
        NotificationIntentCreator transaction = new NotificationIntentCreator(app, 7,
                Map.of("opaque_alert_type", "txn", "opaque_alert_id", "3001")).invoke();
        Intent intent = transaction.getNotificationIntent();
        assertEquals("com.beltera.mcs.views.TransactionDetailActivity", intent.getComponent().getClassName());
        assertEquals("3001", intent.getStringExtra("id"));
        assertEquals(7, intent.getIntExtra("notificationId", 0));

        NotificationIntentCreator fraud = new NotificationIntentCreator(app, 8, Map.of("opaque_alert_type", "fraudAlert")).invoke();
        assertEquals("com.beltera.mcs.views.fraudalert.FraudAlertWorkFlowActivity", fraud.getNotificationIntent().getComponent().getClassName());

        assertNull(new NotificationIntentCreator(app, 9, Map.of("opaque_alert_type", "msg")).invoke().getNotificationIntent());
    }
}
