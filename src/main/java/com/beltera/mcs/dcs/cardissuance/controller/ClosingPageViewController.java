/*
 * Connects a closing-page view to its interactor. requestClosingPage asks ClosingPageInteractor
 * for the page and passes this controller as the callback. The interactor then reports through
 * closingPageSuccess or closingPageFailure, which forward the response or error to the view
 * listener. The activity, inherited from JourneyBaseController, is passed both to the interactor
 * and to the view's error handler.
 */
package com.beltera.mcs.dcs.cardissuance.controller;

import android.app.Activity;

import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.data.interactor.ClosingPageInteractor;
import com.beltera.mcs.dcs.cardissuance.data.interfaces.ClosingPageInteractorListener;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ClosingPageViewListener;

public class ClosingPageViewController extends JourneyBaseController
        implements ClosingPageInteractorListener {


    private ClosingPageInteractor interactor;
    private ClosingPageViewListener viewListener;


    public ClosingPageViewController(Activity activity, ClosingPageViewListener viewListener) {
        super(activity);
        this.viewListener = viewListener;
        // Each controller creates and owns its own interactor.
        this.interactor = new ClosingPageInteractor();
    }

    @Override
    public void closingPageFailure(ErrorType errorType, String message) {
        try {
            // The error goes to the view's DCS error handler, with the last argument set to false.
            viewListener.handleDcsError(activity, errorType, message, false);
        } catch (ClosingPageViewControllerException exception) {
        }
    }

    @Override
    public void closingPageSuccess(ClosingPageResponse response) {
        try {
            viewListener.onClosingPageSuccess(response);
        } catch (ClosingPageViewControllerException exception) {
        }
    }

    public void requestClosingPage(int requestId) {
        try {
            interactor.getClosingPage(activity, requestId, this);
        } catch (ClosingPageViewControllerException exception) {
        }
    }
}
