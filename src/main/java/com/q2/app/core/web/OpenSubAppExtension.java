package com.q2.app.core.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.q2.module_interfaces.WebViewExtension;

import logging.Logger;

public class OpenSubAppExtension extends WebViewExtension {
    private static String name = "util.openSubApp";
    private static final String TAG = "OpenSubAppExtension";
    /**
     * Negative error codes that are sent to JavaScript in the "error" field, with 0 meaning
     * success.
     */
    private static final int ERROR_METHOD_NOT_SUPPORTED = -1;
    private static final int ERROR_METHOD_NOT_ALLOWED = -2;
    private static final int ERROR_MALFORMED_REQUEST = -3;
    private static final int ERROR_INVALID_URL = -4;
    private static final int NO_ERROR = 0;

    private Context mContext;

    private Gson gson = new Gson();

    public OpenSubAppExtension(final Context context, final WebView webView) {
        super(name, webView);
        mContext = context;
    }

    /**
     * Shared reply shape: executed and the numeric error code sit at the top level, and the
     * per-call fields go under "data".
     */
    private JsonObject getReturnDataStructure(boolean executed, int error,JsonObject data){
        JsonObject returnData = new JsonObject();
        returnData.addProperty("executed",executed);
        returnData.addProperty("error",error);
        returnData.add("data",data);
        return returnData;
    }

    @JavascriptInterface
    public void isAppInstalled(String packageName, String msgCallback) {
        boolean appIsInstalled = false;
        // These defaults are what the reply reports if the lookup throws: not executed, error
        // ERROR_METHOD_NOT_ALLOWED, appIsInstalled false.
        int error = ERROR_METHOD_NOT_ALLOWED;
        boolean executed = false;
        try {
            appIsInstalled = isAppInstalled(packageName);
            executed = true;
            error = NO_ERROR;
        } catch (Exception ex) {
            // reported to javascript as not executed
        }

        // A reply is only registered and posted when the page passed a real callback name.
        // "undefined" (any case) or an empty string means no reply.
        if(!msgCallback.equalsIgnoreCase("undefined") && !msgCallback.isEmpty()) {
            JsonObject returnData = new JsonObject();
            returnData.addProperty("appIsInstalled",appIsInstalled);
            int jsCallBackId = addCallback(msgCallback);
            postMessage(jsCallBackId, getReturnDataStructure(executed,error,returnData).toString());
        }
    }

    /**
     * Gson target for the launch request. Fields missing from the JSON keep these defaults, so
     * redirectToAppStore is true unless the request sets it.
     */
    public static class SubAppJson {
        private SubAppJson() {
        }

        public String iOSScheme = "";
        public String iOSAppStoreUrl = "";
        public String androidPackage = "";
        public String androidParamString = "";
        public String errMsgTitle = "";
        public String errMsgText = "";
        public boolean redirectToAppStore = true;
    }

    @Override
    public void onMessage(int callback, String msgString) {

        SubAppJson subAppJson = null;
        try {
            subAppJson = gson.fromJson(msgString, SubAppJson.class);
        } catch (JsonSyntaxException ex) {
            Bugsnag.notify(ex);
        }

        // Malformed JSON is reported to Bugsnag and the request is dropped without any reply.
        if (subAppJson == null) {
            return;
        }

        final SubAppJson dataObject = subAppJson;

        boolean redirectToAppStore = true;
        try {
            // The launch path runs only when the package is installed and declares a launch
            // intent. In every other case redirectToAppStore stays true.
            if (isAppInstalled(subAppJson.androidPackage)) {
                Intent openIntent = mContext.getPackageManager().getLaunchIntentForPackage(subAppJson.androidPackage);
                if (openIntent != null) {
                    try {
                        // Each "&"-separated piece that splits into exactly two parts on "="
                        // becomes a string extra. For example "a=1&b=2" adds extras a="1" and
                        // b="2", while a piece like "c" or "d=1=2" is skipped.
                        String[] parts = subAppJson.androidParamString.split("&");
                        for (int i = 0; i < parts.length; i++) {
                            String [] pairs = parts[i].split("=");
                            if(2 == pairs.length){
                                openIntent.putExtra(pairs[0],pairs[1]);
                            }
                        }

                        Uri uri = Uri.parse(subAppJson.androidParamString);
                        if(null != uri.getHost()) {
                            openIntent.setDataAndNormalize(uri);
                        }
                    }catch(Exception ex) {
                        Bugsnag.notify(ex);
                    }

                    // A failure while adding parameters only skips them. The launch still happens,
                    // and true is posted to the callback.
                    mContext.startActivity(openIntent);
                    redirectToAppStore = false;
                    postMessage(callback, true);
                }
            }
        } catch (Exception ex) {
            Bugsnag.notify(ex);
        }

        // The dialog is shown only when the app was not launched and the request allows
        // redirecting. It is built on the UI thread, which requires mContext to be an Activity.
        if (redirectToAppStore && subAppJson.redirectToAppStore) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setTitle(dataObject.errMsgTitle);
                    alertDialogBuilder.setMessage(dataObject.errMsgText);
                    alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            String package_name = dataObject.androidPackage;
                            try {
                                // Tries the market: scheme first. If no activity handles it, the
                                // catch opens the web Play Store page for the same package.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mContext.startActivity(intent);
                            }

                            arg0.dismiss();
                        }
                    });
                    alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });
        } else {
            // Reached when the app launched or the request disabled redirecting, and it posts the
            // request's redirectToAppStore value. After a successful launch the same callback has
            // therefore received true and then this flag.
            postMessage(callback, (subAppJson.redirectToAppStore));
        }

        JsonObject responseModel = new JsonObject();
        // An empty JSON object "{}" is always posted last, whichever branch ran above.
        postMessage(callback, responseModel.toString());
    }

    /**
     * Attempt to open a url in the default browser or associated application. Allow for the
     * link to open in a browser only if external behavior is enabled.
     *
     * @param url - url to open.
     * @param msgCallback - The callback id.
     * @param externalLinkBehavior - true for external behavior, false for internal behavior.
     */
    @JavascriptInterface
    public void openAppLink(String url,String msgCallback, boolean externalLinkBehavior) {
        // Results: success posts appDidOpen true with error 0. If no activity can handle the URL,
        // the error is ERROR_INVALID_URL. Any other failure gives ERROR_MALFORMED_REQUEST.
        boolean appDidOpen = false;
        int error = NO_ERROR;
        boolean executed = false;
        try {
            Intent ourIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // this flag only lets the link open in a non-browser application.

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !externalLinkBehavior) {
                // On API 30 and above, internal behavior adds FLAG_ACTIVITY_REQUIRE_NON_BROWSER,
                // so a URL that only a browser would handle throws ActivityNotFoundException.
                ourIntent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
            }
            // executed is set before startActivity, so a launch that then fails is still reported
            // as executed with an error code.
            executed = true;
            mContext.startActivity(ourIntent);
            appDidOpen = true;
            error = NO_ERROR;
        } catch (ActivityNotFoundException e) {
            error = ERROR_INVALID_URL;
            Logger.error(e);
        }catch (Exception e) {
            error = ERROR_MALFORMED_REQUEST;
            Logger.error(e);
        }

        if(!msgCallback.equalsIgnoreCase("undefined") && !msgCallback.isEmpty()) {
            JsonObject returnData = new JsonObject();
            returnData.addProperty("appDidOpen",appDidOpen);
            int jsCallBackId = addCallback(msgCallback);
            postMessage(jsCallBackId, getReturnDataStructure(executed,error,returnData).toString());
        }
    }

    public void runFromUrl(String query) {
        String endPoint= query.replace("intent://", "");
        String [] result = endPoint.split("\\?");
        // String.split always returns at least one element, so this check always passes.
        if(result.length >= 1) {
            JsonObject testJson = new JsonObject();
            testJson.addProperty("androidPackage", result[0]);
            testJson.addProperty("androidParamString", query);
            testJson.addProperty("errMsgTitle", "Warning");
            testJson.addProperty("errMsgText", "You will be redirected to the Play Store. Do you want to continue?");
            String testString = testJson.toString();
            // Runs with the fixed callback id 1 and English dialog text. redirectToAppStore is not
            // set here, so it keeps its default of true.
            onMessage(1, testString);
        }
    }

    private boolean isAppInstalled(String packageName) {
        try {
            // An installed app is detected by getPackageInfo succeeding. NameNotFoundException
            // means the app is not installed and leaves a Bugsnag breadcrumb.
            mContext.getPackageManager().getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
            return true;
        }catch(PackageManager.NameNotFoundException ex) {
            Bugsnag.leaveBreadcrumb("Sub App is not installed: " + packageName);
            return false;
        }
    }
}
