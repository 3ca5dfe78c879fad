/*
 * Exposes app settings to the page. Two synchronous JavaScript getters report the nativeMrdc and
 * nativeMenu flags as booleans. onMessage answers a {"key": ...} request with that setting, or
 * with all settings when no key is given. Read failures become false or an empty reply and are
 * reported to Bugsnag.
 */
package com.q2.app.core.web;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.q2.app.core.utils.Settings;
import com.q2.module_interfaces.WebViewExtension;

import java.util.HashMap;

import org.json.JSONException;

public class SettingsExtension extends WebViewExtension {
    private static final String TAG = "SettingsExtension";

    private Context context;

    /**
     * Constructor.
     */
    public SettingsExtension(final Context context, final WebView webView) {
        super("settings", webView);
        this.context = context;
    }

    @JavascriptInterface
    public boolean isNativeMRDCEnabled() {
        try {
            // Boolean.valueOf is true only for "true" in any case. Any other value, including
            // null, gives false.
            return Boolean.valueOf(Settings.getInstance().getSetting(context, "nativeMrdc"));
        } catch (JSONException ex) {
            Bugsnag.notify(ex);
            return false;
        }
    }

    @JavascriptInterface
    public boolean isNativeMenuEnabled() {
        try {
            return Boolean.valueOf(Settings.getInstance().getSetting(context, "nativeMenu"));
        } catch (JSONException ex) {
            Bugsnag.notify(ex);
            return false;
        }
    }

    @Override
    public void onMessage(int callback, String msgString) {
        try {
            // The message must be a JSON object. An optional "key" member selects one setting.
            JsonElement key = ((JsonObject) new JsonParser().parse(msgString)).get("key");
            // Without a "key" member, the whole settings object is returned as its JSON string.
            if (key == null) {
                postMessage(callback, Settings.getInstance().getAllSettings(context).toString());
                return;
            }

            postMessage(callback, Settings.getInstance().getSetting(context, key.getAsString()));
        } catch (JSONException | JsonParseException e) {
            // On a failed lookup or unparseable JSON, the caller still receives "", and the
            // callback id and message are recorded as a breadcrumb before notifying.
            postMessage(callback, "");
            Bugsnag.leaveBreadcrumb("Error getting setting", new HashMap<String, Object>() {{
                put("Message int", callback);
                put("Message String", msgString);
            }}, BreadcrumbType.ERROR);
            Bugsnag.notify(e);
        }
    }
}
