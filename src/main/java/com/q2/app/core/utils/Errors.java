/*
 * Loads a JSON table of error messages from the app assets once and answers lookups by numeric
 * code or by key. initialize must run before either getter, because errors stays null until then.
 * A read or parse failure is reported and leaves an empty table, so lookups return their defaults.
 */
package com.q2.app.core.utils;

import android.content.Context;

import com.bugsnag.android.Bugsnag;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import streams.StreamUtil;

public class Errors {

    private static JSONObject errors;

    public static String getByCode(int code) {
        // For example, code 404 looks up key "hydra404"; a missing key yields "Unknown Error".
        String key = "hydra" + String.valueOf(code);
        return errors.optString(key, "Unknown Error");
    }

    public static String getByName(String name) {
        return errors.optString(name, "");
    }

    public static void initialize(Context context) {
        if(errors != null) { return; }

        try {
            InputStream input = context.getAssets().open("conf/error-messages.json");
            errors = new JSONObject(StreamUtil.readToString(input, Charset.defaultCharset()));
        }
        catch (IOException ioex) {
            Logger.d("IOException trying to read error status codes: %s", ioex.getMessage());
            Bugsnag.notify(ioex);
            errors = new JSONObject();
        }
        catch (JSONException jex) {
            Logger.d("JSONException trying to read error status codes: %s", jex.getMessage());
            Bugsnag.notify(jex);
            errors = new JSONObject();
        }
    }
}
