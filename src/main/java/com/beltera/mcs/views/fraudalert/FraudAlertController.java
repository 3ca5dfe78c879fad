/*
 * Starts the fraud alert screen's server and workflow calls and passes their results to a
 * ViewInterfaceDelegate. requestData and continueWorkFlow show a blocking loading dialog and
 * register this controller as the callback. Each result callback hides that dialog, then forwards
 * the error, data or update status to the delegate. continueWorkFlow casts the activity, so it
 * must be a FragmentActivity.
 */
package com.beltera.mcs.views.fraudalert;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.paymentpayoff.support.ViewInterfaceDelegate;

import java.util.Map;

public class FraudAlertController extends BaseViewController implements WorkFlowUpdateListener {

	private final ViewInterfaceDelegate viewDelegate;

	public FraudAlertController(final Activity activity, ViewInterfaceDelegate viewDelegate) {
		super(activity, viewDelegate, decodeTag(StringDecryptor.key()));
		this.viewDelegate = viewDelegate;
	}

	// Decodes the string passed to the base controller, using the key read once
	private static String decodeTag(int key) {
		return StringDecryptor.decrypt(165, key * 2 % key == 0 ? "" : StringDecoder.decode("", 24));
	}


	/**
	 * url must not be null. The two checks are separate ifs, each ignoring case: the first fetches
	 * fraud transactions, the second marks a message read, and replies come back through this
	 * class's callbacks.
	 */
	@Override
	public void requestData(String url, Map<String, Object> requestParams) {
		viewDelegate.showBlockingLoadingDialog();
		int key = StringDecryptor.key();
		if(url.equalsIgnoreCase(StringDecryptor.decrypt(-15, key * 2 % key == 0 ? "" : StringDecoder.decode("", 20)))) {
			mcsApiHandler.getFraudTransactions(getIntentActionDataReceived(), activity, this, requestParams);
		}
		int secondKey = StringDecryptor.key();
		if(url.equalsIgnoreCase(StringDecryptor.decrypt(150, secondKey * 4 % secondKey != 0 ? StringDecryptor.decrypt(73, "") : ""))) {
			mcsApiHandler.setMessageRead(getIntentActionDataReceived(), activity, this, requestParams);
		}
	}

	public void continueWorkFlow(StateModel savedState) {
		// When no workflow has started, nothing happens here, not even the loading dialog.
		if (com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor.hasWorkFlowStarted()) {
			WorkFlowInteractor.getInstance((FragmentActivity) activity, this).getNextState(savedState);

			//Show loading spinner
			viewDelegate.showBlockingLoadingDialog();
		}
	}

	/**
	 * Both error overloads act alike: they drop the response, code and message and only signal
	 * onError to the delegate.
	 */
	@Override
	public void onError(McsApiResponse<?> mcsApiResponse) {
		viewDelegate.hideBlockingLoadingDialog();

		viewDelegate.onError();
	}

	@Override
	public void onError(int requestCode, String message) {
		viewDelegate.hideBlockingLoadingDialog();

		viewDelegate.onError();
	}




	/**
	 * Only hides the dialog; the workflow action URL is not passed on to the delegate.
	 */
	@Override
	public void progressedToNextState(String workflowActionUrl) {
		viewDelegate.hideBlockingLoadingDialog();
	}

	@Override
	public void onResponse(Map<String, Object> data) {
		//Hide loading spinner
		viewDelegate.hideBlockingLoadingDialog();

		viewDelegate.onData(data);
	}


	@Override
	public void onOperationComplete(String updateStatus) {
		//Hide loading spinner
		viewDelegate.hideBlockingLoadingDialog();

		viewDelegate.onUpdateComplete(updateStatus);
	}
}
