package com.beltera.mcs.views.creditwellness.viewfaq;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.views.BaseActivity;

/**
 * The credit-wellness FAQ page. Its opt-out link asks for a confirmation through the page's
 * native bridge; confirming leaves the FAQ.
 */
public class ViewFaqActivity extends BaseActivity {

    /** The name under which the page reaches the bridge. */
    private static final String BRIDGE_NAME = "Android";

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void buildUserInterface() {
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new FaqJavascriptInterface(this, new DialogClickListener() {
            @Override
            public void onButton2Click() {
                finish();
            }
        }), BRIDGE_NAME);
        setMainContent(webView);
        setTitleBar(true, true, false, getString(R.string.app_view_faq_title_text));
        webView.loadUrl(getBaseURLBuilt(getString(R.string.app_view_faq_path)));
    }
}
