package com.beltera.mcs.dcs.cardissuance.views.activity.dynamicform;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;

/**
 * The customer-information step of the journey.
 */
public class DynamicFormActivity extends DcsBaseActivity {

    @Override
    public void buildUserInterface() {
        showStepPage(R.string.dcs_customer_information_title, "", R.string.dcs_continue_text,
                v -> DcsJourneyFlowManager.get().moveToNextJourney(this, null));
    }
}
