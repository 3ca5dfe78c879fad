/*
 * Fetches the application reference id for the resume menu. getApplicationReferenceId shows the
 * loading view and asks ResumeMenuInteractor. Its callbacks here either hand a non-empty response
 * to the view or dismiss the loading view, adding DCS error handling on failure.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interactor.ResumeMenuInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.ResumeMenuInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ResumeMenuViewListener;

public class ResumeMenuViewController extends JourneyBaseController implements ResumeMenuInteractorListener {
    private ResumeMenuViewListener viewListener;
    private ResumeMenuInteractor interactor;

    public ResumeMenuViewController(Activity activity, ResumeMenuViewListener viewListener) {
        super(activity);
        this.viewListener = viewListener;
        this.interactor = new ResumeMenuInteractor();
    }

    public void getApplicationReferenceId() {
        this.viewListener.showLoadingView(this.activity);
        this.interactor.getApplicationReferenceId(this.activity, this);
    }

    @Override // com.beltera.mcs.dcs.cardissuance.data.interfaces.ResumeMenuInteractorListener
    public void getApplicationReferenceSuccess(AppReferenceIdResponse response) {
        // A null response, a null list or an empty list only dismisses the loading view, with no
        // message; for example, a response whose list has zero items ends here.
        if (response == null || response.getResponseDataList() == null || response.getResponseDataList().isEmpty()) {
            this.viewListener.dismissLoadingView();
        } else {
            // The whole response goes to the view, and this path does not dismiss the loading
            // view, leaving that to the view.
            this.viewListener.onAppReferenceSuccess(response);
        }
    }

    @Override // com.beltera.mcs.dcs.cardissuance.data.interfaces.ResumeMenuInteractorListener
    public void getApplicationReferenceFailure(ErrorType errorType, String errorMessage) {
        this.viewListener.dismissLoadingView();
        this.viewListener.handleDcsError(this.activity, errorType, errorMessage, false);
    }
}
