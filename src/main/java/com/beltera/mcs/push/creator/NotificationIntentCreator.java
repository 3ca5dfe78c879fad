package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.push.constants.PushNotificationConstants;

import java.util.Map;

/**
 * Reads a card notification's type and id, and makes the intent of the screen that the type
 * opens: a transaction's details or the fraud-alert workflow; other types open no screen of their own.
 */
public class NotificationIntentCreator {

    private static final String TRANSACTION_DETAIL = "com.beltera.mcs.views.TransactionDetailActivity";
    private static final String FRAUD_ALERTS = "com.beltera.mcs.views.fraudalert.FraudAlertWorkFlowActivity";
    private final Context context;
    private final int notificationId;
    private final Map<String, String> data;
    private String key;
    private String id;
    private Intent notificationIntent;

    public NotificationIntentCreator(Context context, int notificationId, Map<String, String> data) {
        this.context = context;
        this.notificationId = notificationId;
        this.data = data;
    }

    public NotificationIntentCreator invoke() {
        key = data.get(PushNotificationConstants.OPAQUE_ALERT_TYPE);
        id = data.get(PushNotificationConstants.OPAQUE_ALERT_ID);
        String screen = PushNotificationConstants.TYPE_TXN.equalsIgnoreCase(key) ? TRANSACTION_DETAIL
                : PushNotificationConstants.TYPE_FRAUD_ALERT.equalsIgnoreCase(key) ? FRAUD_ALERTS : null;
        if (screen != null) {
            notificationIntent = new Intent().setClassName(context, screen)
                    .putExtra(PushNotificationConstants.INTENT_EXTRA_KEY, key)
                    .putExtra(PushNotificationConstants.INTENT_EXTRA_ID, id)
                    .putExtra(PushNotificationConstants.INTENT_EXTRA_NOTIFICATION_ID, notificationId)
                    .putExtra(PushNotificationConstants.INTENT_EXTRA_IS_LAUNCHED_FROM_PUSH, true);
        }
        return this;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }

    /** @return the intent of the type's screen, or null when the type has none */
    public Intent getNotificationIntent() {
        return notificationIntent;
    }
}
