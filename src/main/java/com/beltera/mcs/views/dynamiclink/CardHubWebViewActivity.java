/*
 * Hosts the application-wide card hub WebView inside this screen and bridges the web app to native
 * features. buildUserInterface reads the title bar and dynamic link extras, then attaches the
 * shared view on the UI thread and registers this activity as its client callback and response
 * listener; onDestroy removes both again. The page asks for native work through the
 * CardHubWebResponseListener callbacks, and native results (camera image, scanned card number,
 * OTP) go back to it as scripts through the view's JavaScript interface. Lifecycle callbacks tell
 * the page when the app becomes active or inactive, and skipNextResume suppresses one active
 * notice after a native result. Windows opened by page script get their own pop-up WebView, which
 * hides the shared view until it is closed.
 */
package com.beltera.mcs.views.dynamiclink;

import androidx.webkit.WebSettingsCompat;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.webkit.WebViewFeature;

import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.api.WorkFlowApiClientHandler;
import com.beltera.mcs.assets.AssetsInstanceImpl;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowInteractor;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowUpdateListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkFlowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.CardHubWebResponseListener;
import com.beltera.mcs.model.DigitalCardInfo;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OptimiseImage;
import com.beltera.mcs.utils.PushProvisioningHelper;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.UserRegistrationActivity;
import com.beltera.mcs.views.WebViewActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.dynamiclink.uicomponent.CardHubWebView;
import com.beltera.mcs.views.dynamiclink.uicomponent.CardHubWebViewClientCallback;
import com.beltera.mcs.views.dynamiclink.uicomponent.DynamicLinkWebViewLaunchListener;
import com.beltera.mcs.views.scancard.ScanCardManager;
import com.beltera.mcs.views.scancard.ScannedCardDetails;
import com.beltera.mcs.views.viewdigitalcard.ViewDigitalCardActivity;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Map;

public class CardHubWebViewActivity extends BaseActivity implements CardHubWebResponseListener {

    public static final String CAMERA = "";

    public static final String CARD_SCANNER = "";

    public static final String FEATURE_NAVIGATION = "";

    public static final String NATIVE_BACK_TO_FRONT_SCREEN = "";

    public static final String OTP_AUTO_FILL = "";
    /**
     * Pop-up WebView created for a page's window-open request; null when no pop-up is showing,
     * which onBackPressed uses to decide whether back closes a pop-up.
     */
    private WebView webView;
    /**
     * Read from the launch intent and handed back to the caller in every result intent built by
     * setActivityResultData.
     */
    private DynamicLink dynamicLink;
    private LinearLayout progressLayout;
    private TextView errorText;
    private String titleBarTitle;

    private String titleBarRightLinkText;
    /**
     * When this contains a particular marker, back finishes the screen directly instead of letting
     * the page handle it.
     */
    private String backPressUrl;
    /**
     * Defaults to false; when false no title bar is set and userContainer loses its padding.
     */
    private boolean showTitleBar;
    /**
     * Parent layout that receives pop-up web views, stacked beside the card hub container.
     */
    private LinearLayout userContainer;
    private ScanCardManager scanCardManager;
    /**
     * Holds the shared card hub WebView; hidden while a pop-up is on screen.
     */
    private LinearLayout cardHubWebViewContainer;
    /**
     * Card being provisioned, kept so its fields can be put into the registration intent.
     */
    private OndotCard ondotCard;
    /**
     * Created lazily when provisioning starts; the provisioning result only requests a default
     * card if it exists.
     */
    private PushProvisioningHelper pushProvisioningHelper;


    /**
     * Sets up a pop-up window's WebView: script, DOM storage and multiple windows are enabled so
     * the pop-up can itself open windows, cache is preferred over network, and a plain
     * WebViewClient keeps navigation inside the view rather than handing links to another app.
     */
    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings = webView.getSettings();
        webSettings.setSupportMultipleWindows(true);
        webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.clearHistory(); // Clear History
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new WebViewClient());

        // Match the web content's dark setting to the device theme
        if (WebViewFeature.isFeatureSupported(StringDecoder.split("", 3))) {
            // The values 2 and 0 are the library's force-dark on and off values, so the pop-up
            // follows the device theme at the moment it is configured.
            if (DeviceUtils.isDarkModeEnabled(this)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), 2);
            } else WebSettingsCompat.setForceDark(webView.getSettings(), 0);
        }
    }

    /**
     * A null or empty reference is ignored, so no workflow or loading dialog starts.
     */
    @Override
    public void launchVDCFlow(String cardReferenceId) {
        if (!TextUtils.isEmpty(cardReferenceId)){
            startDigitalCardWorkFlow(cardReferenceId);
        }
    }

    /**
     * Installed on the shared WebView in attachWebViewToLayout and cleared in detachWebView, so
     * the view only reports to the activity that currently shows it.
     */
    private final CardHubWebViewClientCallback webViewClientCallback = new CardHubWebViewClientCallback() {
        @Override
        public void onNewChromeWindowOpen(Message message) {
            // The message carries the WebViewTransport that must receive the new window's view.
            handleCreateWebWindowRequest(message);
        }

        @Override
        public void onSslError() {
            // Only hides the spinner; the error text stays hidden, so back is still offered to the
            // page.
            progressLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            // Showing the error text also changes back handling: onBackPressed then finishes the
            // screen at once. A fallback page is then loaded into the shared view and into any
            // open pop-up.
            progressLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            if (MCSApplicationInitializer.getInstance().getWebAppFeatureWebView() != null) {
                MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().loadUrl(StringDecoder.split("", 6));
            }
            if (getPopupWebView() != null) {
                getPopupWebView().loadUrl(StringDecoder.split("", 915));
            }
        }

        @Override
        public void onPageStarted() {
        }

        @Override
        public void onPageLoadFinished(int viewVisibility) {
        }

        @Override
        public void hideKeyBoard(View webView) {
            hideKeyBoardSafely(webView, true);
        }

    };
    /**
     * Filled from the provisioning result and passed to requestDefaultCard.
     */
    String selectedCardData = "";

    /**
     * Title bar right link; the result is set before finishing so the caller receives the dynamic
     * link.
     */
    private void onCloseClicked(View v) {
        setActivityResultData();
        finish();
    }

    public static void hideKeyBoardSafely(View view, boolean webView) {
        hideOrShowKeyBoard(view, webView);
    }

    /**
     * Lazily created and reused, so permission and activity results reach the same manager that
     * launched the scan.
     */
    private ScanCardManager getScanCardManager(Activity activity) {
        if (scanCardManager == null) {
            scanCardManager = new ScanCardManager(activity);
        }
        return scanCardManager;
    }

    /**
     * The listener is created per instance so cleanUpObject can compare by identity and only clear
     * the one this instance registered.
     */
    public CardHubWebViewActivity() {
        dynamicLinkWebViewLaunchListener = dynamicLink -> CardHubWebViewActivity.this.sendWebViewNavigationData(dynamicLink);
    }

    /**
     * Static forwarders like this let callers holding the activity reach inherited and private
     * helpers.
     */
    public static void sendEmailSafely(CardHubWebViewActivity cardHubWebViewActivity, String[] emails, String[] cc, String subject, String body) {
        cardHubWebViewActivity.openEmail(emails, cc, subject, body);
    }

    public static void launchWebViewActivitySafely(CardHubWebViewActivity cardHubWebViewActivity, String plUrl, String postParams, boolean mAppTermsAndConditions) {
        cardHubWebViewActivity.launchWebViewActivity(plUrl, postParams, mAppTermsAndConditions);
    }

    public static void openLinkInUrlSafely(CardHubWebViewActivity cardHubWebViewActivity, String url) {
        cardHubWebViewActivity.openLinkInUrl(url);
    }

    /**
     * Opens a separate WebViewActivity with the URL, post parameters and terms flag as extras.
     */
    private void launchWebViewActivity(String plUrl, String postParams, boolean mAppTermsAndConditions) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(StringDecoder.split("", 2223), plUrl);
        intent.putExtra(StringDecoder.split("", -12), postParams);
        intent.putExtra(StringDecoder.split("", 15), mAppTermsAndConditions);
        startActivity(intent);
    }

    /**
     * A null bitmap sends nothing. The image is JPEG-compressed at quality 80 and Base64-encoded
     * with NO_WRAP, so the string has no line breaks when placed in a script, then keyed by the
     * camera component id before sending.
     */
    private void sendImageBase64Response(Bitmap bitmap) {
        if (bitmap == null) return;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        byte[] imageInBuffer = stream.toByteArray();
        String encodedBase64 = Base64.encodeToString(imageInBuffer, Base64.NO_WRAP);
        sendBackNativeComponentResponse(DynamicLinkManager.getInstance().getUpdatedValue(OnDotAppUtils.getCameraComponentId(), StringDecryptor.equals(84, ""), encodedBase64));
    }

    private void sendScannedCardResponse(ScannedCardDetails scannedCardDetails) {
        // Returning from the scanner must not re-register the SMS receiver or fire the app-active
        // event, so the next onPostResume is skipped.
        skipNextResume = true;
        sendBackNativeComponentResponse(DynamicLinkManager.getInstance().getUpdatedValue(OnDotAppUtils.getCameraComponentId(), StringDecoder.split("", -8), scannedCardDetails.getCrdNo()));
    }

    /**
     * The value is encoded by DynamicLinkManager and wrapped in a nativeComponentResponse script
     * on the shared view; when the view has no JavaScript interface nothing is sent.
     */
    public void sendBackNativeComponentResponse(String encodedString) {
        DynamicLinkJavaScriptInterface javaScriptInterface =
                ((CardHubWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).getJavaScriptInterface();
        if (javaScriptInterface != null)
            javaScriptInterface.executeScript(javaScriptInterface.nativeComponentResponse(DynamicLinkManager.getInstance().getEncodedObject(encodedString, false)));
    }

    protected DynamicLinkWebViewLaunchListener dynamicLinkWebViewLaunchListener;

    /**
     * The shared WebView outlives this activity, so its callbacks are cleared to stop it calling
     * into a destroyed screen, and it is removed from the container so the next screen can
     * re-parent it.
     */
    private void detachWebView() {
        WebView webView = MCSApplicationInitializer.getInstance().getWebAppFeatureWebView();
        ((CardHubWebView) webView).setWebViewClientCallBack(null);
        ((CardHubWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).setWebViewResponseListener(null);
        cardHubWebViewContainer.removeAllViews();
    }

    private void setActivityResultData() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.split("", 6), dynamicLink);
        setResult(RESULT_OK, intent);
    }

    /**
     * Does nothing before the layout is inflated. The view is detached from any earlier parent
     * first, because a View with a parent cannot be added to another group; the -1, -1 params make
     * it fill the container in both directions.
     */
    private void attachWebViewToLayout() {
        if (cardHubWebViewContainer == null) {
            return;
        }
        cardHubWebViewContainer.removeAllViews();
        cardHubWebViewContainer.setVisibility(View.VISIBLE);
        CardHubWebView webView = (CardHubWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView();
        webView.setWebViewClientCallBack(webViewClientCallback);
        ((CardHubWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).setWebViewResponseListener(this);
        MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().clearHistory();

        View contentView = MCSApplicationInitializer.getInstance().getWebAppFeatureWebView();
        if (contentView != null && contentView.getParent() != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            parent.removeView(contentView);
        }
        cardHubWebViewContainer.addView(contentView, new LinearLayout.LayoutParams(-1, -1));
    }

    /**
     * Left empty; back handling lives in onBackPressed.
     */
    @Override
    public void onBackPress() {
    }

    private WebView getPopupWebView() {
        return webView;
    }

    /**
     * Undoes handleCreateWebWindowRequest; clearing the field makes the next back press go to the
     * page again.
     */
    private void removePopupWebView() {
        userContainer.removeView(webView);
        cardHubWebViewContainer.setVisibility(View.VISIBLE);
        MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().setVisibility(View.VISIBLE);
        webView = null;
    }

    /**
     * Static entry point used from the pop-up's WebChromeClient when page script closes the
     * window.
     */
    private static void closePopupWebView(CardHubWebViewActivity cardHubWebViewActivity) {
        cardHubWebViewActivity.removePopupWebView();
    }


    /**
     * Only a WebViewTransport payload is handled; other payloads leave the message untouched. The
     * new view is handed to the transport before sendToTarget, as the platform needs a view in
     * place when the message is delivered so it can load the new window into it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void handleCreateWebWindowRequest(Message message) {
        if (message == null) return;
        Object webViewTransport = message.obj;
        if (webViewTransport instanceof WebView.WebViewTransport) {
            webView = new WebView(this);
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            configureWebView(webView);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    super.onCloseWindow(window);
                    closePopupWebView(CardHubWebViewActivity.this);
                }
            });
            userContainer.addView(webView);
            cardHubWebViewContainer.setVisibility(View.GONE);
            MCSApplicationInitializer.getInstance().getWebAppFeatureWebView().setVisibility(View.GONE);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) webViewTransport;
            transport.setWebView(webView);
            message.sendToTarget();
        }
    }

    /**
     * Called through the listener registered with DynamicLinkManager. Missing or empty post data
     * is ignored; otherwise cardHubLoading is set so cardhubLoaded can dismiss the dialog, and the
     * dialog is posted to the main looper so it appears on the UI thread whatever thread calls
     * this.
     */
    private void sendWebViewNavigationData(DynamicLink dynamicLink) {
        byte[] postData = dynamicLink.getPostParams();
        if (postData != null && postData.length > 0) {
            String postParams = new String(postData);
            if (!TextUtils.isEmpty(postParams)) {
                cardHubLoading = true;
                new Handler(Looper.getMainLooper()).post(() -> {
                    CardHubWebViewActivity.this.showLoadingIndicator();
                });
                ((CardHubWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).getJavaScriptInterface().getWebViewNavigationData(postParams);
            }
        }
    }

    /**
     * Picks one of two payloads depending on the app_ocr_enabled resource, wraps it between a
     * fixed prefix and suffix, merges the result into the route for the given API through
     * DynamicLinkManager, logs it and returns it.
     */
    public String getCardScannerEligibility(String scanCardeligibilityAPI, String route) {
        String postData = "";

        if (getResources().getBoolean(com.beltera.mcs.R.bool.app_ocr_enabled)) {
            postData = StringDecryptor.equals(152, "");
        } else {
            postData = StringDecryptor.equals(100, "");
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecryptor.equals(-83, ""));
        stringBuilder.append(postData);
        String updatedRoute = DynamicLinkManager.getInstance().getUpdatedValuePostData(route, scanCardeligibilityAPI, stringBuilder.append(StringDecryptor.equals(4, "")).toString());
        StringBuilder logs = new StringBuilder();
        DynamicLinkLogger.printDynamicLinkLogs(logs.append(StringDecryptor.equals(26, "")).append(updatedRoute).toString());
        return updatedRoute;
    }

    /**
     * Private wrappers from here on are the targets of the main-thread posts in the listener
     * callbacks below.
     */
    private void placeCall(String mPhoneNumber) {
        makeCall(mPhoneNumber);
    }

    private void showContactUsPage() {
        showContactUs(true);
    }

    private void hideProgressLayout() {
        progressLayout.setVisibility(View.GONE);
    }

    private void registerSmsReceiverSafely() {
        registerSMSReceiver();
    }

    private void showLoadingIndicator() {
        showLoadingDialog(this, getString(com.beltera.mcs.R.string.app_dialog_loading_processing), false);
    }

    private void hideLoadingIndicator() {
        dismissLoadingDialog();
    }

    private void attachWebViewContent() {
        attachWebViewToLayout();
    }

    /**
     * Set after a native result so that exactly one following onPostResume is skipped;
     * onPostResume resets it.
     */
    boolean skipNextResume;

    /**
     * Builds the screen from intent extras. Each extra is read only when present, so missing ones
     * keep the field defaults. The layout's own WebView is hidden because the shared view is shown
     * in cardHubWebViewContainer instead, and attaching is posted through runOnUiThread after
     * progressLayout is found.
     */
    @Override
    public void buildUserInterface() {
        View contentView = ((LayoutInflater) getSystemService(StringDecryptor.equals(-46, ""))).inflate(com.beltera.mcs.R.layout.dynamic_link_detail_webview, null);
        setMainContent(contentView);
        userContainer = contentView.findViewById(com.beltera.mcs.R.id.user_container);
        errorText = findViewById(com.beltera.mcs.R.id.error_text);
        errorText.setVisibility(View.GONE);
        contentView.findViewById(com.beltera.mcs.R.id.dynamic_link_detail_webView).setVisibility(View.GONE);
        cardHubWebViewContainer = contentView.findViewById(com.beltera.mcs.R.id.layout_cardhub_webview);
        Intent intent = getIntent();
        if (intent.hasExtra(StringDecryptor.equals(555, ""))) {
            titleBarTitle = getIntent().getExtras().getString(StringDecryptor.equals(91, ""), null);
        }
        if (getIntent().hasExtra(StringDecryptor.equals(455, ""))) {
            backPressUrl = getIntent().getExtras().getString(StringDecryptor.equals(-44, ""), null);
        }
        if (getIntent().hasExtra(StringDecryptor.equals(6, ""))) {
            showTitleBar = getIntent().getExtras().getBoolean(StringDecryptor.equals(144, ""), false);
        }
        if (getIntent().hasExtra(StringDecryptor.equals(819, ""))) {
            titleBarRightLinkText = getIntent().getExtras().getString(StringDecryptor.equals(3, ""), getString(com.beltera.mcs.R.string.app_global_close_text));
        }
        if (getIntent().hasExtra(StringDecryptor.equals(8, ""))) {
            dynamicLink = (DynamicLink) getIntent().getSerializableExtra(StringDecryptor.equals(-18, ""));
        }
        if (showTitleBar) {
            setTitleBar(true, false, false, titleBarTitle);
            mTitleBarRightLink = findViewById(com.beltera.mcs.R.id.titlebar_right_link);

            mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // A null or empty link text falls back to the close text, both for display and for the
            // accessibility description.
            if (!(titleBarRightLinkText == null || titleBarRightLinkText.isEmpty())) {
                mTitleBarRightLink.setText(titleBarRightLinkText);
                mTitleBarRightLink.setContentDescription(titleBarRightLinkText);
            } else {

                mTitleBarRightLink.setText(getString(com.beltera.mcs.R.string.app_global_close_text));
                mTitleBarRightLink.setContentDescription(getString(com.beltera.mcs.R.string.app_global_close_text));
            }
            mTitleBarRightLink.setVisibility(View.VISIBLE);
            mTitleBarRightLink.setOnClickListener(v -> onCloseClicked(v));
        } else {
            userContainer.setPaddingRelative(0, 0, 0, 0);
        }
        progressLayout = findViewById(com.beltera.mcs.R.id.progress_layout);

        runOnUiThread(() -> {
            attachWebViewContent();
        });
    }


    /**
     * Dispatches on request code. Code 200 is the provisioning screen started from the push
     * provisioning callback: any result finishes this screen with the dynamic link, and a
     * successful one also requests the selected card as default. Camera captures with an empty
     * file path are ignored.
     */
    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 200) {
            super.onReceiveActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && null != data) {
                selectedCardData = data.getStringExtra(StringDecryptor.equals(86, ""));
                if (pushProvisioningHelper != null) {
                    pushProvisioningHelper.requestDefaultCard(selectedCardData, null, this);
                }
            }
            setActivityResultData();
            finish();
        } else if (requestCode == NativeComponentLauncher.CAMERA_CAPTURE) {
            String filePath = OnDotAppUtils.getImageFile();
            if (TextUtils.isEmpty(filePath)) return;
            // OptimiseImage processes the captured file and hands the bitmap to
            // sendImageBase64Response, which skips a null bitmap.
            new OptimiseImage(this, bitmap -> sendImageBase64Response(bitmap)).execute(filePath);
        } else if (getScanCardManager(this).isScanCardActivityRequestCode(requestCode)) {
            getScanCardManager(this).handleOnActivityResult(requestCode, data, scannedCardDetails -> sendScannedCardResponse(scannedCardDetails));
        } else if (requestCode == 2/*SMS*/ && resultCode == RESULT_OK) {
            skipNextResume = true;
            String message = data.getStringExtra(StringDecryptor.equals(235, ""));
            updateOTP(parseOTP(message));
        }
    }

    /**
     * Sends the OTP through the same native response path as camera and scan results.
     */
    @Override
    public void updateOTP(String mOTP) {
        sendBackNativeComponentResponse(DynamicLinkManager.getInstance().getUpdatedValue(StringDecryptor.equals(4, ""), StringDecryptor.equals(3, ""), mOTP));
    }

    /**
     * For contacts and camera codes, a denial or an empty result shows the settings dialog once
     * for each permission denied without a rationale. Empty arrays make the loop do nothing, so a
     * cancelled request shows no dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == NativeComponentLauncher.READ_CONTACTS) {
            if (permissions.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    // Denied with "never ask again": direct the user to the app settings
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permission)) {
                        OnDotDialogUtils.showPermissionSettingDialog(this,
                        getString(com.beltera.mcs.R.string.contact_permission_denied_always_title), getResources().getString(com.beltera.mcs.R.string.contact_permission_denied_always));
                    }
                }
            }
        }

        if (requestCode == NativeComponentLauncher.CAMERA_CAPTURE) {
            //Camera Gallery Permission
            if (permissions.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //Permission is denied
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    // Denied with "never ask again": direct the user to the app settings
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permission)) {
                        OnDotDialogUtils.showPermissionSettingDialog(this, getString(com.beltera.mcs.R.string.camera_permission_denied_always_title), getResources().getString(com.beltera.mcs.R.string.camera_permission_denied_always));
                    }
                }

            }
        } else {
            // Every code other than CAMERA_CAPTURE, READ_CONTACTS included, is also passed to the
            // scan card manager.
            getScanCardManager(this).handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The shared listener is cleared only if it is still this instance's, so a newer screen that
     * registered its own listener keeps it.
     */
    @Override
    public void cleanUpObject() {
        super.cleanUpObject();
        if (DynamicLinkManager.getInstance().getDynamicLinkWebViewLaunchListener() == dynamicLinkWebViewLaunchListener) {
            DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registers the listener built in the constructor so DynamicLinkManager can route
        // navigation data here.
        DynamicLinkManager.getInstance().setDynamicLinkWebViewLaunchListener(dynamicLinkWebViewLaunchListener);
    }

    @Override
    public void onDestroy() {
        // Detaches the shared view before the base class tears down the activity.
        detachWebView();
        super.onDestroy();
    }

    /**
     * Unless a native result asked to skip this resume, re-registers the SMS receiver and tells
     * the page the app is active again.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (skipNextResume) {
            skipNextResume = false;
        } else {
            registerSMSReceiverForWebApp();
            DynamicLinkJavaScriptInterface javaScriptInterface =
                    ((CardHubWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).getJavaScriptInterface();
            if (javaScriptInterface != null)
                javaScriptInterface.executeScript(javaScriptInterface.onNativeEvent(DynamicLinkJavaScriptInterface.NativeEvents.APP_ACTIVE.getValue()));
        }
    }

    /**
     * True only between sendWebViewNavigationData showing the loading dialog and the page
     * reporting that it has loaded.
     */
    boolean cardHubLoading = false;

    /**
     * Hides the dialog only if sendWebViewNavigationData showed it; resetting the flag makes later
     * loaded reports do nothing.
     */
    @Override
    public void cardhubLoaded(Map data) {
        if (cardHubLoading) {
            cardHubLoading = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                CardHubWebViewActivity.this.hideLoadingIndicator();
            });
        }

    }

    /**
     * Pairs with the active notice in onPostResume so the page learns the app went to the
     * background.
     */
    @Override
    public void onStop() {
        super.onStop();
        DynamicLinkJavaScriptInterface javaScriptInterface =
                ((CardHubWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).getJavaScriptInterface();
        if (javaScriptInterface != null)
            javaScriptInterface.executeScript(javaScriptInterface.onNativeEvent(DynamicLinkJavaScriptInterface.NativeEvents.APP_INACTIVE.getValue()));
    }

    @Override
    public void registerSMSReceiverForWebApp() {
        new Handler(Looper.getMainLooper()).post(() -> {
            CardHubWebViewActivity.this.registerSmsReceiverSafely();
        });
    }

    @Override
    public void requestData() {
    }

    /**
     * Hides the spinner on the main thread whatever the popUp flag says.
     */
    @Override
    public void onHideProgress(boolean popUp) {
        new Handler(Looper.getMainLooper()).post(() -> {
            CardHubWebViewActivity.this.hideProgressLayout();
        });
    }

    @Override
    public void onShowContactUs() {
        new Handler(Looper.getMainLooper()).post(() -> {
            CardHubWebViewActivity.this.showContactUsPage();
        });
    }

    @Override
    public void onMakeCall(String mPhoneNumber) {
        new Handler(Looper.getMainLooper()).post(() -> {
            CardHubWebViewActivity.this.placeCall(mPhoneNumber);
        });

    }

    @Override
    public void onApiError(String message) {
    }

    /**
     * Creates the provisioning helper on first use, keeps the card and starts the registration
     * screen in the in-app provisioning state with the card's fields; request code 200 routes its
     * result to the matching branch in onReceiveActivityResult.
     */
    @Override
    public void startGooglePayPushProvisioningState(OndotCard card) {

        if (pushProvisioningHelper == null) pushProvisioningHelper = new PushProvisioningHelper(this);

        ondotCard = card;

        Intent intent = new Intent(this, UserRegistrationActivity.class);
        intent.putExtra(StringDecryptor.equals(5, ""), UserRegistrationActivity.RegistrationState.IN_APP_PROVISION);

        intent.putExtra(StringDecryptor.equals(73, ""), ondotCard.getcardId());
        intent.putExtra(StringDecryptor.equals(38, ""), ondotCard.getCrdNo());
        intent.putExtra(StringDecryptor.equals(875, ""), ondotCard.getPno());
        intent.putExtra(StringDecryptor.equals(4, ""), ondotCard.getcardType());
        intent.putExtra(StringDecryptor.equals(141, ""), ondotCard.getcardUserName());
        intent.putExtra(StringDecryptor.equals(2365, ""), ondotCard.getCardGroupId());
        getStartActivityForResultWrapper().launch(intent, 200, this);
    }

    /**
     * The result is always set, but the screen closes only when redirection is requested and a
     * current activity exists; otherwise it stays open with the result ready.
     */
    @Override
    public void onPageClose(boolean pageRedirection) {
        hideKeyBoard();
        setActivityResultData();
        if (pageRedirection && MCSApplicationInstance.getCurrentActivity() != null) {
            setActivityResultData();
            finish();
        }
    }

    /**
     * Results of the launched component come back through onReceiveActivityResult and
     * onRequestPermissionsResult.
     */
    @Override
    public void nativeComponent(String encodedString) {
        NativeComponentLauncher.getInstance().showNativeComponent(this, encodedString, new NativeEventListener(this));
    }

    /**
     * Does nothing outside SDK mode.
     */
    @Override
    public void navigateToSDKHome() {
        if (OnDotAppUtils.isSDKMode()) {
            validateHomeButtonClicked();
        }
    }

    /**
     * Any running workflow is cleared first because WorkFlowInteractor holds one shared instance.
     * An unknown reference yields no card, so nothing starts and no dialog shows. Otherwise the
     * card's fields fill DigitalCardInfo with the current time as its visible timestamp, the
     * workflow is configured with the deployment tokens and ViewDigitalCardActivity as result
     * page, getNextState(null) starts it, and the loading dialog is shown.
     */
    private void startDigitalCardWorkFlow(String cardReferenceId) {
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }
        OndotCard card = DynamicLinkPageDataUtils.getOndotCard(cardReferenceId);
        if (null != card) {
            DigitalCardInfo digitalCardInfo = new DigitalCardInfo(null, card.getcardId(), "", "", "", "");

            digitalCardInfo.setShowDigitalCardInfo(true);

            digitalCardInfo.setVisibleTimeStamp(new Date().getTime());

            digitalCardInfo.setCardType(card.getcardType());

            digitalCardInfo.setGroupId(card.getCardGroupId());

            digitalCardInfo.setUserName(card.getcardUserName());

            digitalCardInfo.setCardBinId(card.getCardBinId());

            digitalCardInfo.setCardStateCommonCode(card.getCardStateCommonCode());

            WorkFlowConfig workFlowConfig = WorkFlowConfig.builder(this).moduleId(StringDecryptor.equals(533, "")).opId(StringDecryptor.equals(-42, "")).groupId(getString(com.beltera.mcs.R.string.app_default_group_id))
            .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                    .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                    .resultPage(ViewDigitalCardActivity.class)
                    .cardReferenceId(cardReferenceId).digitalCardInfo(digitalCardInfo)
                    .build();

            WorkFlowInteractor.init(getApplication(), CardHubWebViewActivity.this,

                    workFlowConfig, new WorkFlowApiClientHandler(CardHubWebViewActivity.this, MCSApiHandler.getSharedInstance()),
                    new AssetsInstanceImpl(CardHubWebViewActivity.this, AssetsSingleton.getSharedInstance()), new WorkFlowUpdateListener() {
                @Override
                public void onResponse(Map<String, Object> jsonData) {

                }

                @Override
                public void onError(McsApiResponse<?> responseBean) {
                    dismissLoadingDialog();
                }

                @Override
                public void progressedToNextState(String state) {
                    // The dialog stays up for one specific state and is dismissed on any other
                    // state or on an error.
                    if (!StringDecryptor.equals(3, "").equalsIgnoreCase(state)) {
                        dismissLoadingDialog();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    dismissLoadingDialog();
                }
            }).getNextState(null);

            showLoadingDialog(this);
        }
    }

    /**
     * Checked in order: error shown or backPressUrl marker finishes with the result; an open
     * pop-up is closed; otherwise the page gets a device back-press script and decides itself;
     * without a script interface the screen finishes.
     */
    @Override
    public void onBackPressed() {

        if (errorText.getVisibility() != View.VISIBLE) {
            if (backPressUrl != null && backPressUrl.contains(StringDecryptor.equals(133, ""))) {
                setActivityResultData();
                super.onBackPressed();
                return;
            }

            DynamicLinkJavaScriptInterface javaScriptInterface =
                    ((CardHubWebView) MCSApplicationInitializer.getInstance().getWebAppFeatureWebView()).getJavaScriptInterface();
            if (webView != null) {
                removePopupWebView();
            } else if (javaScriptInterface != null)
                javaScriptInterface.executeScript(javaScriptInterface.getDeviceBackPress());
            else {
                setActivityResultData();
                super.onBackPressed();
            }
        } else {
            setActivityResultData();
            super.onBackPressed();
        }
    }
}
