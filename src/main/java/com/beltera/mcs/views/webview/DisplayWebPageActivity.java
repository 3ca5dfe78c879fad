package com.beltera.mcs.views.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.views.BaseActivity;

/**
 * Shows a web page (terms and conditions, say) under a title.
 */
public class DisplayWebPageActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    public static Intent getLaunchIntent(Context context, String url, String title) {
        return new Intent(context, DisplayWebPageActivity.class).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title);
    }

    @Override
    public void buildUserInterface() {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setMainContent(webView);
        setTitleBar(true, true, false, getIntent().getStringExtra(EXTRA_TITLE));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
