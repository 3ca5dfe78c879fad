/*
 * Receives smart-ad messages from a web view, pulls the base64 ad markup out of them and turns the
 * image list inside its first script tag into ad models for a listener. onMessage parses the JSON
 * on the calling thread and drops messages that carry no ad content. It then hands the markup to a
 * private HandlerThread started in the constructor and answers the web with an empty reply right
 * away. The background task clears the shared model list, parseAdContent fills it for small ads
 * only, and the listener is handed that list after every parse attempt.
 */
package com.q2.app.core.web;

import org.jsoup.Jsoup;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.webkit.WebView;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.q2.app.core.smart.Q2AdListener;
import com.q2.app.core.utils.Strings;
import com.q2.app.ws.models.AdDetails;
import com.q2.module_interfaces.WebViewExtension;
import com.q2.q2_ui_components.widgets.q2ad.Q2AdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.nodes.Element;

/**
 * Parses SmartAdResponse from the Web
 */
public class SmartAdResponseExtension extends WebViewExtension{
    /**
     * Registered name passed to the superclass constructor.
     */
    private static String name = "util.alertSmartAd";
    private Gson gson = new Gson();
    private static final long DEFAULT_AD_INTERVAL = 30000;
    /**
     * Starts at 30000 and is overwritten by every parse that finds a script tag, whatever the ad
     * size.
     */
    private long adInterval = DEFAULT_AD_INTERVAL;

    /**
     * Android log tags are limited to 23 characters, so the 24-character class name is cut to its
     * first 23.
     */
    private static final String TAG = SmartAdResponseExtension.class.getSimpleName().substring( 0, 23 );

    public enum SMART_AD_SIZE {
        SIZE_SMALL,
        SIZE_MEDIUM
    }

    private Q2AdListener q2AdListener;
    private Context mContext;

    /**
     * Shared result list, written only by tasks on the ad thread; the listener receives this same
     * list object each time, and the next message clears it.
     */
    private ArrayList<Q2AdModel> q2AdModelArrayList = new ArrayList<>();



    public SmartAdResponseExtension(Context context, Q2AdListener q2AdListener, WebView webView) {
        super(name, webView);
        mContext = context;
        this.q2AdListener = q2AdListener;
        // The handler must exist before any onMessage call, which posts to it without a null
        // check.
        openBackgroundThread();
    }

    private HandlerThread adBackgroundHandlerThread;
    private Handler adBackgroundHandler;
    /**
     * quitSafely lets already queued parse tasks finish before the looper stops, and join blocks
     * until the thread has ended; the fields are then nulled so a second call does nothing.
     */
    private void closeBackgroundThread() {
        if (adBackgroundHandler != null) {
            adBackgroundHandlerThread.quitSafely();
            try {
                adBackgroundHandlerThread.join();
            }
            catch (InterruptedException e) {
                Log.e( TAG, "Exception joining background thread: " +e.getMessage() );
            }
            adBackgroundHandlerThread = null;
            adBackgroundHandler = null;
        }
    }

    private void openBackgroundThread() {
        adBackgroundHandlerThread = new HandlerThread("ad_background_thread" );
        adBackgroundHandlerThread.start();
        adBackgroundHandler = new Handler(adBackgroundHandlerThread.getLooper());
    }

    @Override
    public void finalize() throws Throwable {
        closeBackgroundThread();
        super.finalize();
    }

    /**
     * Method invoked from the webView when receiving a Message from the web
     * It parses the message and hands the ad content to the background thread
     *
     * @param callId  the id for the call
     * @param message data from the web
     */
    @Override
    public void onMessage(final int callId, final String message) {
        RawQ2Ad rawQ2Ad = null;
        try {
            // Gson returns null for empty input, which the null check below treats like a parse
            // failure.
            rawQ2Ad = gson.fromJson(message, RawQ2Ad.class);
        } catch (JsonSyntaxException e) {
            // The raw message is attached as breadcrumb data before the exception is reported;
            // execution then reaches the null check and returns.
            Log.e(TAG, "Exception parsing string into SmartAdResponseJson with String: " + message + " \nGetting exception: " + e.getMessage());
            Map<String, Object> values = new HashMap<String, Object>(){{
                put("data", message);
            }};
            Bugsnag.leaveBreadcrumb("Exception parsing SmartAd Response", values, BreadcrumbType.ERROR);
            Bugsnag.notify(e);
        }

        // no ad to work with, just return
        if (rawQ2Ad == null) return;
        // Each level of the nested ad object may be absent from the JSON, so all three are checked
        // before any work is queued.
        if (RawQ2Ad.getAdDetails(rawQ2Ad) == null || RawQ2Ad.getAdDetails(rawQ2Ad).data == null
                || RawQ2Ad.getAdDetails(rawQ2Ad).data.contentData == null) return;

        final RawQ2Ad raw = rawQ2Ad;
        // Parsing runs on the ad thread; the empty reply below is sent without waiting for it.
        adBackgroundHandler.post(() -> {
            q2AdModelArrayList.clear();
            // A URL containing the dashboard medium path selects the medium size, which adds no
            // models, so the listener then receives an empty list; any other URL is treated as
            // small.
            if (RawQ2Ad.getAdUrl(raw).contains("mobilews/marketingMessage/dashboard.right.medium")) {
                parseAdContent(RawQ2Ad.getAdDetails(raw).data.contentData, SMART_AD_SIZE.SIZE_MEDIUM);
            } else {
                parseAdContent(RawQ2Ad.getAdDetails(raw).data.contentData, SMART_AD_SIZE.SIZE_SMALL);
            }
        });

        // we just send an empty message back to the web
        postMessage(callId, "");
    }

    /**
     * Gson target for the message; Gson can use the private no-arg constructor, so a missing url
     * key leaves the empty default and contains() above still works.
     */
    public static class RawQ2Ad {
        @SerializedName("url")
        private String adUrl = "";
        @SerializedName("ad")
        private AdDetails adDetails = null;

        private RawQ2Ad() {
        }

        public static AdDetails getAdDetails(RawQ2Ad rawAd) {
            return rawAd.adDetails;
        }

        public static String getAdUrl(RawQ2Ad rawAd) {
            return rawAd.adUrl;
        }
    }

    /**
     * Decodes the markup, takes the first script tag, reads the ad interval, then keeps the text
     * from the first [ after the word images up to the first ], e.g. images = [{...}]; yields
     * [{...}], which Gson reads as a model list. The finally block calls the listener on every
     * path, including the early return when there is no script tag.
     */
    private synchronized void parseAdContent(String adContent, SMART_AD_SIZE smartAdSize) {
        ArrayList<Q2AdModel> imageArray = new ArrayList<>();
        try {
            // adContent is base64 encoded... let's decode it.
            String decodedContent = Strings.decodeBase64String(adContent);
            Element scriptTag = Jsoup.parse(decodedContent, "UTF-8").getElementsByTag("script").first();

            // there is no script tag...
            if (scriptTag == null) return;

            // we found the script tag
            String scriptString = scriptTag.toString();

            // get the interval between ads from the script
            adInterval = parseAdInterval(scriptString);
            try {
                // Adding 6 skips the word images itself, so the following [ is searched for only
                // after it.
                int start = scriptString.toLowerCase().indexOf("images") + 6;

                scriptString = scriptString.substring(start);
                start = scriptString.indexOf("[");
                int end = scriptString.indexOf("]") + 1;
                scriptString = scriptString.substring(start, end);

            } catch (IndexOutOfBoundsException e) {
                Log.e(TAG, "Exception parsing images from adContent: " + adContent + "\n\tGot Exception: " + e.getMessage());
                Bugsnag.notify(e);
            }

            try {
                // If Gson throws, imageArray keeps the empty list created above and no models are
                // added.
                imageArray = (ArrayList<Q2AdModel>) new Gson().fromJson(scriptString, new TypeToken<List<Q2AdModel>>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (smartAdSize == SMART_AD_SIZE.SIZE_SMALL) {
                for (Q2AdModel ad : imageArray) {
                    // Every small ad gets the interval parsed from the same script.
                    ad.AdInterval = adInterval;
                    q2AdModelArrayList.add(ad);
                }
            }
        } catch (JsonParseException e) {
            Log.e(TAG, "Exception parsing adContent: " + adContent + "\n\tGot Exception: " + e.getMessage());
        } finally {
            q2AdListener.onQ2AdReceived(q2AdModelArrayList);
        }
    }

    /**
     * Takes the last argument of window.setInterval before the first else:
     * window.setInterval(rotate, 5000); else is cut to window.setInterval(rotate, 5000); and the
     * text from two past the last comma to the last ); gives 5000. A missing setInterval or else
     * makes substring throw on index -1, and non-numeric text fails parseLong; both return 30000.
     */
    private synchronized long parseAdInterval(String string) {
        // get the interval between ads from the script
        String adIntervalString = null;
        try {
            int start = string.toLowerCase().indexOf("window.setinterval");
            // parse just the setInterval portion of the script
            adIntervalString = string.substring(start);
            // cut the string off from the else so it doesn't mess us up
            adIntervalString = adIntervalString.substring(0, adIntervalString.toLowerCase().indexOf("else"));
            // get the comma that is closest to the end of the string
            start = adIntervalString.lastIndexOf(',') + 2;
            int end = adIntervalString.lastIndexOf(");");
            adIntervalString = adIntervalString.substring(start, end);
            return Long.parseLong(adIntervalString);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "Exception trying to parse: " + string + "\nError: " + e.getMessage());
        } catch (NumberFormatException e) {
            if (adIntervalString == null) adIntervalString = "null";
            Log.e(TAG, "Number format exception parsing: " + string + "\nGot string: " + adIntervalString + "\nError: " + e.getMessage());
        }
        return DEFAULT_AD_INTERVAL;
    }
}
