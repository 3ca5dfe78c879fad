/*
 * Echoes each web page message back to its sender, wrapped as {"result": <message>}. onMessage
 * stores the callback key and then calls onEnrollmentFinished, which posts to that key. Other
 * callers using the EnrollmentCallback interface reuse whatever key was stored last.
 */
package com.q2.app.core.web;

import android.webkit.WebView;

import com.q2.app.core.web.interfaces.EnrollmentCallback;
import com.q2.module_interfaces.WebViewExtension;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollmentExtension extends WebViewExtension implements EnrollmentCallback
{
    private  final String TAG = "EnrollmentExtension";
    private int callbackKey;

    public EnrollmentExtension(WebView webView) {
        super("enrollment", webView);
    }

    /**
     * If put throws, the empty object is still returned, so the reply becomes "{}".
     */
    private JSONObject constructResult(String result)
    {
        JSONObject mobileResult = new JSONObject();
        try
        {
            mobileResult.put("result", result);
        }
        catch (JSONException e)
        {
            String message = "Unable to add " + result + " to JSONObject";
        }
        return mobileResult;
    }

    @Override
    public void onEnrollmentFinished(JSONObject mobileResult)
    {
        postMessage(callbackKey, mobileResult.toString());
    }


    @Override
    public void onMessage(int callbackKey, String unusedString)
    {
        this.callbackKey = callbackKey;
        onEnrollmentFinished(constructResult(unusedString));
    }
}
