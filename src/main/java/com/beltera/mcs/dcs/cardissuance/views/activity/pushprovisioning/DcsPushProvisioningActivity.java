package com.beltera.mcs.dcs.cardissuance.views.activity.pushprovisioning;

import android.view.View;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.fragment.pushprovisioning.AddGooglePayFragment;

/**
 * The wallet step: the page that adds the new card to the wallet; going on continues the journey.
 */
public class DcsPushProvisioningActivity extends DcsBaseActivity {

    @Override
    public void buildUserInterface() {
        AddGooglePayFragment walletPage = AddGooglePayFragment.newInstance();
        View page = (View) showStepPage(walletPage.getPageTitleResId(), "", R.string.dcs_continue_text,
                v -> DcsJourneyFlowManager.get().moveToNextJourney(this, null)).getParent();
        page.setId(View.generateViewId());
        getSupportFragmentManager().beginTransaction().add(page.getId(), walletPage).commit();
    }
}
