package com.beltera.mcs.dcs.cardissuance.data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.dcs.cardissuance.data.constants.DcsConstants;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * What the card-issuance journey keeps on the device: its journey point, the application it is
 * on and the step it reached; the tokens it sends come from the SDK's deployment configuration,
 * and the card-issuance server's address from the settings file dcs/settings.json.
 */
public final class DcsPreference {
    private static final String PREFERENCES = "dcs_preferences";
    private static final String SETTINGS_FILE = "dcs/settings.json";
    private static final String KEY_JOURNEY_POINT_ID = "journeyPointId";
    public static final String KEY_APPLICATION_REFERENCE_ID = "applicationReferenceId";
    public static final String KEY_CURRENT_JOURNEY = "currentJourney";

    private DcsPreference() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getJourneyPointId(Context context) {
        return preferences(context).getString(KEY_JOURNEY_POINT_ID, DcsConstants.JOURNEY_POINT_ID_DEFAULT_VALUE);
    }

    public static String getAppToken(Context context) {
        return CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getAppToken();
    }

    public static String getFiToken(Context context) {
        return CardAppDeploymentConfigManager.getInstance().getCardAppDeploymentConfiguration().getFiToken();
    }

    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void setString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The card-issuance server's base URL (baseUrl of dcs/settings.json), or "" when none is set. */
    public static String getBaseUrl(Context context) {
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optString("baseUrl", "");
        } catch (IOException | JSONException e) {
            return "";
        }
    }
}
