/*
 * Bridges native component events from NativeComponentLauncher to one CardHubWebViewActivity.
 * Camera, contact, selection, error and scan-eligibility results go back as strings through
 * sendBackNativeComponentResponse. Spinner, email, link and popup requests become activity UI
 * actions. A popup gets a DialogButtonListener that holds this listener, so a later button press
 * reaches the same activity. Most forwarding methods catch and drop the activity's exception
 * types.
 */
package com.beltera.mcs.views.dynamiclink;

import android.text.TextUtils;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;

class NativeEventListener implements NativeComponentLauncher.NativeComponentListener {

    /**
     * The activity that receives every event; it is set once in the constructor.
     */
    final CardHubWebViewActivity cardHubActivity;

    public NativeEventListener(CardHubWebViewActivity cardHubActivity) {
        this.cardHubActivity = cardHubActivity;
    }

    @Override
    public void handleSpinner(boolean active) {
        // True shows the loading dialog with the processing text, and false dismisses it.
        // Integer.parseInt("0") is always 0, so context is always the activity and listener is
        // always this.
        if (active) {
            BaseActivity activity = cardHubActivity;
            CardHubWebViewActivity context;
            NativeEventListener listener;
            if (Integer.parseInt("0") != 0) {
                context = null;
                listener = null;
            } else {
                context = cardHubActivity;
                listener = this;
            }
            activity.showLoadingDialog(context, listener.cardHubActivity.getString(R.string.app_dialog_loading_processing), false);
        } else {
            cardHubActivity.dismissLoadingDialog();
        }

    }


    /**
     * The email is passed to the activity's static sender, and a CardHubWebViewActivityException
     * from it is caught.
     */
    @Override
    public void launchEmail(String[] to, String[] cc, String subject, String sender, String body) {
        try {
            CardHubWebViewActivity.sendEmailSafely(cardHubActivity, to, cc, subject, body);
        } catch (CardHubWebViewActivityException e) {
        }
    }

    /**
     * Only a non-empty type that matches the name from StringDecoder.split, ignoring case, opens
     * the in-app web view with the page reference and dynamic flag, then returns. A null, empty or
     * other type falls through to openLinkInUrlSafely with the same URL.
     */
    @Override
    public void launchLink(String type, String url, String pageRefId, boolean showTitleBar, boolean isDynamic) {
        if (!TextUtils.isEmpty(type)) {
            int seed = StringDecoder.split();
            if (type.equalsIgnoreCase(StringDecoder.split(seed * 4 % seed == 0 ? ""
                    : StringDecryptor.equals(102, ""), 106))) {
                CardHubWebViewActivity.launchWebViewActivitySafely(cardHubActivity, url, pageRefId, isDynamic);
                return;
            }
        }
        CardHubWebViewActivity.openLinkInUrlSafely(cardHubActivity, url);

    }

    @Override
    public void onCameraRequest(String data) {
        try {
            cardHubActivity.sendBackNativeComponentResponse(data);
        } catch (CardHubWebViewActivityException e) {
        }
    }

    @Override
    public void onContactRequest(String data) {
        try {
            cardHubActivity.sendBackNativeComponentResponse(data);
        } catch (CardHubWebViewActivityException e) {
        }
    }

    @Override
    public void onDismiss() {

    }

    /**
     * The error text goes back through the same response call as successful data.
     */
    @Override
    public void onError(String errorMessage) {
        try {
            cardHubActivity.sendBackNativeComponentResponse(errorMessage);
        } catch (CardHubWebViewActivityException e) {
        }
    }



    @Override
    public void onSelection(String data) {
        try {
            cardHubActivity.sendBackNativeComponentResponse(data);
        } catch (CardHubWebViewActivityException e) {
        }
    }

    /**
     * The activity computes eligibility for this object and identifier, and that result becomes
     * the response.
     */
    @Override
    public void sendCallbackIsScanEligible(String objectId, String identifier) {
        try {
            cardHubActivity.sendBackNativeComponentResponse(cardHubActivity.getCardScannerEligibility(objectId, identifier));
        } catch (CardHubWebViewActivityException e) {
        }
    }

    /**
     * A button's label is taken only when its map is non-null, has a non-null value under one
     * StringDecoder key and a non-empty string under another; otherwise the label stays null. For
     * example, a null button2Data gives a null button2Label, and the null map still goes to
     * DialogButtonListener.
     */
    @Override
    public void showPopup(String label, String identifier, String title, String message, HashMap<String, Object> button1Data, HashMap<String, Object> button2Data, HashMap<String, Object> button3Data) {
        String button1Label = null;
        if (button1Data != null) {
            int seed = StringDecoder.split();
            if (button1Data.get(StringDecoder.split(seed * 5 % seed == 0 ? ""
                    : StringDecryptor.equals(26, ""), 155)) != null) {
                int seed1 = StringDecoder.split();
                if (!TextUtils.isEmpty(button1Data.get(StringDecoder.split(seed1 * 2 % seed1 == 0 ? ""
                        : StringDecoder.split("", 30), -24)).toString())) {
                    int seed2 = StringDecoder.split();
                    button1Label = button1Data.get(StringDecoder.split(seed2 * 3 % seed2 == 0 ? ""
                            : StringDecoder.split("", 126), 3)).toString();
                }
            }
        }
        String button2Label = null;
        if (button2Data != null) {
            int seed = StringDecoder.split();
            if (button2Data.get(StringDecoder.split(seed * 5 % seed != 0
                    ? StringDecoder.split("", 4) : "", 87)) != null) {
                int seed1 = StringDecoder.split();
                if (!TextUtils.isEmpty(button2Data.get(StringDecoder.split(seed1 * 2 % seed1 != 0
                        ? StringDecryptor.equals(17, "") : "", 103)).toString())) {
                    int seed2 = StringDecoder.split();
                    button2Label = button2Data.get(StringDecoder.split(seed2 * 5 % seed2 != 0
                            ? StringDecoder.split("", 61) : "", 2385)).toString();
                }
            }
        }
        String button3Label = null;
        if (button3Data != null) {
            int seed = StringDecoder.split();
            if (button3Data.get(StringDecoder.split(seed * 3 % seed == 0 ? ""
                    : StringDecoder.split("", 83), 100)) != null) {
                int seed1 = StringDecoder.split();
                if (!TextUtils.isEmpty(button3Data.get(StringDecoder.split(seed1 * 5 % seed1 == 0 ? ""
                        : StringDecoder.split("", 28), 140)).toString())) {
                    int seed2 = StringDecoder.split();
                    button3Label = button3Data.get(StringDecoder.split(seed2 * 2 % seed2 == 0 ? ""
                            : StringDecoder.split("", 24), 115)).toString();
                }
            }
        }
        // Integer.parseInt("0") is always 0, so a new DialogButtonListener is always created,
        // holding the identifier, label and all three maps for the button callbacks.
        DialogButtonListener buttonListener = Integer.parseInt("0") != 0 ? null
                : new DialogButtonListener(this, identifier, label, button1Data, button2Data, button3Data);

        // Any button without a label is passed as null.
        cardHubActivity.showBlockingMessage(buttonListener, title, message, button1Label, button2Label, button3Label);
    }
}
