/*
 * Opens links from the web page in an external browser. launchMobileBrowser, which JavaScript can
 * call, first handles URLs that target the app's base host and already carry a q2token query
 * parameter. To those it appends the AA_DC datacenter cookie. It then classifies the URL. Relative
 * routes are joined to targetURLBase from settings, absolute URLs are used as they are, and null
 * or empty ones are reported to Bugsnag. Both valid cases start an ACTION_VIEW intent through
 * MainActivity. onMessage only records the instance id.
 */
package com.q2.app.core.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bugsnag.android.Bugsnag;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.Settings;
import com.q2.app.core.utils.Utils;
import com.q2.module_interfaces.WebViewExtension;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileBrowserExtension extends WebViewExtension
{
    private static final String TAG = "MobileBrowserExtension";
    private static String name = "mobileBrowser";

    /**
     * The three results of urlType, which drive the switch in launchMobileBrowser.
     */
    private static final int RELATIVE  = 0;
    private static final int ABSOLUTE = 1;
    private static final int INVALID  = 2;

    public static class DCCookieAppender
    {
        private String extractQueryParams(String url)
        {
            // Only the text between the first and second "?" is returned. A URL ending in a bare
            // "?" splits into one part, because split drops trailing empty strings, so it gives
            // null.
            String[] splitUrl = url.split("\\?");
            if (splitUrl.length == 1)
            {
                return null;
            }

            return splitUrl[1];
        }


        public String appendDCCookie(String url, String dcCookie)
        {
            if (dcCookie == null)
            {
                return url;
            } else {
                String queryParams = extractQueryParams(url);
                if (queryParams == null)
                {
                    return url;
                } else {
                    if (queryParams.toLowerCase().contains("q2token="))
                    {
                        return url + "&" + dcCookie;
                    }
                    else
                    {
                        return url;
                    }
                }
            }
        }
    }

    private int messageInstanceID = 0;

    public MobileBrowserExtension(Context context, WebView webView)
    {
        super(MobileBrowserExtension.name, webView);
    }

    @Override
    public void onMessage(int instanceId, String message)
    {
        this.messageInstanceID = instanceId;
    }

    @JavascriptInterface
    public void launchMobileBrowser(String route)
    {
        String processedURL = updateURLWithDatacenterCooke(route);
        // A null route stays null through the cookie step, because targetsBaseHost rejects null,
        // so it ends up INVALID.
        switch (urlType(processedURL))
        {
            case RELATIVE:
                String fullRoute = constructTargetURL(processedURL);
                Intent webPageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullRoute));
                MainActivity.mInstance.startActivity(webPageIntent);
                break;
            case ABSOLUTE:
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(processedURL));
                MainActivity.mInstance.startActivity(i);
                break;
            case INVALID:
                Exception invalidProcessedURL = new Exception("Invalid URL: " + processedURL);
                Log.e(TAG, invalidProcessedURL.toString());
                Bugsnag.notify(invalidProcessedURL);

                break;
        }
    }

    private int urlType(String route)
    {
        if (route == null || route.equals(""))
        {
            return INVALID;
        }

        // Uri.isRelative is the negation of isAbsolute (no scheme), so any non-empty string is
        // classed as ABSOLUTE or RELATIVE.
        Uri uri = Uri.parse(route);
        if (uri.isAbsolute())
        {
            return ABSOLUTE;
        }
        else if (uri.isRelative())
        {
            return RELATIVE;
        }
        else
        {
            return INVALID;
        }

    }

    private String updateURLWithDatacenterCooke(String urlWithoutCookie)
    {
        if (!targetsBaseHost(urlWithoutCookie))
        {
            return urlWithoutCookie;
        }

        DCCookieAppender dcCookieAppender = new DCCookieAppender();
        String dcCookie = getDatacenterCookie();
        return dcCookieAppender.appendDCCookie(urlWithoutCookie, dcCookie);
    }

    private boolean targetsBaseHost(String url)
    {
        if (url == null)
        {
            return false;
        }

        Uri uri = Uri.parse(url);
        // Relative URLs count as base-host URLs, because constructTargetURL joins them onto
        // targetURLBase.
        if (uri.isRelative())
        {
            return true;
        }

        String host = uri.getHost();
        if (host == null)
        {
            return false;
        }

        // The host is compared case-insensitively with both the app's base URL and the settings
        // base URL; matching either one is enough.
        return host.equalsIgnoreCase(hostOf(Utils.getBaseUrl(getMWebView().getContext())))
                || host.equalsIgnoreCase(hostOf(getBaseUrlFromSettings()));
    }

    private String hostOf(String url)
    {
        return url == null ? null : Uri.parse(url).getHost();
    }

    private String getDatacenterCookie()
    {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are read for the base URL, e.g. "a=1; AA_DC=x; b=2" splits on ";" into parts,
        // and the part " AA_DC=x" is trimmed to "AA_DC=x".
        String cookie = cookieManager.getCookie(Utils.getBaseUrl(getMWebView().getContext()));
        String[] cookieParts = cookie != null ? cookie.split(";") : null;
        if (cookieParts != null)
        {
            for (String s : cookieParts)
            {
                // The check is a substring match, so the first part containing AA_DC anywhere, in
                // its name or its value, is returned.
                if (s.contains("AA_DC"))
                {
                    return s.trim();
                }
            }
        }
        return null;
    }

    /**
     * Construct a target URL from a given relative route.
     *
     * NOTE: This currently only supports URLs appended to the targetURLBase
     *
     * @param route A relative route
     * @return  targetURLBase + route
     */
    private String constructTargetURL(String route)
    {
        if (route.substring(0, 1).equals("/"))
        {
            return getBaseUrlFromSettings() + route.substring(1);
        }
        else
        {
            return getBaseUrlFromSettings() + route;
        }
    }

    private String getBaseUrlFromSettings()
    {
        Context mainActivityContext = MainActivity.getInstance().getApplicationContext();
        JSONObject allSettings = Settings.getInstance().getAllSettings(mainActivityContext);
        String targetURLBase = "";
        try
        {
            // If the key is missing, the base stays "", and the resulting "URL" is the bare route.
            targetURLBase = allSettings.getString("targetURLBase").trim();
        }
        catch (JSONException e)
        {
            String message = "Exception getting targetURLBase from settings.json: " + e.getMessage();
            Bugsnag.notify(e);
        }
        return appendBackslashIfMissing(targetURLBase);
    }


    /**
     * Appends '/' when the last character is not one. An empty input stays empty, so a missing
     * base never becomes "/".
     */
    private String appendBackslashIfMissing(String input)
    {
        if (input.length() > 0 && input.charAt(input.length() - 1) != '/')
        {
            return input + '/';
        }
        else
        {
            return input;
        }
    }
}
