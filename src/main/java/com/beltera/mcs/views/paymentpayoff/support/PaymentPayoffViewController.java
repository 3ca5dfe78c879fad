/*
 * Connects workflow and API callbacks to a ViewInterfaceDelegate. Every callback first hides the
 * blocking loading dialog and then passes on the operation name, the response map or a plain error
 * signal. continueWorkFlow and requestData are where the dialog is shown. Each of them passes this
 * controller as the listener, so their results come back through these callbacks.
 */
package com.beltera.mcs.views.paymentpayoff.support;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

public class PaymentPayoffViewController extends BaseViewController implements WorkFlowUpdateListener {

    /**
     * The same delegate is also passed to the superclass constructor.
     */
    private ViewInterfaceDelegate delegate;

    @Override
    public void onOperationComplete(String operation) {
        try {
            delegate.hideBlockingLoadingDialog();
            delegate.onUpdateComplete(operation);
        } catch (PaymentPayoffViewController$ArrayOutOfBoundsException e) {

        }
    }

    @Override
    public void progressedToNextState(String screenName) {
        try {
            delegate.hideBlockingLoadingDialog();
        } catch (PaymentPayoffViewController$ArrayOutOfBoundsException e) {

        }
    }

    @Override
    public void onResponse(Map<String, Object> responseData) {
        try {
            delegate.hideBlockingLoadingDialog();
            delegate.onData(responseData);
        } catch (PaymentPayoffViewController$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void onError(McsApiResponse<?> body) {
        try {
            delegate.hideBlockingLoadingDialog();
            delegate.onError();
        } catch (PaymentPayoffViewController$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void onError(int code, String error) {
        try {
            delegate.hideBlockingLoadingDialog();
            delegate.onError();
        } catch (PaymentPayoffViewController$ArrayOutOfBoundsException e) {
        }
    }

    public PaymentPayoffViewController(Activity activity, ViewInterfaceDelegate delegate) {
        // The superclass receives the activity, the delegate and a string obtained from
        // StringDecryptor.equals.
        super(activity, delegate, StringDecryptor.equals(2257,
                !(StringDecryptor.equals()*4 % StringDecryptor.equals()==0) ? StringDecoder.split("",95) : ""));
        this.delegate = delegate;
    }

    public void continueWorkFlow(StateModel stateModel) {
        // If the workflow has not started, nothing is requested and no dialog is shown.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.getInstance((FragmentActivity)activity, this).getNextState(stateModel);
            // The dialog is shown right after the next-state request is made, and the callbacks
            // above hide it.
            delegate.showBlockingLoadingDialog();
        }
    }

    @Override
    public void requestData(String operation, Map<String, Object> params) {
        // The dialog is shown before the operation name is checked, so it appears for any
        // operation.
        delegate.showBlockingLoadingDialog();

        // The comparison ignores case; a null operation throws a NullPointerException here.
        if (operation.equalsIgnoreCase(StringDecryptor.equals(146,
                !(StringDecryptor.equals()*5 % StringDecryptor.equals()==0) ? StringDecoder.split("",34) : ""))) {
            mcsApiHandler.getFundingAccounts(getIntentActionDataReceived(),
                    activity, this, params);
        }
    }
}
