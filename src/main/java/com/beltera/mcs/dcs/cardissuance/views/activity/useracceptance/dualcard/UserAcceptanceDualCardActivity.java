package com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.dualcard;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;

/**
 * The offered product (dual card policy) for the user to accept; accepting goes on with the journey.
 */
public class UserAcceptanceDualCardActivity extends DcsBaseActivity {

    @Override
    public void buildUserInterface() {
        showStepPage(R.string.dcs_instant_issuance_screen_title_dual, getString(R.string.dcs_user_acceptance_text), R.string.dcs_accept_text,
                v -> DcsJourneyFlowManager.get().moveToNextJourney(this, null));
    }
}
