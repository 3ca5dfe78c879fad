package com.beltera.mcs.dcs.cardissuance.views.activity.completion;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.ClosingPageViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ClosingPageViewListener;

/**
 * The journey's closing page; going on ends the journey.
 */
public class JourneyCompletionActivity extends DcsBaseActivity implements ClosingPageViewListener {

    @Override
    public void buildUserInterface() {
        showStepPage(R.string.dcs_completion_title, getString(R.string.dcs_completion_text), R.string.dcs_continue_text,
                v -> DcsJourneyFlowManager.get().moveToNextJourney(this, null));
    }

    @Override
    public void requestData() {
        new ClosingPageViewController(this, this).requestClosingPage(0);
    }

    @Override
    public void onClosingPageSuccess(ClosingPageResponse closingPageResponse) {
        dismissLoadingView();
    }
}
