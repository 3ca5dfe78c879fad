/*
 * An activity that shows one web page reached from a dynamic link and acts as the native side of
 * that page. buildUserInterface reads the title, URL, title-bar flag, close label, POST body and
 * DynamicLink from the intent, then either posts form data or loads the URL. The shared
 * WebViewClient hides the progress layout when a load finishes and shows the error text when a
 * load fails. When the page opens a new window, handleCreateWebWindowRequest shows a popup WebView
 * in its place until that window closes. The CardHubWebResponseListener callbacks post their UI
 * work to the main looper, and the back, close and page-close paths set a RESULT_OK intent
 * carrying the DynamicLink.
 */
package com.beltera.mcs.views.dynamiclink;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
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
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.DigitalCardInfo;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.OptimiseImage;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.WebViewActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.scancard.ICardDetailsDisplay;
import com.beltera.mcs.views.scancard.ScanCardManager;
import com.beltera.mcs.views.scancard.ScannedCardDetails;
import com.beltera.mcs.views.viewdigitalcard.ViewDigitalCardActivity;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Map;


public class DynamicLinkDetailWebView extends BaseActivity implements CardHubWebResponseListener {

    /**
     * Main page view, taken from the inflated layout in buildUserInterface. It is hidden while a
     * popup window is shown.
     */
    private WebView webView;
    private TextView errorText;
    private LinearLayout containerLayout;
    private LinearLayout webViewContainer;
    /**
     * Non-null only while a window opened by the page is on screen. handleCreateWebWindowRequest
     * sets it and hidePopupWebView clears it, and onBackPressed checks it to decide between
     * closing the popup and leaving the activity.
     */
    private WebView popupWebView;

    private LinearLayout progressLayout;
    private String pageTitle;
    private String pageUrl;
    private boolean showTitleBar;
    private DynamicLink dynamicLink;
    private String extraData;
    private String rightLinkText;
    /**
     * JSON object of string pairs from the intent. When it is non-empty and the URL lacks a
     * marker, the page is loaded by POST instead of GET.
     */
    private byte[] postBytes = null;
    /**
     * onReceivedError shows the error only while this is false. A GET load sets it to true, and a
     * POST load sets it only from one specific entry of the post data.
     */
    private boolean pageLoaded = false;
    private ScanCardManager scanCardManager;
    /**
     * One-shot skip flag for onPostResume. While true, the next resume only clears it and does not
     * register the SMS receiver. It starts true so the first resume after creation is skipped, and
     * it is set again after scan-card and request-code-2 results.
     */
    private boolean resumeReady = true;

    /**
     * configureWebView installs this client on both the main view and the popup, so its error
     * handling covers both. Exceptions from the superclass calls are swallowed, and URL overriding
     * then falls back to false, which lets the WebView load the URL itself.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                return super.shouldOverrideUrlLoading(view, request);
            } catch (WebViewException ignored) {
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                super.onPageStarted(view, url, favicon);
            } catch (WebViewException ignored) {
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // onPageFinished can fire for intermediate loads, so the spinner is hidden and the
            // title bar offered only when the view reports 100 percent progress.
            if (view.getProgress() == 100) {
                if (Integer.parseInt("0") == 0) {
                    progressLayout.setVisibility(View.GONE);
                }
                // This shows the title bar only when the showTitleBar extra was set; otherwise the
                // bar keeps its current visibility.
                setTitleBarVisible(DynamicLinkDetailWebView.this, true);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // With pageLoaded false, the error text is shown and both the main view and any popup
            // are navigated to fixed URLs. This happens for an offline start, and for a POST load
            // unless the post data marked the page loaded.
            if (!pageLoaded) {
                if (Integer.parseInt("0") == 0) {
                    progressLayout.setVisibility(View.GONE);
                }
                errorText.setVisibility(View.VISIBLE);
                if (webView != null) {
                    if (Integer.parseInt("0") == 0) {
                        webView.loadUrl(StringDecoder.split("", 209));
                    }
                }

                if (popupWebView != null) {
                    if (Integer.parseInt("0") == 0) {
                        popupWebView.loadUrl(StringDecoder.split("", 2067));
                    }
                }
            }
        }
    };

    /**
     * Returning true tells the WebView that the new window will be supplied through resultMsg. If
     * handling throws, false is returned and the window is refused.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            try {
                handleCreateWebWindowRequest(resultMsg);
                return true;
            } catch (WebViewException ignored) {
            }
            return false;
        }
    };

    @Override
    public void requestData() {
        // Do nothing
    }

    /**
     * Static entry point that the popup's chrome client calls when the page closes its window.
     */
    public static void onPopupClosed(DynamicLinkDetailWebView view) {
        view.hidePopupWebView();
    }

    private void onCloseClicked(View view) {
        try {
            setResultWithLink();
            finish();
        } catch (WebViewException ignored) {
        }
    }

    /**
     * Returns the value it stored, or false if the assignment threw.
     */
    public static boolean setResumeFlag(DynamicLinkDetailWebView view, boolean isEnable) {
        try {
            view.resumeReady = isEnable;
            return isEnable;
        } catch (WebViewException ignored) {
        }
        return false;
    }

    public static void setTitleBarVisible(DynamicLinkDetailWebView view, boolean isVisible) {
        try {
            view.updateTitleBarVisibility(isVisible);
        } catch (WebViewException ignored) {
        }
    }

    /**
     * Sets the title bar visibility unconditionally, unlike updateTitleBarVisibility, which
     * depends on the showTitleBar flag.
     */
    private void setTitleBarVisibility(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        if (mLayoutTitleBar != null) {
            mLayoutTitleBar.setVisibility(visibility);
        }
    }

    /**
     * Show the whole title bar when the show-title-bar flag is set
     *
     * @param isVisible status of the webview (loaded page or progress is ended)
     */
    private void updateTitleBarVisibility(boolean isVisible) {
        try {
            if (mLayoutTitleBar == null) {
                return;
            }

            // The current visibility is kept unless both showTitleBar and isVisible are true. For
            // example, showTitleBar false with isVisible true leaves the bar unchanged, and the
            // call with false at startup changes nothing. This method only ever makes the bar
            // visible and never hides it.
            int visibility = mLayoutTitleBar.getVisibility();
            if (showTitleBar && isVisible) {
                visibility = View.VISIBLE;
            }
            mLayoutTitleBar.setVisibility(visibility);
        } catch (WebViewException ignored) {
        }
    }

    private void callNumber(String phone) {
        try {
            makeCall(phone);
        } catch (WebViewException ignored) {
        }
    }

    public static void sendEmail(
            DynamicLinkDetailWebView view,
            String[] address,
            String[] cc,
            String subject,
            String message
    ) {
        try {
            view.openEmail(address, cc, subject, message);
        } catch (WebViewException ignored) {
        }
    }

    @Override
    public void buildUserInterface() {
        // The layout is inflated and set as the main content before any lookups, because every
        // view found below comes from it.
        View view = ((LayoutInflater) getSystemService(StringDecryptor.equals(3111, "")))
                .inflate(R.layout.dynamic_link_detail_webview, null);
        setMainContent(view);

        containerLayout = view.findViewById(R.id.user_container);
        webViewContainer = containerLayout.findViewById(R.id.layout_cardhub_webview);
        errorText = findViewById(R.id.error_text);
        errorText.setVisibility(View.GONE);

        // Each extra is read only when its key is present; otherwise the field keeps its default
        // of null or false.
        if (getIntent().hasExtra(StringDecryptor.equals(-91, "")))
            pageTitle = getIntent().getExtras().getString(StringDecryptor.equals(-8 - 44, ""), null);

        // extraData is assigned inside the logging call's argument, so the read and the log happen
        // together.
        if (getIntent().hasExtra(StringDecryptor.equals(3, "")))
            new MCSLogger().debug("", extraData = getIntent().getExtras().getString(StringDecryptor.equals(45 * 25, ""), null));

        // Precondition: the intent must carry the URL extra, because pageUrl is dereferenced
        // without a null check a few lines below.
        if (getIntent().hasExtra(StringDecryptor.equals(243, "")))
            pageUrl = getIntent().getExtras().getString(StringDecryptor.equals(81 + 21, ""), null);

        if (getIntent().hasExtra(StringDecryptor.equals(1333, "")))
            showTitleBar = getIntent().getExtras().getBoolean(StringDecryptor.equals(27 * 31, ""), false);

        // If the key is present but holds no value, the global close text is used as the label.
        if (getIntent().hasExtra(StringDecryptor.equals(65, "")))
            rightLinkText = getIntent().getExtras().getString(StringDecryptor.equals(75 + 85, ""), getString(R.string.app_global_close_text));

        if (getIntent().hasExtra(StringDecryptor.equals(34, "")))
            postBytes = getIntent().getByteArrayExtra(StringDecryptor.equals(57 + -47, ""));

        if (getIntent().hasExtra(StringDecryptor.equals(741, "")))
            dynamicLink = (DynamicLink) getIntent().getSerializableExtra(StringDecryptor.equals(45 - 49, ""));

        // Runs after rightLinkText is read, because setupTitleBar uses it to label the close link.
        setupTitleBar(showTitleBar, pageTitle, true);

        webView = findViewById(R.id.dynamic_link_detail_webView);

        progressLayout = findViewById(R.id.progress_layout);
        // The progress layout stays up until onPageFinished reports 100 percent, onHideProgress
        // fires, or the 15 second timeout expires.
        progressLayout.setVisibility(View.VISIBLE);
        updateTitleBarVisibility(false);

        webView.setBackgroundColor(Color.TRANSPARENT);

        // configureWebView sets a hardware layer later, and that later call replaces this one.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        configureWebView(webView);

        // A URL without the expected prefix is taken as relative and prefixed with the app's base
        // URL.
        if (!pageUrl.startsWith(StringDecryptor.equals(67, ""))) {
            pageUrl = new StringBuilder().append(OnDotAppUtils.getBaseUrl(this)).append(pageUrl).toString();
        }

        // When offline, nothing is loaded: the error text is shown at once and pageLoaded stays
        // false.
        if (!OnDotAppUtils.isOnline(this)) {
            progressLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        } else {
            // The POST branch needs a non-empty body and a URL without the marker. Every other
            // case loads by GET and sets pageLoaded to true.
            if (!pageUrl.contains(StringDecryptor.equals(119, "")) &&
                    (postBytes != null && postBytes.length > 0)) {
                // The body bytes are decoded with the platform default charset and parsed as a map
                // of strings. A body that is not a JSON object makes Gson throw here.
                Map<String, String> map = new Gson().fromJson(new String(postBytes), new TypeToken<Map<String, String>>() {
                }.getType());
                StringBuilder postDataBuilder = new StringBuilder();
                if (map != null && map.size() > 0) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        // One specific key decides pageLoaded by comparing its value,
                        // case-insensitively; if several keys match, the last one wins.
                        if (entry.getKey().equalsIgnoreCase(StringDecryptor.equals(117 + 52, ""))) {
                            pageLoaded = entry.getValue().equalsIgnoreCase(StringDecryptor.equals(1315 / 228, ""));
                        }
                        // A null value in the map throws here through toString.
                        postDataBuilder.append(entry.getKey())
                                .append("")
                                .append(entry.getValue().toString())
                                .append("");
                    }
                }

                if (postDataBuilder.length() > 0) {
                    // The final character of the built string is dropped before posting.
                    String postData = postDataBuilder.substring(0, postDataBuilder.length() - 1);
                    new MCSLogger().debug(StringDecryptor.equals(-50, ""), pageUrl);
                    new MCSLogger().debug(StringDecryptor.equals(-78, ""), postData);
                    // If the map was empty, nothing is posted and the spinner stays until the
                    // timeout.
                    webView.postUrl(pageUrl, postData.getBytes());
                }
            } else {
                pageLoaded = true;
                webView.loadUrl(pageUrl);
            }
        }

        // The timeout is posted on every start, including offline starts, and is never removed, so
        // after 15000 ms it always runs onLoadTimeout.
        new Handler(Looper.getMainLooper()).postDelayed(this::onLoadTimeout, 15000);
    }

    /**
     * Hides the progress layout and lets the title bar show, whatever the load state.
     */
    private void onLoadTimeout() {
        try {
            progressLayout.setVisibility(View.GONE);
            updateTitleBarVisibility(true);
        } catch (WebViewException ignored) {
        }
    }

    /**
     * Same steps as onLoadTimeout; it runs when the page reports through onHideProgress.
     */
    private void hideProgressLayout() {

        try {
            progressLayout.setVisibility(View.GONE);
            updateTitleBarVisibility(true);
        } catch (WebViewException ignored) {
        }
    }

    private void showContactUsDialog() {
        try {
            showContactUs(true);
        } catch (WebViewException ignored) {
        }
    }

    /**
     * When the bar is shown, the container gets top padding equal to the header height, added only
     * once while the padding is zero or less, so the content sits below the bar. Hiding the bar
     * removes all padding. With isShowCloseOption false, as for popups, the right link keeps its
     * earlier setup.
     */
    private void setupTitleBar(boolean showTitleBar, String title, boolean isShowCloseOption) {
        if (showTitleBar) {
            if (containerLayout.getPaddingTop() <= 0) {
                containerLayout.setPaddingRelative(Integer.parseInt("0"), getResources().getDimensionPixelOffset(R.dimen.app_headerHeight_size), 0, 0);
            }
            setTitleBar(true, false, false, title);
            if (isShowCloseOption) {
                // The right link must be found again here, because the superclass field may not be
                // set before this lookup.
                mTitleBarRightLink = findViewById(R.id.titlebar_right_link);
                mTitleBarRightLink.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                if (rightLinkText != null && !rightLinkText.isEmpty()) {
                    if (Integer.parseInt("0") == 0) {
                        mTitleBarRightLink.setText(rightLinkText);
                    }
                    mTitleBarRightLink.setContentDescription(rightLinkText);
                } else {
                    mTitleBarRightLink.setText(Integer.parseInt("0") != 0 ? null : getString(R.string.app_global_close_text));
                    mTitleBarRightLink.setContentDescription(getString(R.string.app_global_close_text));
                }

                mTitleBarRightLink.setVisibility(Integer.parseInt("0") != 0 ? 0 : View.VISIBLE);
                // The close link sets the result and finishes, the same as a back press on the
                // main page.
                mTitleBarRightLink.setOnClickListener(this::onCloseClicked);

            }
        } else {
            containerLayout.setPaddingRelative(0, 0, 0, 0);
        }
    }

    //------------------------------------------// WebView
    private void configureWebView(WebView webView) {
        // JavaScript window opening together with multiple-window support routes window.open to
        // the chrome client's onCreateWindow. LOAD_CACHE_ELSE_NETWORK serves cached resources even
        // when they are stale.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);

        settings = webView.getSettings();
        settings.setAllowContentAccess(true);

        settings = webView.getSettings();
        settings.setDomStorageEnabled(true);

        settings = webView.getSettings();
        settings.setSupportMultipleWindows(true);

        settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.clearHistory();

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // For a popup, handleCreateWebWindowRequest replaces this chrome client right after this
        // call, so only the main view keeps window creation.
        webView.setWebChromeClient(chromeClient);

        if (Integer.parseInt("0") == 0) {
            webView.setWebViewClient(webViewClient);
        }

        // Force dark rendering of the web content when the device is in dark mode
        if (WebViewFeature.isFeatureSupported(StringDecryptor.equals(93, ""))) {
            if (DeviceUtils.isDarkModeEnabled(this)) {
                // The values 2 and 0 are WebSettingsCompat's FORCE_DARK_ON and FORCE_DARK_OFF,
                // chosen from the device's dark mode.
                WebSettingsCompat.setForceDark(webView.getSettings(), 2);
            } else {
                WebSettingsCompat.setForceDark(webView.getSettings(), 0);
            }
        }

        // Fixing text zoom at 100 keeps the page's text size independent of the system font scale.
        webView.getSettings().setTextZoom(100);
    }

    /**
     * Starts a separate WebViewActivity with the path, the title and the set-title flag in its
     * extras.
     */
    private void openWebViewActivity(String path, String pageTitle, boolean needBackButton, boolean setTitleText) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(StringDecoder.split("", 969), path);
        intent.putExtra(StringDecoder.split("", 5), pageTitle);
        intent.putExtra(StringDecoder.split("", 40), setTitleText);
        startActivity(intent);
    }

    /**
     * Static wrappers such as this one let other classes call private behaviour on a given
     * activity; exceptions from the call are swallowed.
     */
    public static void openWebViewPage(DynamicLinkDetailWebView view, String path, String pageTitle, boolean needBackButton, boolean setTitleText) {
        try {
            view.openWebViewActivity(path, pageTitle, needBackButton, setTitleText);
        } catch (WebViewException ignored) {
        }
    }

    public static void openUrl(DynamicLinkDetailWebView view, String url) {
        try {
            view.openLinkInUrl(url);
        } catch (WebViewException ignored) {
        }
    }

    private void sendImageResponse(Bitmap bitmap) {
        // A null bitmap sends nothing.
        if (bitmap == null) {
            return;
        }

        ByteArrayOutputStream byteArrayOutputStream = Integer.parseInt("0") != 0 ? null : new ByteArrayOutputStream();
        // The photo is sent as JPEG at quality 80. NO_WRAP Base64 keeps the encoded string free of
        // line breaks so it can be embedded as a single value.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        // The image is wrapped under the camera component id before it is handed to
        // sendBackNativeComponentResponse.
        String responseData = DynamicLinkManager.getInstance().getUpdatedValue(OnDotAppUtils.getCameraComponentId(), Integer.parseInt("0") == 0 ? StringDecoder.split("", 102) : null, encoded);
        sendBackNativeComponentResponse(responseData);
    }

    @Override
    public void nativeComponent(String value) {
        try {
            // The launcher gets callbacks bound to this activity, so component results come back
            // through its methods such as sendImageResponse and updateOTP.
            NativeComponentLauncher.getInstance().showNativeComponent(this, value, new NativeComponentCallbacks(this));
        } catch (WebViewException ignored) {
        }
    }

    //------------------------------------------// Native Component
    public void sendBackNativeComponentResponse(String data) {
    }

    /**
     * The popup is removed first; the main page's title bar setup is then rebuilt and the bar
     * hidden, the container hidden and the main view shown. Clearing the reference last makes the
     * next back press leave the activity.
     */
    private void hidePopupWebView() {
        webViewContainer.removeView(popupWebView);
        setupTitleBar(showTitleBar, pageTitle, true);
        setTitleBarVisibility(false);
        webViewContainer.setVisibility(View.GONE);
        if (Integer.parseInt("0") == 0) {
            webView.setVisibility(View.VISIBLE);
        }
        popupWebView = null;
    }

    @Override
    public void startGooglePayPushProvisioningState(OndotCard selectedCard) {

    }

    @Override
    public void onApiError(String data) {
    }

    @Override
    public void onMakeCall(String phone) {
        try {
            // These callbacks post their work to the main looper so that the UI calls run on the
            // main thread, whichever thread invokes them.
            new Handler(Looper.getMainLooper()).post(() -> callNumber(phone));
        } catch (WebViewException ignored) {
        }
    }

    @Override
    public void onShowContactUs() {
        try {
            new Handler(Looper.getMainLooper()).post(this::showContactUsDialog);
        } catch (WebViewException ignored) {
        }
    }

    @Override
    public void updateOTP(String otp) {
        // The OTP is wrapped under two fixed component keys before it is sent back.
        String responseData = DynamicLinkManager.getInstance().getUpdatedValue(StringDecoder.split("", -25),
                StringDecoder.split("", -28), otp);
        sendBackNativeComponentResponse(
                Integer.parseInt("0") == 0 ? responseData : null);
    }

    @Override
    public void onHideProgress(boolean isSuccess) {
        try {
            new Handler(Looper.getMainLooper()).post(this::hideProgressLayout);
        } catch (WebViewException ignored) {
        }
    }

    /**
     * The page's web app has loaded: its progress is hidden, as the card hub does.
     */
    @Override
    public void cardhubLoaded(Map response) {
        // The response map is ignored; only the progress is hidden.
        onHideProgress(true);
    }

    @Override
    public void onBackPressed() {
        try {
            // When the error text is showing, or the URL contains a marker, back always leaves
            // with the result. Otherwise an open popup is closed first, and a later press leaves.
            if (errorText.getVisibility() != View.VISIBLE) {
                if (pageUrl != null && pageUrl.contains(StringDecoder.split("", 1599))) {
                    setResultWithLink();
                    super.onBackPressed();
                } else {
                    if (popupWebView != null) {
                        hidePopupWebView();
                    } else {
                        setResultWithLink();
                        super.onBackPressed();
                    }
                }
            } else {
                setResultWithLink();
                super.onBackPressed();
            }
        } catch (WebViewException ignored) {
        }
    }

    @Override
    public void onPageClose(boolean isDigitalCardStart) {
        // The result is always set, but the activity finishes only for a digital card start while
        // a current activity exists.
        setResultWithLink();
        if (isDigitalCardStart && MCSApplicationInstance.getCurrentActivity() != null) {
            finish();
        }
    }

    @Override
    public void onBackPress() {
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
            // A resume right after the flag was set is skipped once, so the SMS receiver is
            // registered only on later resumes.
            if (resumeReady) {
                resumeReady = false;
                return;
            }
            registerSMSReceiverForWebApp();
        } catch (WebViewException ignored) {
        }
    }

    @Override
    public void launchVDCFlow(String cardId) {
        // A null or empty card id is ignored.
        if (!TextUtils.isEmpty(cardId)) {
            openDigitalCard(cardId);
        }
    }

    public String getCardScannerEligibility(String resultPath, String referenceId) {
        // One of two strings is chosen from the OCR-enabled boolean resource and wrapped into the
        // post data. DynamicLinkManager then combines it with the reference id and result path,
        // and the result is logged and returned.
        String scanCardEligible = getResources().getBoolean(R.bool.app_ocr_enabled)
                ? StringDecoder.split("", 86)
                : StringDecoder.split("", 54);
        String postData = new StringBuilder()
                .append(StringDecoder.split("", 54)).append(scanCardEligible)
                .append(StringDecoder.split("", 165)).toString();
        String responseData = DynamicLinkManager.getInstance().getUpdatedValuePostData(referenceId,
                resultPath, postData);

        DynamicLinkLogger.printDynamicLinkLogs(new StringBuilder()
                .append(StringDecoder.split("", 945)).append(responseData).toString());

        return responseData;
    }

    private ScanCardManager getScanCardManager(Activity activity) {
        // Created lazily once and reused, so that activity results and permission results reach
        // the same instance that started the scan.
        if (scanCardManager == null) {
            scanCardManager = new ScanCardManager(activity);
        }
        return scanCardManager;
    }

    @Override
    public void navigateToSDKHome() {
        if (OnDotAppUtils.isSDKMode()) {
            validateHomeButtonClicked();
        }
    }


    private void setResultWithLink() {
        try {
            Intent intent = new Intent();
            // dynamicLink is null when the intent had no such extra; the result intent then
            // carries a null value.
            intent.putExtra(StringDecoder.split("", -57), dynamicLink);
            setResult(RESULT_OK, intent);
        } catch (WebViewException ignored) {
        }
    }


    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result ignores resultCode and relies on the saved image path. An empty path
        // sends nothing; otherwise OptimiseImage loads the bitmap off the main thread and passes
        // it to sendImageResponse.
        if (requestCode == NativeComponentLauncher.CAMERA_CAPTURE) {
            String imageFilePath = OnDotAppUtils.getImageFile();
            if (TextUtils.isEmpty(imageFilePath)) {
                return;
            }
            OnDotAsyncTask<String, Void, Bitmap> onDotAsyncTask = new OptimiseImage(this, this::sendImageResponse);
            onDotAsyncTask.execute(Integer.parseInt("0") == 0 ? new String[]{imageFilePath} : null);
        } else if (getScanCardManager(this).isScanCardActivityRequestCode(requestCode)) {
            getScanCardManager(this).handleOnActivityResult(requestCode, data, new ICardDetailsDisplay() {
                @Override
                public void displayCardDetails(ScannedCardDetails scannedCardDetails) {
                    // Setting the resume flag makes the resume that follows this result skip SMS
                    // receiver registration.
                    setResumeFlag(DynamicLinkDetailWebView.this, true);
                    String responseData = DynamicLinkManager.getInstance().getUpdatedValue(OnDotAppUtils.getCameraComponentId(),
                            StringDecryptor.equals(44, ""), scannedCardDetails.getCrdNo());

                    sendBackNativeComponentResponse(Integer.parseInt("0") == 0 ? responseData : null);
                }
            });
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            resumeReady = true;
            final String message = data.getStringExtra(
                    StringDecoder.split("", 37));
            final String code = parseOTP(message);
            updateOTP(code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a denial, shouldShowRequestPermissionRationale returning false for a denied
        // permission leads to a dialog that points the user to the settings.
        if (requestCode == NativeComponentLauncher.READ_CONTACTS && (permissions.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];
                if (grantResults[index] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permission)) {
                    OnDotDialogUtils.showPermissionSettingDialog(this, getString(R.string.contact_permission_denied_always_title), this.getResources().getString(R.string.contact_permission_denied_always));
                }
            }
        }
        // Every request code other than camera capture, including the contacts code handled above,
        // is also forwarded to the scan card manager.
        if (requestCode == NativeComponentLauncher.CAMERA_CAPTURE) {
            if (permissions.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(permission)) {
                        OnDotDialogUtils.showPermissionSettingDialog(this, getString(R.string.camera_permission_denied_always_title), this.getResources().getString(R.string.camera_permission_denied_always));
                    }
                }
            }
        } else {
            getScanCardManager(this).handleOnRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void registerSMSReceiverForWebApp() {
        try {
            // Registration is posted to the main looper like the other callbacks.
            new Handler(Looper.getMainLooper()).post(this::registerSmsReceiverOnMain);
        } catch (WebViewException ignored) {
        }
    }

    private void registerSmsReceiverOnMain() {
        registerSMSReceiver();
    }

    /**
     * These static accessors expose private state to callers that hold the activity. The popup
     * accessor returns null when no popup is open.
     */
    public static WebView getPopupWebView(DynamicLinkDetailWebView view) {
        return view.popupWebView;
    }

    public static WebView getWebView(DynamicLinkDetailWebView view) {
        return view.webView;
    }

    public static TextView getErrorText(DynamicLinkDetailWebView view) {
        return view.errorText;
    }

    public static LinearLayout getProgressLayout(DynamicLinkDetailWebView view) {
        return view.progressLayout;
    }

    public static boolean isPageLoaded(DynamicLinkDetailWebView view) {
        return view.pageLoaded;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void handleCreateWebWindowRequest(Message resultMsg) {
        // A null message or a message without a WebViewTransport is ignored, so no new window is
        // created.
        if (resultMsg == null) {
            return;
        }
        Object obj = resultMsg.obj;
        if (obj instanceof WebView.WebViewTransport) {
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) obj;
            popupWebView = new WebView(this);
            popupWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The popup gets the same settings and client as the main view. Its chrome client is
            // then replaced, so the page closing the window calls onPopupClosed.
            configureWebView(popupWebView);
            popupWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    try {
                        super.onCloseWindow(window);
                        // Close window
                        DynamicLinkDetailWebView.onPopupClosed(DynamicLinkDetailWebView.this);
                    } catch (WebViewException ignored) {
                    }
                }
            });
            webViewContainer.addView(popupWebView);
            webViewContainer.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

            // The transport must hold the new view before the message is sent; sendToTarget then
            // lets the WebView attach the pending window to the popup.
            webViewTransport.setWebView(popupWebView);

            // The popup shows the title bar with a fixed title and without the close option, so
            // back is the way to close it.
            setupTitleBar(true, Integer.parseInt("0") == 0 ? getString(R.string.app_text_add_payment_account_title) : null, false);
            setTitleBarVisibility(true);

            resultMsg.sendToTarget();
        }
    }

    private void openDigitalCard(final String cardReferenceId) {
        // Any workflow already started is cleared before init below.
        if (WorkFlowInteractor.hasWorkFlowStarted()) {
            WorkFlowInteractor.clearInstance();
        }

        // An unknown card reference id starts nothing and shows no dialog.
        OndotCard ondotCard = DynamicLinkPageDataUtils.getOndotCard(cardReferenceId);
        if (ondotCard != null) {
            DigitalCardInfo digitalCardInfo = new DigitalCardInfo(null, ondotCard.getcardId(),
                    "", "", "", "");
            digitalCardInfo.setShowDigitalCardInfo(true);
            // The visible timestamp is the current time in epoch milliseconds.
            digitalCardInfo.setVisibleTimeStamp(new Date().getTime());
            digitalCardInfo.setCardType(ondotCard.getcardType());
            digitalCardInfo.setGroupId(ondotCard.getCardGroupId());
            digitalCardInfo.setUserName(ondotCard.getcardUserName());
            digitalCardInfo.setCardBinId(ondotCard.getCardBinId());
            digitalCardInfo.setCardStateCommonCode(ondotCard.getCardStateCommonCode());
            final WorkFlowConfig workFlowConfig = WorkFlowConfig.builder(this)
                    .moduleId(StringDecoder.split("", 97))
                    .opId(StringDecoder.split("", 1071))
                    .groupId(getString(R.string.app_default_group_id))
                    .appToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken())
                    .fiToken(CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken())
                    .resultPage(ViewDigitalCardActivity.class)
                    .cardReferenceId(cardReferenceId)
                    .digitalCardInfo(digitalCardInfo)
                    .build();

            final WorkFlowInteractor workFlowInteractor =
                    WorkFlowInteractor.init(getApplication(),
                            this,
                            workFlowConfig,
                            new WorkFlowApiClientHandler(this, MCSApiHandler.getSharedInstance()),
                            new AssetsInstanceImpl(this, AssetsSingleton.getSharedInstance()),
                            new WorkFlowUpdateListener() {
                                @Override
                                public void progressedToNextState(String currentState) {
                                    // The loading dialog stays up for one specific state and is
                                    // dismissed on every other state change and on both kinds of
                                    // error.
                                    if (!StringDecryptor.equals(15, "").equalsIgnoreCase(currentState)) {
                                        dismissLoadingDialog();
                                    }
                                }

                                @Override
                                public void onError(McsApiResponse<?> error) {
                                    try {
                                        dismissLoadingDialog();
                                    } catch (WebViewException ignored) {
                                    }
                                }

                                @Override
                                public void onResponse(Map<String, Object> actionResponseData) {
                                }

                                @Override
                                public void onError(int apiType, String errorMessage) {
                                    try {
                                        dismissLoadingDialog();
                                    } catch (WebViewException ignored) {
                                    }
                                }
                            });

            // The workflow is started with a null input, and the loading dialog is then shown
            // until a listener callback dismisses it.
            workFlowInteractor.getNextState(null);
            showLoadingDialog(this);
        }
    }

    // Caught by NativeComponentCallbacks; nothing throws it.
    static class IOException extends RuntimeException {}
}
