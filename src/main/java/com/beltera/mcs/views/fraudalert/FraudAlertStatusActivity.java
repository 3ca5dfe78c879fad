package com.beltera.mcs.views.fraudalert;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.views.StatusActivity;

/**
 * The fraud-alert workflow's result page: the final status that the workflow reached.
 */
public class FraudAlertStatusActivity extends StatusActivity {

    @Override
    public void buildUserInterface() {
        View content = LayoutInflater.from(this).inflate(R.layout.fraud_alert_status, null);
        setMainContent(content);
        setTitleBar(true, false, getString(R.string.app_fraud_alert_title), null, null);
        StateModel state = WorkFlowIntent.getStateFromIntent(getIntent());
        if (state != null) {
            ((TextView) content.findViewById(R.id.fraud_alert_status_text)).setText(state.getDescription());
        }
        content.findViewById(R.id.fraud_alert_status_done).setOnClickListener(view -> finish());
    }
}
