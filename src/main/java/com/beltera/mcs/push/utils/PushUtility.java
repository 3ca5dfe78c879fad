package com.beltera.mcs.push.utils;

import android.content.Context;

/**
 * Remembers which transaction each shown notification is about, so that its action buttons can
 * answer for that transaction.
 */
public class PushUtility {

    private static final String PREFS = "mcs_push_notifications";

    public static void saveTransactionReferenceIdForNotification(Context context, String transactionReferenceId, int notificationId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(String.valueOf(notificationId), transactionReferenceId).apply();
    }

    public static String getTransactionReferenceIdForNotification(Context context, int notificationId) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(String.valueOf(notificationId), null);
    }
}
