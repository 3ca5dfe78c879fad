/*
 * Callback for a session check that holds everything needed for both outcomes. The constructor
 * captures an intent, a context, an activity, and the title, message, cancel flag, model and extra
 * used by an alert. On error it shows a denied-transaction alert on the stored activity through
 * OnDotDialogUtils. On success it sends the stored intent as a broadcast limited to this app's
 * package, with a permission name that starts with the package name.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.OndotCheckSessionUtilListener;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;

class SessionCheckListener implements OndotCheckSessionUtilListener {

    final Context context;
    final Activity activity;
    final String title;
    final String message;
    final boolean cancelable;
    final DeniedTransactionAlertModel model;
    final Intent intent;
    final String extra;

    public SessionCheckListener(final Intent intent,
                                final Context context,
                                final Activity activity,
                                final String title,
                                final String message,
                                final boolean cancelable,
                                final DeniedTransactionAlertModel model,
                                final String extra) {
        super();
        this.intent = intent;
        this.context = context;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.model = model;
        this.extra = extra;
    }

    @Override
    public void onError() {
        // Each Integer.parseInt("0") != 0 test is false, so the stored title, message and cancel
        // flag are passed unchanged.
        OnDotDialogUtils.showDeniedTransactionAlert(this.activity
                , (Integer.parseInt( "0") != 0) ? null : this.title
                , (Integer.parseInt( "0") != 0) ? null : this.message
                , (Integer.parseInt( "0") != 0) ? false : this.cancelable
                , this.model
                , this.extra);
    }

    @Override
    public void onSuccess() {
        // Changes the caller's intent in place, restricting delivery to receivers in this app's
        // package.
        this.intent.setPackage( (Integer.parseInt( "0") != 0) ? null : this.context.getPackageName());

        // The broadcast is limited to receivers holding the app's own package-prefixed permission.
        final StringBuilder permission = (new StringBuilder()).append(this.context.getPackageName());
        final int split = StringDecoder.split();
        final String suffix = (split*3)%(split) == 0? "" : StringDecoder.split( "", 57);
        // Integer.parseInt("0") == 0 holds, so StringDecoder.split(suffix, -56) is appended after
        // the package name to form the permission.
        this.context.sendBroadcast(this.intent, permission.append( (Integer.parseInt( "0") == 0) ? StringDecoder.split(suffix, -56) : suffix).toString());
    }
}
