/*
 * Makes sure a high-importance notification channel exists and returns its id, which is built from
 * the app name plus a suffix.
 */
package com.beltera.mcs.push.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.beltera.mcs.R;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class NotificationChannelHelper {

    @NonNull
    public String ensureNotificationChannel(Context context, NotificationManager notifyMgr) {
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        String appName = res.getString(R.string.app_appName_value);
        sb.append(appName);
        int key = StringDecryptor.equals();
        // The suffix comes from StringDecryptor, and the key test selects its argument; the
        // channel id therefore differs from the plain app name.
        sb.append(StringDecryptor.equals(405, key * 5 % key != 0
                ? StringDecryptor.equals(58, "|\u007f*,$*#\"'y%!w!r*y/tw}~h0hbdl7ml;>>fl::y") : "J_S"));
        String channelId = sb.toString();

        // A channel is created only when the lookup returns null, so repeated calls reuse one
        // channel. The app name also serves as its display name.
        NotificationChannel channel = notifyMgr.getNotificationChannel(channelId);
        if (channel == null) {
            channel = new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_HIGH);
            notifyMgr.createNotificationChannel(channel);
        }

        return channelId;
    }
}
