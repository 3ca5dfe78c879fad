/*
 * Rewrites a settings JSON object for test runs and keeps one process-wide instance that holds a
 * test flag, key overrides and the names of modules to enable. Callers fill these in through the
 * setters. interceptSettings then returns the input untouched unless the flag is set, and
 * otherwise changes that same object in place.
 */
package com.q2.app.core.utils.testing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsInterceptor {
    private static final String TAG = "SettingsInterceptor";
    private static SettingsInterceptor mSettingsInterceptorInstance;
    private boolean mIsTestRun = false;
    private HashMap<String, Object> mJsonTestValues = new HashMap<>();
    private ArrayList<String> enabledModules = new ArrayList<>();

    /**
     * Creates the single shared instance lazily, on the first call.
     */
    public static SettingsInterceptor getInstance() {
        if (mSettingsInterceptorInstance == null) {
            mSettingsInterceptorInstance = new SettingsInterceptor();
        }
        return mSettingsInterceptorInstance;
    }

    private SettingsInterceptor() {
    }

    public void setIsTestRun(boolean isTestRun) {
        this.mIsTestRun = isTestRun;
    }

    public void enableModule(String module) {
        enabledModules.add(module);
    }

    /**
     * A later value for the same key replaces the earlier one.
     */
    public void addJsonValueToChange(String key, Object value) {
        mJsonTestValues.remove(key);
        mJsonTestValues.put(key, value);
    }

    public JSONObject interceptSettings(JSONObject json) {
        return mIsTestRun ? replaceJson(json) : json;
    }

    /**
     * Overrides only top-level keys that are already present; absent keys are not added, and a
     * value that put rejects is printed and skipped.
     */
    private JSONObject replaceJson(JSONObject json) {
        for (Map.Entry<String, Object> entry : mJsonTestValues.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (json.has(key)) {
                try {
                    json.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A missing modules array or module name stops this step without undoing overrides already
        // applied. Matching is case-insensitive, so enabling "alpha" marks a module named "ALPHA"
        // as enabled.
        try {
            JSONArray modules = json.getJSONArray("modules");
            for (int i = 0; i < modules.length(); i++) {
                JSONObject module = modules.getJSONObject(i);
                for (String enabledModule : enabledModules) {
                    if (module.get("name").toString().equalsIgnoreCase(enabledModule)) {
                        module.remove("enable");
                        module.put("enabled", true);
                    }
                }
            }
        } catch (Exception e) {
            new StringBuilder().append("Exception getting enabled modules: ").append(e.getMessage());
        }

        return json;
    }
}
