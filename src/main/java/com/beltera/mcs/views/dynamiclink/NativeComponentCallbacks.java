/*
 * Implements NativeComponentLauncher.NativeComponentListener by turning each callback into an
 * action on one DynamicLinkDetailWebView. The actions are showing or hiding a loading dialog,
 * raising a blocking popup, opening a link or an email, or passing a payload back to the page with
 * sendBackNativeComponentResponse. The web view given to the constructor is the only state, and it
 * is shared with each AlertButtonListener created here, which later replies through it. Each try
 * block catches DynamicLinkDetailWebView.IOException and drops it, so a failed send or launch is
 * silent.
 */
package com.beltera.mcs.views.dynamiclink;

import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;

class NativeComponentCallbacks implements NativeComponentLauncher.NativeComponentListener {
    /**
     * Package-private, so AlertButtonListener can reach it as callbacks.webView.
     */
    DynamicLinkDetailWebView webView;
    public NativeComponentCallbacks(DynamicLinkDetailWebView webView) {
        this.webView = webView;
    }
    @Override
    public void handleSpinner(boolean isShow) {
        // No count of show calls is kept, so a single false dismisses the dialog however many
        // times it was shown.
        if (isShow) {
            webView.showLoadingDialog(webView, webView.getString(R.string.app_dialog_loading_processing), false);
        } else {
            webView.dismissLoadingDialog();
        }
    }
    @Override
    public void sendCallbackIsScanEligible(String callbackName, String isScanEligible) {
        try {
            // A DynamicLinkDetailWebView.IOException from building or sending the eligibility
            // reply is dropped, and the page then gets no answer.
            webView.sendBackNativeComponentResponse(webView.getCardScannerEligibility(callbackName, isScanEligible));
        } catch (DynamicLinkDetailWebView.IOException e) {
            // ignored
        }
    }
    @Override
    public void showPopup(String title, String description, String callbackTag, String callbackName, HashMap<String, Object> buttonOneParams, HashMap<String, Object> buttonTwoParams, HashMap<String, Object> buttonThreeParams) {
        // A label stays null unless its map is non-null, the looked-up entry is non-null and its
        // toString() is non-empty according to TextUtils.isEmpty; an entry that prints as empty
        // text leaves the label null.
        String buttonOneLabel = null;
        if (buttonOneParams != null) {
            int seed = StringDecryptor.decrypt();
            if (buttonOneParams.get(StringDecryptor.decrypt(43, seed * 4 % seed != 0 ? StringDecryptor.decrypt(8, "") : "")) != null) {
                int seed1 = StringDecryptor.decrypt();
                if (!TextUtils.isEmpty(buttonOneParams.get(StringDecryptor.decrypt(15, seed1 * 3 % seed1 != 0 ? StringDecoder.decode("", 105) : "")).toString())) {
                    int seed2 = StringDecryptor.decrypt();
                    buttonOneLabel = buttonOneParams.get(StringDecryptor.decrypt(3, seed2 * 3 % seed2 == 0 ? "" : StringDecryptor.decrypt(63, ""))).toString();
                }
            }
        }
        // The second button's label goes through the same three checks.
        String buttonTwoLabel = null;
        if (buttonTwoParams != null) {
            int seed = StringDecryptor.decrypt();
            if (buttonTwoParams.get(StringDecryptor.decrypt(13, seed * 2 % seed != 0 ? StringDecryptor.decrypt(119, "") : "")) != null) {
                int seed1 = StringDecryptor.decrypt();
                if (!TextUtils.isEmpty(buttonTwoParams.get(StringDecryptor.decrypt(-68, seed1 * 3 % seed1 == 0 ? "" : StringDecryptor.decrypt(114, ""))).toString())) {
                    int seed2 = StringDecryptor.decrypt();
                    buttonTwoLabel = buttonTwoParams.get(StringDecryptor.decrypt(3, seed2 * 4 % seed2 != 0 ? StringDecryptor.decrypt(11, "") : "")).toString();
                }
            }
        }
        // The third button's label goes through the same three checks.
        String buttonThreeLabel = null;
        if (buttonThreeParams != null) {
            int seed = StringDecryptor.decrypt();
            if (buttonThreeParams.get(StringDecryptor.decrypt(5, seed * 3 % seed != 0 ? StringDecoder.decode("", 94) : "")) != null) {
                int seed1 = StringDecryptor.decrypt();
                if (!TextUtils.isEmpty(buttonThreeParams.get(StringDecryptor.decrypt(1683, seed1 * 3 % seed1 != 0 ? StringDecryptor.decrypt(100, "") : "")).toString())) {
                    int seed2 = StringDecryptor.decrypt();
                    buttonThreeLabel = buttonThreeParams.get(StringDecryptor.decrypt(-32, seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decode("", 16))).toString();
                }
            }
        }
        // The listener gets this object and all three whole maps rather than only the labels, so a
        // later press sends the pressed button's full map to getAlertResponse.
        webView.showBlockingMessage(new AlertButtonListener(this, description, title, buttonOneParams, buttonTwoParams, buttonThreeParams), callbackTag, callbackName, buttonOneLabel, buttonTwoLabel, buttonThreeLabel);
    }
    @Override
    public void launchLink(String linkType, String linkUrl, String pageTitle, boolean isConfidential, boolean sendToExternal) {
        try {
            // A null or empty linkType skips the comparison and falls through to openUrl.
            if (!TextUtils.isEmpty(linkType)) {
                int seed = StringDecryptor.decrypt();
                // A case-insensitive match sends the link to openWebViewPage with the title and
                // both flags, and the return keeps openUrl from also running. Any other type opens
                // linkUrl with no title or flags.
                if (linkType.equalsIgnoreCase(StringDecryptor.decrypt(3, seed * 5 % seed != 0 ? StringDecryptor.decrypt(29, "") : ""))) {
                    DynamicLinkDetailWebView.openWebViewPage(webView, linkUrl, pageTitle, isConfidential, sendToExternal);
                    return;
                }
            }
            DynamicLinkDetailWebView.openUrl(webView, linkUrl);
        } catch (DynamicLinkDetailWebView.IOException e) {
            // ignored
        }
    }
    @Override
    public void launchEmail(String[] recipients, String[] ccRecipients, String subject, String format, String body) {
        try {
            // The recipient arrays, subject and body are forwarded, and an IOException from
            // sendEmail is dropped.
            DynamicLinkDetailWebView.sendEmail(webView, recipients, ccRecipients, subject, body);
        } catch (DynamicLinkDetailWebView.IOException ioe) {
            // ignored
        }
    }
    @Override
    public void onContactRequest(String contactNotificationPayload) {
        try {
            // The payload is sent back unchanged; onCameraRequest, onSelection and onError do the
            // same with their own payloads.
            webView.sendBackNativeComponentResponse(contactNotificationPayload);
        } catch (DynamicLinkDetailWebView.IOException ioe) {
            // ignored
        }
    }
    @Override
    public void onCameraRequest(String cameraNotificationPayload) {
        try {
            webView.sendBackNativeComponentResponse(cameraNotificationPayload);
        } catch (DynamicLinkDetailWebView.IOException ioe) {
            // ignored
        }
    }
    /**
     * A dismissal sends no reply to the page, unlike onSelection and onError.
     */
    @Override
    public void onDismiss() {
//      NOOP
    }
    @Override
    public void onSelection(String selectionResponsePayload) {
        try {
            webView.sendBackNativeComponentResponse(selectionResponsePayload);
        } catch (DynamicLinkDetailWebView.IOException ioe) {
            // ignored
        }
    }
    @Override
    public void onError(String errorResponsePayload) {
        try {
            // Errors reach the page through the same channel as normal results, so only the
            // payload's content separates them.
            webView.sendBackNativeComponentResponse(errorResponsePayload);
        } catch (DynamicLinkDetailWebView.IOException ioe) {
            // ignored
        }
    }
}
