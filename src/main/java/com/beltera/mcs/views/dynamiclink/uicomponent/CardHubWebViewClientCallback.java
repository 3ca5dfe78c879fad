package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.os.Message;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * What the card hub's web view tells the screen that shows it: the page's loading, its errors and
 * the windows it opens.
 */
public interface CardHubWebViewClientCallback {
    void onNewChromeWindowOpen(Message message);

    void onSslError();

    void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error);

    void onPageStarted();

    void onPageLoadFinished(int viewVisibility);

    void hideKeyBoard(View webView);
}
