package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;

/**
 * After the instant card: the physical card is on its way.
 */
public class GetPlasticCardActivity extends DcsBaseActivity {

    @Override
    public void buildUserInterface() {
        showStepPage(R.string.dcs_get_plastic_card_title, getString(R.string.dcs_get_plastic_card_text), R.string.dcs_continue_text,
                v -> DcsJourneyFlowManager.get().moveToNextJourney(this, null));
    }
}
