package com.beltera.mcs.views.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A web page in a fragment; its host hears when the fragment is ready and how the page loads.
 */
public class WebViewFragment extends Fragment {

    public interface WebViewEventsListener {
        void onFragmentAdded();

        void onPageLoadStarted(String url);

        void onPageLoadFinished(String url);

        void showError(String errorMessage);
    }

    private WebView webView;
    private WebViewEventsListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (WebViewEventsListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageLoadStarted(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageLoadFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    listener.showError(String.valueOf(error.getDescription()));
                }
            }
        });
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.onFragmentAdded();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
