package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.beltera.mcs.R;
import com.beltera.mcs.api.connector.CbesConnector;
import com.beltera.mcs.api.connector.ConnectorId;
import com.beltera.mcs.api.connector.ConnectorRequestModel;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.dynamicworkflow.data.utils.JsonUtils;
import com.beltera.mcs.interfaces.CardHubWebResponseListener;
import com.beltera.mcs.push.actions.ActionablePushLocationSearchTask;
import com.beltera.mcs.sdk.internal.CardAppSessionHelper;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.BaseActivity;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The native bridge of the card hub's web app: the page calls the methods marked
 * JavascriptInterface under the name NAME, and the native side answers by running the page's
 * functions (the scripts built here) in its web view. The page's calls reach the screen that
 * shows it through its response listener; its API calls go to the card server.
 */
public class DynamicLinkJavaScriptInterface {

    public static final String NAME = "NativeBridge";

    /** The events of the app's life that the page hears of through onNativeEvent. */
    public enum NativeEvents {
        APP_ACTIVE("appActive"), APP_INACTIVE("appInactive");

        private final String value;

        NativeEvents(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    final Context context;
    private final WebView webView;
    private CardHubWebResponseListener responseListener;

    public DynamicLinkJavaScriptInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void setResponseListener(CardHubWebResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /** Runs a script in the page, on the main thread. */
    public void executeScript(String script) {
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script, null));
    }

    public String nativeComponentResponse(String encodedResponse) {
        return "nativeComponentResponse(" + JSONObject.quote(encodedResponse) + ")";
    }

    public String onNativeEvent(String event) {
        return "onNativeEvent(" + JSONObject.quote(event) + ")";
    }

    public String getDeviceBackPress() {
        return "onDeviceBackPress()";
    }

    /** Hands the page the navigation data of a dynamic link that opens a page of the web app. */
    public void getWebViewNavigationData(String postParams) {
        executeScript("webViewNavigationData(" + JSONObject.quote(postParams) + ")");
    }

    static String buildScript(DynamicLinkJavaScriptInterface bridge, String callbackName, String data, boolean showError) {
        return callbackName + "(" + data + "," + showError + ")";
    }

    static String buildLocationQuery(DynamicLinkJavaScriptInterface bridge, String value) {
        return "locationResult(" + value + ")";
    }

    static String formatResultValue(DynamicLinkJavaScriptInterface bridge, String value) {
        return JSONObject.quote(value);
    }

    /** The displayable text of a message key, as the page's script takes it. */
    static String translateKey(DynamicLinkJavaScriptInterface bridge, String key) {
        return formatResultValue(bridge, AssetsSingleton.getSharedInstance().getDisaplaybleMessage(bridge.context, key, key));
    }

    static int getStatusCode(DynamicLinkJavaScriptInterface bridge, Map<String, Object> response) {
        return BaseActivity.getStatusCode(response);
    }

    /** The reply's message code; null when it has none. */
    static String getMessageKey(DynamicLinkJavaScriptInterface bridge, Map<String, Object> response) {
        Object key = BaseActivity.getResponseStatus(response).get(CbesApiConstants.CBES_MESSAGE_CODE);
        return key == null || key.toString().isEmpty() ? null : key.toString();
    }

    /** The session has ended for a reason the user is told. */
    static void handleResult(DynamicLinkJavaScriptInterface bridge, Context context, String message) {
        OnDotDialogUtils.showMessageDialog(context, context.getString(R.string.app_appName_value), message);
    }

    /** The session has ended otherwise: the host hears of it. */
    static void handleFallback(DynamicLinkJavaScriptInterface bridge, Context context, String message) {
        CardAppSessionHelper.getInstance().sendSessionExpiredEvent();
    }

    /** Keeps the page's last answer of a callback in the cache folder. */
    static void saveResponse(DynamicLinkJavaScriptInterface bridge, String callbackName, String data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(bridge.context.getCacheDir(), callbackName + ".json"))) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- what the page calls ----

    /** Sends an API request of the page to the card server; the answer goes to the page's callback. */
    @JavascriptInterface
    public void callApi(String apiId, String jsonData, String callbackName, boolean showError) {
        ConnectorRequestModel model = new ConnectorRequestModel();
        model.setConnectorId(ConnectorId.SERVER);
        model.setData(JsonUtils.toMap(jsonData));
        model.setApiId(apiId);
        model.setCallBackId(callbackName);
        CbesConnector.getSharedInstance().performRequest(model, null, context, null,
                new DynamicLinkScriptCallback(this, callbackName, showError));
    }

    @JavascriptInterface
    public void getLocation() {
        new ActionablePushLocationSearchTask(context, new DynamicLinkLocationCallback(this)).initLocationRegister();
    }

    @JavascriptInterface
    public void cardhubLoaded(String jsonData) {
        if (responseListener != null) responseListener.cardhubLoaded(JsonUtils.toMap(jsonData));
    }

    @JavascriptInterface
    public void nativeComponent(String encodedComponent) {
        if (responseListener != null) responseListener.nativeComponent(encodedComponent);
    }

    @JavascriptInterface
    public void hideProgress(boolean visibility) {
        if (responseListener != null) responseListener.onHideProgress(visibility);
    }

    @JavascriptInterface
    public void makeCall(String phoneNumber) {
        if (responseListener != null) responseListener.onMakeCall(phoneNumber);
    }

    @JavascriptInterface
    public void closePage(boolean pageRedirection) {
        if (responseListener != null) responseListener.onPageClose(pageRedirection);
    }

    @JavascriptInterface
    public void backPress() {
        if (responseListener != null) responseListener.onBackPress();
    }

    @JavascriptInterface
    public void navigateToSDKHome() {
        if (responseListener != null) responseListener.navigateToSDKHome();
    }

    @JavascriptInterface
    public void launchVDCFlow(String cardReferenceId) {
        if (responseListener != null) responseListener.launchVDCFlow(cardReferenceId);
    }

    @JavascriptInterface
    public void registerSMSReceiver() {
        if (responseListener != null) responseListener.registerSMSReceiverForWebApp();
    }

    @JavascriptInterface
    public void apiError(String apiName) {
        if (responseListener != null) responseListener.onApiError(apiName);
    }

    @JavascriptInterface
    public void showContactUs() {
        if (responseListener != null) responseListener.onShowContactUs();
    }
}
