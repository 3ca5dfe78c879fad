/*
 * Shows a web page inside the app and can also act as the confirmation step of a card-free cash
 * flow. buildUserInterface reads the launch intent for the title, right-link text, URL and
 * optional POST body, then setupWebView inflates the layout and loads the page; readIntentExtras
 * then keeps the card-free cash values and wires the accept and decline buttons. The inner
 * WebViewClientImpl reacts to page events: it checks that a terms or privacy page really loaded,
 * shows errors, answers HTTP auth challenges and shows or hides the button row. Accepting sends a
 * request through CfcViewController, and onData either shows an error toast or opens the
 * cash-amount screen and finishes with RESULT_OK.
 */
package com.beltera.mcs.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.CfcViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.utils.DeviceUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.cardfreecash.CFCSelectCashAmountActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity {

    /**
     * Replaced in setupWebView by the instance that ViewUtils.initWebView returns, so later calls
     * act on that returned view.
     */
    private WebView webView;
    private LinearLayout buttonLayout;
    private Button btnAccept;
    private Button btnDecline;
    /**
     * Appended to the cache directory path handed to initWebView, so each id gets its own cache
     * location.
     */
    private int webViewId;
    private String url;

    private String postData;

    /**
     * Set by buildUserInterface when the title names terms or privacy; onPageFinished then checks
     * that the loaded page title matches, and onReceivedError skips its toast.
     */
    private boolean termsPageShown = false;

    private String rightLinkText;
    boolean intentChecked = false;

    private String cfcAccountId;
    private String cfcReference;
    private String cfcAmount;
    private CardFreeCashStatus cardFreeCashStatus;


    /**
     * Drives updateErrorViewVisibility: true shows the accept and decline row after every page
     * load, false hides it.
     */
    private boolean hasCardFreeCashStatus = false;

    TextView errorText = null;

    String extraValue;

    /**
     * findViewById returns null when the current content has no such id, so each listener is
     * attached only to a button that exists.
     */
    private void bindButtons() {
        if (btnAccept != null) {
            btnAccept.setOnClickListener(v -> onAcceptClicked(v));
        }
        if (btnDecline != null) {
            btnDecline.setOnClickListener(v -> onDeclineClicked(v));
        }
    }

    /**
     * The buttons are looked up after setupWebView has swapped in the web layout, because that
     * layout holds them. Each card-free cash value is copied only when its key is in the extras,
     * so absent values stay null.
     */
    private void readIntentExtras() {
        buttonLayout = findViewById(R.id.button_layout);
        btnAccept = findViewById(R.id.buttonAccept);
        btnDecline = findViewById(R.id.buttonDecline);

        bindButtons();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(StringDecryptor.decrypt(6, "")))
                cfcAccountId = extras.getString(StringDecryptor.decrypt(6, ""));
            if (extras.containsKey(StringDecryptor.decrypt(-14, "")))
                cfcReference = extras.getString(StringDecryptor.decrypt(67, ""));
            if (extras.containsKey(StringDecryptor.decrypt(-44, "")))
                cfcAmount = extras.getString(StringDecryptor.decrypt(4, ""));
            if (extras.containsKey(StringDecryptor.decrypt(22, ""))) {
                cardFreeCashStatus = (CardFreeCashStatus) extras.getSerializable(StringDecryptor.decrypt(-41, ""));
                // Set even when getSerializable yields null, so the button row can be shown
                // without a status object.
                hasCardFreeCashStatus = true;
            }

        }
    }

    private void setupWebView() {
        // setMainContent replaces the screen body, so every view lookup below must come after it.
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.decrypt(559, ""));

        View newContent = inflater.inflate(R.layout.layout_webview, null);
        setMainContent(newContent);

        errorText = findViewById(R.id.error_text);
        errorText.setVisibility(View.GONE);

        webView = findViewById(R.id.webviewstatus);
        ViewUtils viewUtils = ViewUtils.getInstance();
        webView = viewUtils.initWebView(webView, getCacheDir().getAbsolutePath()+StringDecryptor.decrypt(129, "")+webViewId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webView.setWebChromeClient(ViewUtils.getInstance().getMyWebChromeClient());

        webView.setWebViewClient(new WebViewClientImpl());
        // 2 and 0 are WebSettingsCompat.FORCE_DARK_ON and FORCE_DARK_OFF, so the page follows the
        // device dark-mode setting when the WebView supports it.
        if (WebViewFeature.isFeatureSupported(StringDecryptor.decrypt(1485, ""))) {

            if (DeviceUtils.isDarkModeEnabled(this)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), 2);
            } else
                WebSettingsCompat.setForceDark(webView.getSettings(), 0);
        }
        // Online, a cached copy is used even if stale before the network is tried; offline, only
        // cached pages can show and anything uncached fails into onReceivedError.
        if (OnDotAppUtils.isOnline(this)) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        // A POST body is sent as bytes in the platform default charset. Without one, the URL loads
        // only when isAllowedUrl accepts it, and a rejected URL leaves the WebView blank.
        if (postData != null) {
            webView.postUrl(url, postData.getBytes());
        } else {
            if (isAllowedUrl(url)) {
                webView.loadUrl(url);
            }
        }
    }


    private void focusTitleBar() {
        // The accessibility event makes screen readers announce the title once focus moves there.
        mTitlebarText.requestFocus();
        OnDotAppUtils.sendAccessibilityEvent(mTitlebarText,
                AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }


    /**
     * Opens the cash-amount screen with the stored account, amount, status and reference, then
     * reports RESULT_OK so the caller can tell this path from a decline.
     */
    private void finishWithCfcResult() {
        startActivity(CFCSelectCashAmountActivity.getLaunchIntent(
                this, cfcAccountId, cfcAmount, cardFreeCashStatus, cfcReference));
        setResult(RESULT_OK);
        finish();
    }

    private void requestCfcData() {
        // A new controller is built on each accept; the request carries one parameter set to true.
        BaseViewController viewController = new CfcViewController(this, this);
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("",57), true);
        viewController.requestData(StringDecoder.decode("",-66), params);
    }

    private void setupRightLink() {
        mTitleBarRightLink = findViewById(R.id.titlebar_right_link);
        // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES. When the text is null or empty the link keeps its
        // current visibility and gets no click handler.
        mTitleBarRightLink.setImportantForAccessibility(1);

        if (rightLinkText != null && !rightLinkText.isEmpty()) {
            mTitleBarRightLink.setText(rightLinkText);
            mTitleBarRightLink.setContentDescription(rightLinkText);
            mTitleBarRightLink.setVisibility(View.VISIBLE);
            mTitleBarRightLink.setOnClickListener(v -> onCloseClicked(v));
        }
    }

    /**
     * These static accessors take the activity explicitly; WebViewClientImpl reads shared state
     * through them.
     */
    public static LinearLayout getButtonLayout(WebViewActivity outerInstance) {
        return outerInstance.buttonLayout;
    }

    public static boolean hasCardFreeCashStatusFlag(WebViewActivity outerInstance) {
        return outerInstance.hasCardFreeCashStatus;
    }

    // Allows the base URL, the social contact links and hosts configured in the assets
    private boolean isAllowedUrl(String url) {
        // The base URL is matched by prefix; the two contact links must match exactly, ignoring
        // case. Any other URL needs the configured asset entry for the default group. A null url
        // fails here on startsWith.
        if (url.startsWith(getBaseURL()) || url.equalsIgnoreCase(getString(R.string.contact_facebook)) || url.equalsIgnoreCase(getString(R.string.contact_twitter))) {
            return true;
        } else {
            String defaultGroupId = getApplicationContext().getString(R.string.app_default_group_id);
            AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();

            Map split = assetsSingleton.getAssetsForCategory(getApplicationContext(), StringDecoder.decode("",170), StringDecoder.decode("",53), defaultGroupId);
            if (split != null && split.containsKey(StringDecoder.decode("",3)) && split.get(StringDecoder.decode("",145)) != null
                    && !"".equalsIgnoreCase(split.get(StringDecoder.decode("",-10)).toString())
                    && url.contains(split.get(StringDecoder.decode("",158)).toString())) {
                return true;
            } else if (split != null && split.containsKey(StringDecoder.decode("",62)) && split.get(StringDecoder.decode("",-63)) != null
                    && !"".equalsIgnoreCase(split.get(StringDecoder.decode("",4)).toString().trim())
                    && url.contains(split.get(StringDecoder.decode("",11)).toString())) {
                return true;
            }
            return false;
        }
    }

    private void onAcceptClicked(View view) {
        // Accepting does not close the screen; that waits for a successful reply in onData.
        requestCfcData();
    }

    public static Intent getLaunchIntent(Context context, String intentUrl, String title, String rightLinkText, String closeUrl, CardFreeCashStatus cfcStatus, String postData) {
        // A null argument is stored as a null extra, and buildUserInterface treats the URL extra
        // as required.
        Intent launchIntent = new Intent(context, WebViewActivity.class);
        launchIntent.putExtra(StringDecryptor.decrypt(19, ""), intentUrl);
        launchIntent.putExtra(StringDecryptor.decrypt(4, ""), title);
        launchIntent.putExtra(StringDecryptor.decrypt(361, ""), rightLinkText);
        launchIntent.putExtra(StringDecryptor.decrypt(25, ""), closeUrl);
        launchIntent.putExtra(StringDecryptor.decrypt(1265, ""), cfcStatus);
        launchIntent.putExtra(StringDecryptor.decrypt(7, ""), postData);
        return launchIntent;
    }

    private void onDeclineClicked(View view) {
        // finish without setResult gives the caller the default RESULT_CANCELED.
        finish();
    }

    private void onCloseClicked(View view) {
        finish();
    }


    @Override
    public void onResume() {
        try {
            super.onResume();
            // onPostResume is called here and again by the framework after onResume, so each
            // resume can queue the delayed title focus twice.
            onPostResume();
        } catch (ParseException ignored) {
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Posted to the main looper because focus must change on the UI thread; focus lands two
        // seconds after resume, not right away.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> focusTitleBar(), 2000);
    }

    /**
     * One instance is created per setupWebView, so authAttempts and termsFound persist across
     * every navigation in that WebView.
     */
    public class WebViewClientImpl extends WebViewClient {
        private int authAttempts = 0;
        private boolean termsFound = false;

        private WebViewClientImpl() {
        }

        /**
         * WebView calls this variant on API 24 and later. The prefix checks run in order and the
         * first match wins: false lets the WebView load the URL, true cancels the navigation, and
         * any other URL gets the default handling.
         */
        @Override
        @TargetApi(24)
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {
            String url = request.getUrl().toString();

            if (url.startsWith(StringDecoder.decode("", 4))) {
                return false;
            }
            if (url.startsWith(StringDecoder.decode("", 4))) {
                return false;
            }

            else if (url.startsWith(StringDecoder.decode("", 4))) {
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }


        /**
         * The variant used below API 24, with the same return rules as the request-based overload.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {

            if (url.startsWith(StringDecoder.decode("", 169))) {
                return false;
            }
            if (url.startsWith(StringDecoder.decode("", 25))) {
                return false;
            }
             else if (url.startsWith(StringDecoder.decode("", 177))) {
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                // onPageFinished makes the same call with 8, 8, 0, null.
                setProgressBarVisibility(8, 0, 0, null);
                super.onPageStarted(view, url, favicon);
            } catch (ParseException ignored) {
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // The title is lowercased but the resource strings are not, so a match needs those
            // strings stored in lowercase. Once termsFound is true it stays true for this client
            // unless onReceivedError resets it.
            if (isTermsPageShown(WebViewActivity.this)) {
                if (view.getTitle() != null) {

                    if (view.getTitle().toLowerCase().contains(getString(R.string.terms_conditions))
                            || view.getTitle().toLowerCase().contains((getString(R.string.privacy_policy)))) {
                        termsFound = true;
                    }
                }
                // Checked only when loading is complete; if no matching title was seen, the
                // fallback page loads and a server error is shown. The URL check keeps the
                // fallback page from triggering another reload.
                if (view.getProgress() == 100 && !termsFound) {
                    if (!url.equalsIgnoreCase(StringDecryptor.decrypt(41, ""))) {
                        view.loadUrl(StringDecryptor.decrypt(6, ""));
                        showServerError();
                    }
                }
            }
            // Runs on every finished page, terms or not, so the right link, the button row and
            // title focus are refreshed after each navigation.
            setProgressBarVisibility(8, 8, 0, null);
            refreshRightLink(getOuterActivity());
            updateErrorViewVisibility();
            mTitlebarText.requestFocus();
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host, String realm) {
            try {
                // Credentials are offered only for the same host as the activity's url, ignoring
                // case, and only three times per client: challenges one to three proceed, and the
                // fourth goes to the default handler, which cancels.
                if (authAttempts < 3 && host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    authAttempts++;
                    handler.proceed(
                            OnDotCryptoUtils.decryptData(
                                    getString(R.string.app_authHeadersKey),
                                    WebViewActivity.this, true),
                            OnDotCryptoUtils.decryptData(
                                    getString(R.string.app_authHeadersValue),
                                    WebViewActivity.this, true));
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            } catch (ParseException ignored) {
            }
        }

        /**
         * Toggles the accept and decline row, not the error text; the null check covers a layout
         * without button_layout.
         */
        private void updateErrorViewVisibility() {
            try {
                if (hasCardFreeCashStatusFlag(WebViewActivity.this)) {
                    if (getButtonLayout(WebViewActivity.this) != null) {
                        getButtonLayout(WebViewActivity.this).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (getButtonLayout(WebViewActivity.this) != null) {
                        getButtonLayout(WebViewActivity.this).setVisibility(View.GONE);
                    }
                }
            } catch (ParseException ignored) {
            }
        }

        private void showServerError() {
            try {
                String errorMessage = getString(R.string.app_global_serverUnreachable_text);
                showToast(errorMessage, false);
            } catch (ParseException ignored) {
            }
        }

        private WebViewActivity getOuterActivity() {
            return WebViewActivity.this;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // && binds tighter than ||, so subframe errors are always ignored, and main-frame
            // errors are ignored when their description contains the decoded marker.
            if (!request.isForMainFrame() || error != null && error.getDescription() != null && error.getDescription().toString().contains(StringDecoder.decode("",4))) {
                return;
            }
            // Loads a fallback address into the page and clears termsFound, so the next
            // onPageFinished check starts fresh.
            getWebView(WebViewActivity.this).loadUrl(StringDecoder.decode("",44));


            termsFound = false;
            errorText.setVisibility(View.VISIBLE);
            // On terms pages the toast is left to onPageFinished, which raises it when no matching
            // title is found.
            if (!isTermsPageShown(WebViewActivity.this)) {
                showServerError();
            }
        }
    }
    /**
     * Builds the screen from the intent: title and terms detection, right-link text, then the URL
     * and optional POST body. The web view is built and extras are read only when a URL is
     * present.
     */
    @Override
    public void buildUserInterface() {

        intentChecked = false;
        Intent getTermsOfTitle = getIntent();
        if (getTermsOfTitle.getStringExtra(StringDecoder.decode("",4)) != null) {
            Intent getTermindex = getIntent();
            if (!getTermindex.getStringExtra(StringDecoder.decode("",-13)).equals("")) {
                Intent getLocations = getIntent();
                extraValue = getLocations.getStringExtra(StringDecoder.decode("",4));

                Intent getTermsOfPlace = getIntent();
                if (getTermsOfPlace.getStringExtra(StringDecoder.decode("",-49)).contains(getString(R.string.app_terms_termsAndConditionTitle_text))) {
                    termsPageShown = true;
                } else if (getTermsOfPlace.getStringExtra(StringDecoder.decode("",-118)).contains(getString(R.string.app_privacypolicy_privacyPolicyTitle_text))) {
                    termsPageShown = true;
                }
                // The int extra defaults to -1, so the title bar hides only when the caller passed
                // exactly 1.
                boolean hideTitleBar = getIntent().getIntExtra(StringDecoder.decode("",-68), -1) == 1;
                setTitleBar(true, hideTitleBar, false, getIntent().getStringExtra(StringDecoder.decode("",-2)));
            }
        }
        if (getIntent().hasExtra(StringDecoder.decode("",315))) {
            // Bundle.getString with a default returns the close text when the value is null.
            rightLinkText = getIntent().getExtras().getString(StringDecoder.decode("",3), getString(R.string.app_global_close_text));
        }
        // getStringExtra returns null when the URL extra is absent, and calling equals on it then
        // throws; an empty URL skips page loading entirely.
        if (!getIntent().getStringExtra(StringDecoder.decode("",3)).equals("")) {
            url = getIntent().getStringExtra(StringDecoder.decode("",61));
            if (getIntent().getStringExtra(StringDecoder.decode("",4)) != null) {
                postData = getIntent().getStringExtra(StringDecoder.decode("",891));
            }
            logger.debug(StringDecoder.decode("",89), StringDecoder.decode("",107) + url);
            // A URL without the expected prefix gets it prepended before loading and before the
            // isAllowedUrl check.
            if (!url.startsWith(StringDecoder.decode("",323))) {
                url = StringDecoder.decode("",59) + url;
            }
            // setupWebView must install the web layout before readIntentExtras looks up the
            // buttons.
            initWebview();
            readIntentExtras();
        }
        // Screen readers reach the left icon after the title text.
        mIconLeft.setAccessibilityTraversalAfter(R.id.titlebar_text);


    }
    public void initWebview() {
        try {
            // runOnUiThread runs the setup at once when already on the UI thread, otherwise it is
            // queued.
            runOnUiThread(() -> setupWebView());
        } catch (ParseException ignored) {
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onData(Map<String, Object> params) {
        // Reads an action string from params and, for most actions, a status code from the nested
        // map. Code 0 means success; any other value shows an error toast when a message can be
        // built.
        if (params == null) {
            return;
        }
        Object parameters = params.get(StringDecoder.decode("", -107));
        Map<String, Object> dataMap = null;
        if (parameters instanceof Map) {
            dataMap = (Map<String, Object>) parameters;
        }

        // Stays -1 when there is no nested map, and -1 is treated as a failure with no message, so
        // no toast appears.
        int flags = -1;
        String action = "";
        String errorMessage = "";
        if (params.containsKey(StringDecoder.decode("", 114)) && params.get(StringDecoder.decode("", 1961)) != null) {
            action = params.get(StringDecoder.decode("", 64)).toString();
        }
        if (action.equalsIgnoreCase(StringDecoder.decode("", -33))) {
            callRequiredApisOnAppResumeFromBackground(false);
        } else if (action.equalsIgnoreCase(StringDecoder.decode("", 1425))) {
            return;
        } else if (action.equalsIgnoreCase(StringDecoder.decode("", 4))) {
            return;
        } else {
            if (dataMap != null) {
                // parseInt throws when the status value is not numeric, and a missing status entry
                // throws on toString.
                flags = Integer.parseInt(dataMap.get(StringDecoder.decode("", 105)).toString());
            }
            if (action.equalsIgnoreCase(StringDecoder.decode("", 5))) {
                callRequiredApisOnAppResumeFromBackground(false);
            } else if (action.equalsIgnoreCase(StringDecoder.decode("", 97))) {
                // Example: status "0" leads to finishWithCfcResult; status "5" leads to the error
                // branch, which prefers a direct message and otherwise looks up a display message
                // from the error title and cfcAmount.
                if (flags != 0) {
                    String errorTitle = null;
                    try {
                        if (dataMap != null && dataMap.containsKey(StringDecoder.decode("", -25)) && dataMap.get(StringDecoder.decode("", 57)) != null && dataMap.get(StringDecoder.decode("", 34)).toString().length() > 0) {
                            errorMessage = dataMap.get(StringDecoder.decode("", 5)).toString();
                        } else if (dataMap != null && dataMap.containsKey(StringDecoder.decode("", 451)) && dataMap.get(StringDecoder.decode("", -1)) != null) {
                            errorTitle = dataMap.get(StringDecoder.decode("", 6)).toString();
                            AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
                            errorMessage = assetsSingleton.getDisaplaybleMessage(this.getApplicationContext(),
                                    errorTitle, cfcAmount);

                            if (dataMap.containsKey(StringDecoder.decode("", 1275))) {
                                // Fill the dynamic part of the message when the placeholder is present
                                if (errorMessage.contains(StringDecoder.decode("", 79))) {
                                    // The placeholder is filled only when the reply carries the
                                    // dynamic value and the looked-up message contains the
                                    // placeholder.
                                    errorMessage = AssetsSingleton.getDynamicMessageText(errorMessage, dataMap.get(StringDecoder.decode("", 140)));
                                }

                            }
                        }
                    } catch (ClassCastException cce) {
                        // A cast failure leaves errorMessage as it was, so nothing is shown if it
                        // is still empty.
                        logger.error(StringDecoder.decode("", 3),
                                StringDecoder.decode("", 236) + cce.getMessage());
                    }
                    if (errorMessage.length() > 0) {
                        showToast(errorMessage, false);
                    }
                } else {
                    finishWithCfcResult();
                }
            }
        }
    }

    public static WebView getWebView(WebViewActivity outer) {
        return outer.webView;
    }

    public static boolean isTermsPageShown(WebViewActivity outer) {
        return outer.termsPageShown;
    }

    public static void refreshRightLink(WebViewActivity outer) {
        outer.setupRightLink();
    }
}
