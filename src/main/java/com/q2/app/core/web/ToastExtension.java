package com.q2.app.core.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.q2.app.core.utils.Alerts;
import com.q2.module_interfaces.WebViewExtension;

/**
 * Extension for the WebView used to receive message from the Javascript and show it on screen through Alerts
 */
public class ToastExtension extends WebViewExtension {
    private static String name="alert";
    private Context mContext;

    public ToastExtension(Context context, WebView webView){
        super(name, webView);
        mContext = context;
    }

    public static Context getExtensionContext(ToastExtension thisVar) {
        return thisVar.mContext;
    }

    @Override
    public void onMessage(int callId, final String message) {
        // The alert is shown on the main thread. The empty reply below is sent right away, without
        // waiting for the alert.
        Handler mHandler = new Handler( Looper.getMainLooper() );
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Alerts.alert( ToastExtension.this.mContext, message);
            }
        });
        // we just send an empty message back to the web
        postMessage(callId, "");
    }
}
