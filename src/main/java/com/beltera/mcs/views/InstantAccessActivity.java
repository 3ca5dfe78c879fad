package com.beltera.mcs.views;

import android.app.Activity;
import android.os.Bundle;

import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.push.constants.PushNotificationConstants;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.utils.OnDotAppUtils;

/**
 * Takes the button of an actionable notification that needs the app: the action is kept in the
 * PushActionHandler and the card app opens, which hands the action on once the user is in.
 */
public class InstantAccessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushActionHandler action = PushActionHandler.getSharedInstance();
        action.resetValues();
        action.setNotificationId(getIntent().getIntExtra(PushNotificationConstants.INTENT_EXTRA_NOTIFICATION_ID, 0));
        action.setActionOpId(getIntent().getStringExtra(PushNotificationConstants.INTENT_EXTRA_ACTION_OP_ID));
        action.setSendLocation(getIntent().getBooleanExtra(PushNotificationConstants.INTENT_EXTRA_SEND_LOCATION, false));
        action.setPayLoadData((DeniedTransactionAlertModel) getIntent().getSerializableExtra(PushNotificationConstants.INTENT_EXTRA_PAY_LOAD_DATA));
        action.setCategory(getIntent().getStringExtra(PushNotificationConstants.INTENT_EXTRA_CATEGORY));
        action.setActionNotification(true);
        action.setNavigatingViaPush(true);
        startActivity(OnDotAppUtils.getLandingPageIntent(this));
        finish();
    }
}
