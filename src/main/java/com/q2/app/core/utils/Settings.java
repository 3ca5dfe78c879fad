/*
 * Holds the app's configuration as one JSONObject that is built lazily, on the first
 * getAllSettings or getSetting call. The build first tries a saved copy in SecureStorage. If that
 * copy can't be read or parsed, it uses the bundled asset conf/settings.json, passed through
 * SettingsInterceptor and extended with version and device fields. updateSettings swaps in a new
 * object and persists it, or restores the dev-mode default copy, and then re-initialises the main
 * web service with the current base URL. getDynamicItems, getEnabledModules, getSdkModuleConfigs
 * and readSettingsToJson skip the cached object and parse the asset again with Gson on each call.
 * The constructor stores itself in the static instance, so getInstance returns the most recently
 * constructed object.
 */
package com.q2.app.core.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.q2.app.core.CoreApplication;
import com.q2.app.core.exceptions.SettingNotFoundException;
import com.q2.app.core.models.DynamicItem;
import com.q2.app.core.modules.MobModule;
import com.q2.app.core.utils.testing.SettingsInterceptor;
import com.q2.app.q2_modules.SdkModuleConfig;
import com.q2.app.ws.ServiceBuilder;

import settings.AppSettings;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Settings {

    public static final String DEFAULT_SETTINGS = "defaultSettingsString";
    public static final String UPDATED_SETTINGS = "updatedSettings";
    private static final String SETTING_PUSH_ENABLED = "push";
    public static final String SETTING_PASSCODE_ENABLED = "q2configPasscodeEnabled";
    private static final String SETTING_TOUCH_ENABLED = "q2configTouchEnabled";
    private static final String SETTING_BACKGROUND_IMAGE_URL_PORTRAIT = "backgroundImageUrlPortrait";
    private static final String SETTING_BACKGROUND_IMAGE_URL_LANDSCAPE = "backgroundImageUrlLandscape";
    private static final String Q2_VERSIONED_CUSTOMER_URL = "Q2_VERSIONED_CUSTOMER_URL";
    private static final String TAG = "Settings";
    private static final String SETTING_BASE_URL = "targetURLBase";
    private static final String SETTING_CONTAINER_VERSION = "containerVersion";

    /**
     * Stored only in the in-memory settings object; setAllowSacViaPush writes it there and
     * isSacViaPushAllowed reads it back.
     */
    public static final String ALLOW_SAC_VIA_PUSH_KEY = "com.q2.app.core.utils.settings.allow_sac_via_push_key";

    public static final String CAPTURE_DIRECTORY = "rdc";

    /**
     * Public mutable static that is not read or written anywhere in this class.
     */
    public static String initialUuxUrl = "";
    private static Settings instance;
    private JSONObject settings;
    private SecureStorage secureStorage;

    public Settings() {
        instance = this;
    }

    /**
     * Also creates the SecureStorage that updateSettings later uses, so updateSettings depends on
     * a build having run first.
     */
    private void buildSettings(Context context) {
        secureStorage = new SecureStorage(context);

        try {
            // A missing value comes back as null, so the isEmpty call throws; that exception, like
            // any parse failure, is caught below and sends the build on to the bundled asset.
            String upd = secureStorage.get(UPDATED_SETTINGS);
            if (!upd.isEmpty()) {
                // A stored non-empty value becomes the whole settings object and ends the build,
                // so none of the asset-derived fields below are added to it.
                settings = new JSONObject(secureStorage.get(UPDATED_SETTINGS));
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        InputStream is;
        try {
            is = context.getAssets().open("conf/settings.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String read = new String(buffer);
            JSONObject json = new JSONObject(read);

            // The settings field is assigned here, before getContainerVersion runs below; that
            // call goes through getAllSettings, which would otherwise re-enter buildSettings.
            settings = SettingsInterceptor.getInstance().interceptSettings(json);

            String versionOre = settings.get(SETTING_CONTAINER_VERSION).toString();
            // Drops everything from the first whitespace onward, so "5.2.1 (build 7)" gives
            // "5.2.1". If containerVersion is missing, get throws JSONException, and settings
            // stays assigned without the fields added below.
            String versionName = versionOre.replaceAll("\\s.*", "");

            // Called before storeVersion, versionName and deviceId are added to the object.
            AppSettings.INSTANCE.setSettings(settings);

            settings.put("storeVersion", getContainerVersion(context));
            settings.put("versionName", versionName);
            settings.put("deviceId", Build.MODEL);
            // Only in dev mode is this copy saved under DEFAULT_SETTINGS, which
            // updateSettings(null) later restores.
            if (settings.optBoolean("enableDevMode")) {
                secureStorage.save(DEFAULT_SETTINGS, settings.toString());
            }
        } catch (IOException e) {
            Bugsnag.leaveBreadcrumb("IOException building settings", new HashMap<String, Object>() {
                {
                    put("message", e.getMessage());
                }
            }, BreadcrumbType.ERROR);
        } catch (JSONException e) {
            Bugsnag.leaveBreadcrumb("JSONException building settings", new HashMap<String, Object>() {
                {
                    put("message", e.getMessage());
                }
            }, BreadcrumbType.ERROR);
        }
    }

    private String getAsset(String path, Context context) {
        String pageText;
        pageText = LoadText(path, context);
        return pageText;
    }

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    /**
     * Gson returns null for a null array, which happens when "mob_modules" is absent, so callers
     * get an empty array and never null.
     */
    private MobModule[] getModuleArrayFromJsonArray(JsonArray jsonArray) {
        Gson gson = new Gson();
        MobModule[] modules = gson.fromJson(jsonArray, MobModule[].class);

        if (modules == null) {
            return new MobModule[0];
        }
        return modules;
    }

    /**
     * Reads the asset as UTF-8 in chunks of 102,400 chars until read returns -1. On failure it
     * leaves a breadcrumb and returns whatever was read so far, which is "" if the asset could not
     * be opened.
     */
    public String LoadText(String name, Context context) {

        Context targetContext;
        targetContext = context;

        AssetManager assetManager = targetContext.getAssets();
        InputStream inputStream;
        InputStreamReader inputreader;

        StringBuilder buf = new StringBuilder();
        try {
            char[] tmp = new char[1024 * 100];
            int charCount;
            inputStream = assetManager.open(name);
            inputreader = new InputStreamReader(inputStream, "UTF-8");
            try {
                while ((charCount = inputreader.read(tmp, 0, tmp.length)) >= 0) {
                    buf.append(tmp, 0, charCount);
                }
            } finally {
                inputreader.close();
            }
        } catch (UnsupportedEncodingException e) {
            Bugsnag.leaveBreadcrumb("UnsupportedEncodingException attempting to read file", new HashMap<String, Object>() {{
                put("message", e.getMessage());
                put("file name", name);
            }}, BreadcrumbType.ERROR);
        } catch (IOException e) {
            Bugsnag.leaveBreadcrumb("IOException attempting to read file", new HashMap<String, Object>() {{
                put("message", e.getMessage());
                put("file name", name);
            }}, BreadcrumbType.ERROR);
        }
        return buf.toString();
    }

    /**
     * Returns null when neither the saved copy nor the asset produced an object, so the getters
     * below that use the result directly then throw NullPointerException.
     */
    public JSONObject getAllSettings(Context context) {
        if (settings == null) {
            buildSettings(context);
        }
        return settings;
    }

    public String getBaseUrl(Context context) throws NullPointerException {
        String baseUrl = null;
        JSONObject response = getAllSettings(context);
        try {
            // getString throws JSONException for a missing key, which leaves baseUrl null and
            // leads to the SettingNotFoundException below.
            baseUrl = response.getString(SETTING_BASE_URL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (baseUrl == null){
            throw new SettingNotFoundException("Setting not found for \"targetURLBase\"");
        }
        return baseUrl;
    }

    /**
     * Reads the field directly without building it. Only "1" maps to FDIC; any other value, a
     * missing key or settings that are still null fall to NONE, with the exception reported.
     */
    public ComplianceLogo getComplianceInfo() {
        try {
            String complianceInfo = settings.getString("complianceLogo");
            switch (complianceInfo) {
                case "1":
                    return ComplianceLogo.FDIC;
                default:
                    return ComplianceLogo.NONE;
            }
        } catch (Exception e) {
            Bugsnag.notify(e);
            return ComplianceLogo.NONE;
        }
    }

    public String getContainerVersion(Context context) {
        return getAllSettings(context)
                .optString(SETTING_CONTAINER_VERSION, "");
    }


    /**
     * Retrieves the dynamic items listed under the given title key in the bundled settings file.
     * If reading fails, returns an empty array.
     */
    public DynamicItem[] getDynamicItems(Context context, String titleKey) {
        DynamicItem[] dynamicItems = new DynamicItem[]{};
        try {
            JsonParser parser = new JsonParser();
            InputStream is = context.getAssets().open("conf/settings.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String settings = new String(buffer);
            JsonObject json = parser.parse(settings).getAsJsonObject();
            // Walks native1.titles.<titleKey>. If any level is missing, getAsJsonObject returns
            // null and the next call throws, so the empty array is returned.
            json = json.getAsJsonObject("native1");
            json = json.getAsJsonObject("titles");
            JsonElement element = json.get(titleKey);
            Gson gson = new Gson();
            dynamicItems = gson.fromJson(element, DynamicItem[].class);
            if (dynamicItems == null) {
                dynamicItems = new DynamicItem[]{};
            }
        } catch (Exception e) {
            // Falls back to the empty array
        }
        return dynamicItems;
    }

    public List<MobModule> getEnabledModules(Context context) {
        // Reads the asset itself, so settings replaced through updateSettings do not change which
        // modules are enabled; if the asset can't be read this gives an empty object and an empty
        // list.
        JsonObject settings = readSettingsToJson(context);
        MobModule[] modules = getModuleArrayFromJsonArray(settings.getAsJsonArray("mob_modules"));
        List<MobModule> enabledModules = new ArrayList<>();
        for (MobModule m : modules) {
            if (m.enabled) {
                enabledModules.add(m);
            }
        }
        return enabledModules;
    }

    public String getQ2VersionedCustomerUrl(Context context) throws NullPointerException{
        String baseVersionedCustomerUrl = null;
        JSONObject response = getAllSettings(context);
        try {
            baseVersionedCustomerUrl = response.getString(Q2_VERSIONED_CUSTOMER_URL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (baseVersionedCustomerUrl == null){
            throw new SettingNotFoundException("Setting not found for \"Q2_VERSIONED_CUSTOMER_URL\"");
        }
        return baseVersionedCustomerUrl;
    }

    public Map<String, SdkModuleConfig> getSdkModuleConfigs(Context context) {
        JsonObject settings = readSettingsToJson(context);
        JsonArray jsonArray = settings.getAsJsonArray("sdk_modules");
        Gson gson = new Gson();
        SdkModuleConfig[] configs = gson.fromJson(jsonArray, SdkModuleConfig[].class);

        // Keyed by identifier, so when two enabled configs share one identifier, the later one in
        // the array replaces the earlier.
        Map<String, SdkModuleConfig> enabledConfigs = new HashMap<String, SdkModuleConfig>();
        if (configs != null) {
            for (SdkModuleConfig m : configs) {
                if (m.getEnabled()) {
                    enabledConfigs.put(m.getIdentifier(), m);
                }
            }
        }
        return enabledConfigs;
    }



    public String getSetting(Context context, String key) throws JSONException {
        String path = key;

        // The 7-character prefix is stripped and the rest is read as an asset, so
        // "assets/conf/page.html" loads "conf/page.html" without touching settings.
        if (path.startsWith("assets/")) {
            path = path.substring(7);
            return getAsset(path, context);
        }

        if (settings == null) {
            buildSettings(context);
        }

        // This value is built from the device and is never looked up, even if the settings contain
        // the key.
        if (key.contentEquals("hardwareString")) {
            return "Android: " + Build.MANUFACTURER + "-" + Build.MODEL;
        }

        return settings.getString(key);
    }

    public Boolean isLoginBackgroundImageExist(Context context) {
        JSONObject response = getAllSettings(context);
        try {
            // True only when both the portrait and landscape URLs are present and non-empty.
            return response.has(SETTING_BACKGROUND_IMAGE_URL_PORTRAIT)
                    && !response.getString(SETTING_BACKGROUND_IMAGE_URL_PORTRAIT).isEmpty()
                    && response.has(SETTING_BACKGROUND_IMAGE_URL_LANDSCAPE)
                    && !response.getString(SETTING_BACKGROUND_IMAGE_URL_LANDSCAPE).isEmpty();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public Boolean isPasscodeLoginEnabled(Context context) {
        return getAllSettings(context)
                .optBoolean(SETTING_PASSCODE_ENABLED, false);
    }

    public Boolean isPushEnabled(Context context) {
        return getAllSettings(context)
                .optBoolean(SETTING_PUSH_ENABLED, false);
    }

    public boolean isSacViaPushAllowed(Context context) {
        return getAllSettings(context)
                .optBoolean(ALLOW_SAC_VIA_PUSH_KEY, false);
    }

    public Boolean isTouchLoginEnabled(Context context) {
        return getAllSettings(context)
                .optBoolean(SETTING_TOUCH_ENABLED, false);
    }

    public JsonObject readSettingsToJson(Context context) {
        JsonObject settings = new JsonObject();
        try {
            JsonParser parser = new JsonParser();
            InputStream is = context.getAssets().open("conf/settings.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String jsonString = new String(buffer);
            // Parsing succeeds only for an object at the root; an IOException is reported and the
            // empty object above is returned.
            settings = (JsonObject) parser.parse(jsonString);
        } catch (IOException e) {
            Bugsnag.notify(e);
        }
        return settings;
    }

    /**
     * Changes only the in-memory object and does not save it, so the value lasts until settings
     * are rebuilt or replaced.
     */
    public void setAllowSacViaPush(boolean allow, Context context) {
        JSONObject response = getAllSettings(context);
        try {
            response.put(ALLOW_SAC_VIA_PUSH_KEY, allow);
        } catch (JSONException e) {
            String message = "Exception setting allow sac via push setting: " + e.getMessage();
            Bugsnag.notify(new Exception(message));
        }
    }


    /**
     * Updates the settings with the passed in JSONObject
     */
    public void updateSettings(JSONObject settings, Context context) {
        try {
            // Null restores the dev-mode copy saved by buildSettings; if no copy exists, get
            // returns null, the JSONObject constructor throws, and settings stay unchanged.
            if (settings == null) {
                this.settings = new JSONObject(secureStorage.get(DEFAULT_SETTINGS));
            } else {
                this.settings = settings;
                // The saved copy is what buildSettings prefers on its next run, so this update
                // outlives a restart.
                secureStorage.save(UPDATED_SETTINGS, settings.toString());
            }
            // Runs after the swap, so getBaseUrl reads targetURLBase from the new object.
            ServiceBuilder.initMainService(getBaseUrl(context), CoreApplication.Companion.getApiGuard());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum ComplianceLogo {
        FDIC,
        NCUA,
        NONE
    }
}
