package com.beltera.mcs.views;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.push.constants.PushNotificationConstants;
import com.beltera.mcs.push.utils.PushUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers a notification's action button without opening the app: the card server is told which
 * button was pressed for the notification's transaction, and the notification goes away.
 */
public class PushClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int notificationId = getIntent().getIntExtra(PushNotificationConstants.INTENT_EXTRA_NOTIFICATION_ID, 0);
        Map<String, Object> params = new HashMap<>();
        params.put(PushNotificationConstants.TID, PushUtility.getTransactionReferenceIdForNotification(this, notificationId));
        params.put(PushNotificationConstants.OP_ID, getIntent().getStringExtra(PushNotificationConstants.INTENT_EXTRA_ACTION_OP_ID));
        MCSApiHandler.getSharedInstance().request(CbesApiConstants.CBES_NOTIFICATION_RESPONSE, CbesApiConstants.CBES_NOTIFICATION_RESPONSE_MODULE,
                getApplicationContext(), null, params, false);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        finish();
    }
}
