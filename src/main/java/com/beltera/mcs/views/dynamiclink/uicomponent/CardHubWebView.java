package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.interfaces.CardHubWebResponseListener;
import com.beltera.mcs.views.dynamiclink.DynamicLinkJavaScriptInterface;

/**
 * The web view of the card hub's web app. It is loaded once, ahead, and the card hub screen
 * attaches it while it shows: the page reaches the native side through its JavaScript interface,
 * and the screen hears of the page's loading through the client callback.
 */
public class CardHubWebView extends WebView {

    private final DynamicLinkJavaScriptInterface javaScriptInterface;
    private CardHubWebViewClientCallback webViewClientCallBack;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public CardHubWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setSupportMultipleWindows(true);
        javaScriptInterface = new DynamicLinkJavaScriptInterface(context, this);
        addJavascriptInterface(javaScriptInterface, DynamicLinkJavaScriptInterface.NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (webViewClientCallBack != null) {
                    webViewClientCallBack.hideKeyBoard(view);
                    webViewClientCallBack.onPageStarted();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewClientCallBack != null) webViewClientCallBack.onPageLoadFinished(view.getVisibility());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (webViewClientCallBack != null && request.isForMainFrame()) {
                    webViewClientCallBack.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                if (webViewClientCallBack != null) webViewClientCallBack.onSslError();
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                if (webViewClientCallBack == null) return false;
                webViewClientCallBack.onNewChromeWindowOpen(resultMsg);
                return true;
            }
        });
    }

    public DynamicLinkJavaScriptInterface getJavaScriptInterface() {
        return javaScriptInterface;
    }

    public void setWebViewClientCallBack(CardHubWebViewClientCallback webViewClientCallBack) {
        this.webViewClientCallBack = webViewClientCallBack;
    }

    public void setWebViewResponseListener(CardHubWebResponseListener listener) {
        javaScriptInterface.setResponseListener(listener);
    }
}
