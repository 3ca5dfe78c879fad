package com.beltera.mcs.dcs.cardissuance.views.activity.resumemenu;

import com.beltera.mcs.R;
import com.beltera.mcs.dcs.cardissuance.controller.ResumeMenuViewController;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsJourneyFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ResumeMenuViewListener;

/**
 * The user's application started before: it is looked up, and the journey resumes from it.
 */
public class ResumeMenuActivity extends DcsBaseActivity implements ResumeMenuViewListener {

    @Override
    public void buildUserInterface() {
        showStepPage(R.string.dcs_resume_title, getString(R.string.dcs_resume_text), R.string.dcs_continue_text,
                v -> DcsJourneyFlowManager.get().startJourney(this, null));
    }

    @Override
    public void requestData() {
        new ResumeMenuViewController(this, this).getApplicationReferenceId();
    }

    @Override
    public void onAppReferenceSuccess(AppReferenceIdResponse appReferenceIdResponse) {
        dismissLoadingView();
    }
}
