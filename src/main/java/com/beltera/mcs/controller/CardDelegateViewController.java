/*
 * Dispatches card-delegation operations such as setting card policy, delegating a card and
 * fetching the card list to mcsApiHandler, then marks the shared controllerState as 1.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

/**
 * This class is the view controller for Card Delegation service.
 * 
 */
public class CardDelegateViewController extends BaseViewController {

    public CardDelegateViewController(Activity activity, UserInterfaceDelegate callBackListener) {
        super(activity, callBackListener,StringDecoder.decodeString("", 39));
    }

	/**
	 * on Operation Complete
	 * 
	 * @param operationResultAttributes
	 *            Operation Result Attributes
	 */
        @Override
	public void onOperationComplete(String operationResultAttributes) {

    }

    /**
     * On Request Data Completed
     * @param operationName
     * 			Operation Name
     * @param resultAttributes
     * 			Result Attributes
     */
	@Override
	public void requestData(String operationName, Map<String, Object> resultAttributes) {

    	// Matching here uses equals, so unlike AccountsViewController the operation name must
    	// match the decrypted key in exact case; the three checks are independent ifs, so each one
    	// is tested on every call.
    	if (operationName.equals(StringDecryptor.decryptStrings(-19, ""))) {
			mcsApiHandler.setCardPolicy(getIntentActionDataReceived(), activity, this, resultAttributes);
		}
    	if (operationName.equals(StringDecryptor.decryptStrings(190, ""))) {
			mcsApiHandler.delegateCard(getIntentActionDataReceived(), activity, this, resultAttributes);
		}
    	if (operationName.equals(StringDecryptor.decryptStrings(43, ""))) {
			mcsApiHandler.getCardList(getIntentActionDataReceived(), activity, this, resultAttributes);

		}

		// Set after the checks whether or not any of them matched.
		controllerState.setCurrentState((short) 1);
    }

}
