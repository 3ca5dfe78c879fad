package com.beltera.mcs.push.view;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import com.beltera.mcs.R;

/**
 * The notification that welcomes the user on the card app's first launch, once per install.
 */
public class WelcomePushNotification {

    private static final String PREFS = "welcomePushNotification";
    private static final String KEY_SHOWN = "shown";

    public void showWelcomeNotification(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_SHOWN, false)) {
            return;
        }
        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = new NotificationChannelHelper().ensureNotificationChannel(context, notifyMgr);
        String appName = context.getString(R.string.app_appName_value);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(appName)
                .setContentText(context.getString(R.string.app_welcome_notification_message, appName))
                .setAutoCancel(true);
        notifyMgr.notify(KEY_SHOWN.hashCode(), builder.build());
        preferences.edit().putBoolean(KEY_SHOWN, true).apply();
    }
}
