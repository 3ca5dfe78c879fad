/*
 * Routes named account operations to the matching mcsApiHandler calls, each given the
 * received-data intent action, the activity and this controller. The base class is set up with a
 * decoded string, and every requestData call ends by moving the shared controllerState to 1.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.UserInterfaceDelegate;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.Map;

/**
 * Class for Accounts View Controller
 * 
 */
public class AccountsViewController extends SystemMessageResponseHandler {

	public AccountsViewController(Activity activity, UserInterfaceDelegate callBackListener) {
		super(activity, callBackListener,StringDecoder.decodeString("", 6));
		
		this.activity = activity;
	}

	/**
	 * On Request Data Completed
	 * 
	 * @param operationName
	 *            Operation Name
	 * @param resultAttributes
	 *            Result Attributes
	 */
	@Override
	public void requestData(String operationName, Map<String, Object> resultAttributes) {
		
		// An operation matching key 6 first requests a CSR access token here and then, further
		// down, the subscriber summary; this check sits before the else-if chain so the token call
		// always comes first.
		if (operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(6, ""))) {
			getCsrAccessToken();
		}
		
		// The else-if chain below fires at most one of its calls; the separate if blocks after it
		// are checked independently, so one operation name can start calls from both parts.
		if (operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(16, ""))) {
			
			mcsApiHandler.getAccountsList(getIntentActionDataReceived(), activity, this, resultAttributes);
			
		} else if (operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(29, ""))) {

			mcsApiHandler.getCardList(getIntentActionDataReceived(), activity, this, resultAttributes);

		}  else if (operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(3, ""))) {

			mcsApiHandler.setUserLocation(getIntentActionDataReceived(), activity, this, resultAttributes);

		} else if (operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(4, ""))) {

			mcsApiHandler.getUserInfo(getIntentActionDataReceived(), activity, this, resultAttributes);

        }else if(operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(2009, ""))){
            mcsApiHandler.logout(getIntentActionDataReceived(), activity,this, resultAttributes);
        }
		else if(operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(111, ""))){

			mcsApiHandler.manageSession(getIntentActionDataReceived(), activity,this, resultAttributes);
			
		} 
		else if(operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(-73, ""))){

			mcsApiHandler.setUserInfo(getIntentActionDataReceived(), activity,this, resultAttributes);
		}
		if (operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(6, ""))) {
			mcsApiHandler.getSubscriberSummary(getIntentActionDataReceived(), activity, this, resultAttributes);

		}
		if(operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(19, ""))){
			// Passes null instead of resultAttributes, so no caller attributes reach this request
			// or the refresh below.
			mcsApiHandler.getSystemMessages(getIntentActionDataReceived(), activity, this, null);
		}
		if(operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(403, ""))){
			mcsApiHandler.getSubscriberRefresh(getIntentActionDataReceived(), activity, this, null);
		}
		if(operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(53, ""))){
			mcsApiHandler.setMessageRead(getIntentActionDataReceived(), activity, this, resultAttributes);
		}
		if(operationName.equalsIgnoreCase(StringDecryptor.decryptStrings(2009, ""))){
			mcsApiHandler.getPaymentProfile(getIntentActionDataReceived(), activity, this, resultAttributes);
		}

		// Runs for every operation name, matched or not; operationName must be non-null, since
		// each comparison calls equalsIgnoreCase on it.
		controllerState.setCurrentState((short) 1);
	}

}
