/*
 * Receives a PDF location from the page, turns a "./"-relative path into an absolute URL using the
 * targetURLBase setting, and posts a DownloadEvent with MIME type application/pdf on the main
 * thread. The page is answered immediately with an empty message, without waiting for the
 * download.
 */
package com.q2.app.core.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.q2.app.core.events.ObserverBus;
import com.q2.app.core.events.network.DownloadEvent;
import com.q2.app.core.utils.Settings;
import com.q2.module_interfaces.WebViewExtension;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebExtension to process PDF links.
 *
 */
public class PdfDownloadExtension extends WebViewExtension {

    private static final String TAG = "PdfDownloadExtension";

    private Context context;

    public PdfDownloadExtension(final Context context, final WebView webView) {
        super("pdfopen", webView);
        this.context = context;
    }

    @Override
    public void onMessage(int msgId, String msgString) {
        String url;

        // fix the string if it is relative, otherwise use as is
        if (msgString.startsWith("./") && msgString.length() > 2) {
            // Relative example: a base of "B" with message "./docs/a.pdf" gives "B/docs/a.pdf". A
            // message that is exactly "./" is not long enough for this branch and is used as is.
            JSONObject settings = Settings.getInstance().getAllSettings(context);
            try {
                url = settings.getString("targetURLBase").trim();
            } catch (JSONException e) {
                Bugsnag.leaveBreadcrumb("Exception parsing PDF URL path", new HashMap<String, Object>() {{
                    put("message", msgString);
                }}, BreadcrumbType.ERROR);
                // If the base setting cannot be read, the URL becomes just "/" plus the path, for
                // example "/docs/a.pdf".
                url = "";
            }
            url += "/" + msgString.substring(2);
        } else {
            url = msgString;
        }
        final String downloadUrl = url;

        // kick off a download of the file
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The event is posted from the main looper, so ObserverBus subscribers see it on the UI
        // thread whatever thread called onMessage.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ObserverBus.getInstance().postToDefault(new DownloadEvent(downloadUrl, "application/pdf", null));
            }
        });

        // This reply is posted straight away, before the queued download event has been delivered.
        postMessage(msgId, "");
    }

}
