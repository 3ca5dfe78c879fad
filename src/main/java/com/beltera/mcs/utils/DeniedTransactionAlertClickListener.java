/*
 * Captures the context, list, alert model, intent and dialog when the denied-transaction alert is
 * set up. On each click it passes them unchanged, with the tapped view, to a static handler that
 * decides what the click does.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.widgets.MCSCustomDialog;

import java.util.List;

/**
 * Forwards clicks on the denied transaction alert dialog to {@link OnDotDialogUtils}.
 */
public final class DeniedTransactionAlertClickListener implements View.OnClickListener {
    public final Context context;
    public final List list;
    public final DeniedTransactionAlertModel alertModel;
    public final Intent intent;
    public final MCSCustomDialog dialog;

    /**
     * The fields are final and set only here, so every click sees the objects given at
     * construction; none are checked for null.
     */
    public DeniedTransactionAlertClickListener(Context context, List list,
                                               DeniedTransactionAlertModel alertModel,
                                               Intent intent, MCSCustomDialog dialog) {
        this.context = context;
        this.list = list;
        this.alertModel = alertModel;
        this.intent = intent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        OnDotDialogUtils.onDeniedTransactionAlertClick(context, list, alertModel, intent, dialog, v);
    }
}
