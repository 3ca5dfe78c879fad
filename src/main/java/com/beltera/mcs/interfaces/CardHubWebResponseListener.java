/*
 * Callbacks from a card hub web page to its native host, covering progress, calls, closing and
 * back navigation, SDK home, load results, API errors, SMS receiver setup and push provisioning
 * for a card.
 */
package com.beltera.mcs.interfaces;

import com.beltera.mcs.model.OndotCard;

import java.util.Map;

public interface CardHubWebResponseListener {
    void onHideProgress(boolean visibility);
    void onMakeCall(String phoneNumber);
    void onPageClose(boolean allCardsIssued);
    void onBackPress();
    void navigateToSDKHome();
    void launchVDCFlow(String nativeToWeb);
    void cardhubLoaded(Map response);
    void nativeComponent (String nativeComponent);
    void registerSMSReceiverForWebApp();
    void onApiError(String apiName);
    void onShowContactUs();
    void startGooglePayPushProvisioningState(OndotCard ondotCard);

}
