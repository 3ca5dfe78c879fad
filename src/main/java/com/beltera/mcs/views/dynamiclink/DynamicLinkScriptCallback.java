/*
 * Relays the outcome of a connector request to a named JavaScript callback through
 * DynamicLinkJavaScriptInterface. Errors send the translated status message. Completed operations
 * send the formatted operation key. Full responses are logged, converted to JSON and routed by
 * status code. Status 1 goes to handleResult or handleFallback with a localized message. Any other
 * status sends the JSON to the callback and then saves it under the callback name.
 */
package com.beltera.mcs.views.dynamiclink;

import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.io.IOException;
import java.util.Map;

class DynamicLinkScriptCallback implements ConnectorResponseListener {

    final DynamicLinkJavaScriptInterface dynamicLinkInterface;
    final String callbackName;
    /**
     * Passed through unchanged to every buildScript call, which decides how it affects the
     * generated script.
     */
    final boolean showError;

    public DynamicLinkScriptCallback(DynamicLinkJavaScriptInterface dynamicLinkInterface, String callbackName, boolean showError){
        this.dynamicLinkInterface = dynamicLinkInterface;
        this.callbackName = callbackName;
        this.showError = showError;
    }
    @Override
    public void onError(int statusCode, String statusMessage) {
        StringBuilder message = new StringBuilder();
        // Logs the callback name, status code and message before the page is notified.
        message.append(StringDecryptor.equals(85, "")).append(callbackName).append(StringDecryptor.equals(5, "")).append(statusCode).append(StringDecryptor.equals(41, "")).append(statusMessage);
        DynamicLinkLogger.printDynamicLinkLogs(message.toString());

        // The status message is treated as a key and translated, so the page sees translated text
        // rather than the raw message.
        dynamicLinkInterface.executeScript(DynamicLinkJavaScriptInterface.buildScript(dynamicLinkInterface, callbackName, DynamicLinkJavaScriptInterface.translateKey(dynamicLinkInterface, statusMessage), showError));
    }

    @Override
    public void onOperationComplete(String operationKey) {
        // Only the operation key is formatted and sent; no response body exists on this path.
        dynamicLinkInterface.executeScript(DynamicLinkJavaScriptInterface.buildScript(dynamicLinkInterface, callbackName, DynamicLinkJavaScriptInterface.formatResultValue(dynamicLinkInterface, operationKey), showError));
    }

    @Override
    public void onResponse(Map<String, Object> response, Map<String, Object> dbData) {

        StringBuilder message = new StringBuilder();
        message.append(StringDecoder.split("", -89)).append(callbackName);
        DynamicLinkLogger.printDynamicLinkLogs(message.toString());

        // The JSON string built here is used both as the script payload and as the saved data.
        String data = OnDotAppUtils.convertMapToJsonString(response);

        message = new StringBuilder();
        message.append(StringDecoder.split("", 22)).append(data);
        DynamicLinkLogger.printDynamicLinkLogs(message.toString());

        int statusCode = DynamicLinkJavaScriptInterface.getStatusCode(dynamicLinkInterface, response);
        String messageKey = DynamicLinkJavaScriptInterface.getMessageKey(dynamicLinkInterface, response);

        String displayableText;

        // Without a message key, the displayable text is the empty string. With a key whose asset
        // lookup returns null, null is passed on to the handlers.
        if(messageKey != null) {
            AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
            // Looks the key up in the shared assets using the app's default group id from
            // resources.
            displayableText = assetsSingleton.getDisaplaybleMessage(dynamicLinkInterface.context, messageKey, dynamicLinkInterface.context.getString(R.string.app_default_group_id));

            if(displayableText != null) {
                Map whiteSpace = (Map) response.get(StringDecoder.split("", 97));
                // Dynamic values are read from a nested map in the response. If that map is
                // missing, null is passed, so the text is filled without those values.
                displayableText = AssetsSingleton.getDynamicMessageText(displayableText, whiteSpace == null ? null : whiteSpace.get(StringDecoder.split("", 6)));
            }
        } else {
            displayableText = "";
        }

        // Status 1 returns from one of the two handlers, so it never reaches the script call or
        // the save step below.
        if(statusCode == 1){
            if(messageKey != null) {
                // Known message keys are handled as a result; any other key falls back
                if(StringDecoder.split("", 136).equalsIgnoreCase(messageKey)
                        || StringDecoder.split("", 5).equalsIgnoreCase(messageKey)
                        || StringDecoder.split("", 6).equalsIgnoreCase(messageKey)
                        || StringDecoder.split("", 6).equalsIgnoreCase(messageKey)) {
                    DynamicLinkJavaScriptInterface.handleResult(dynamicLinkInterface, dynamicLinkInterface.context, displayableText);
                    return;
                }
            }
            // Reached for status 1 when the key is null or matches none of the known keys.
            DynamicLinkJavaScriptInterface.handleFallback(dynamicLinkInterface, dynamicLinkInterface.context, displayableText);
            return;
        } else {
            // In SDK mode only, statuses 0 and 4 also send a session extend event. Every non-1
            // status still sends its script afterwards.
            if(OnDotAppUtils.isSDKMode()){
                switch(statusCode){
                    case 0:
                    case 4:
                        CardAppSessionHelper.getInstance().sendSessionExtendEvent();
                        break;
                    default:
                        break;
                }
            }
            DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.split("", 190));
            // The whole JSON response, not the displayable text, is handed to the callback.
            dynamicLinkInterface.executeScript(DynamicLinkJavaScriptInterface.buildScript(dynamicLinkInterface, callbackName, data, showError));
        }

        // A failed save is only logged, so the page has already received its script and no
        // exception escapes onResponse.
        try {
            DynamicLinkJavaScriptInterface.saveResponse(dynamicLinkInterface, callbackName, data);
        } catch (IOException e) {
            MCSLogger logger = new MCSLogger();
            logger.error(StringDecoder.split("", 935), e.getMessage());
        }
    }

}
