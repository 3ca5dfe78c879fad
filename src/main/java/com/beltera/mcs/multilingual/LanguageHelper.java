package com.beltera.mcs.multilingual;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.AssetsCategoryConstants;
import com.beltera.mcs.constants.CbesApiConstants;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's language: the languages that the FI offers (its assets' "languages", code to name),
 * the one the user chose (kept in the preferences), and the switch to another one, after which
 * the FI's assets are fetched again in that language.
 */
public class LanguageHelper {

    public static final String LANGUAGES = "languages";
    private static final String PREFS = "mcs_language";
    private static final String LANGUAGE = "language";
    private static LanguageHelper languageHelper;
    private boolean languageChanged;
    private boolean languageChangedInLogin;
    private boolean showLanguageChangedDialog;

    public static synchronized LanguageHelper getLanguageHelper() {
        if (languageHelper == null) {
            languageHelper = new LanguageHelper();
        }
        return languageHelper;
    }

    /** @return the FI's languages, code to name */
    @SuppressWarnings("unchecked")
    public List<Map.Entry<String, Object>> getLanguageArrayList(Context context) {
        Object languages = AssetsSingleton.getSharedInstance()
                .getAssetsForCategoryWithGroupId(context, AssetsCategoryConstants.ASSET_CATEGORY_GLOBAL, null).get(LANGUAGES);
        return languages instanceof Map ? new ArrayList<>(((Map<String, Object>) languages).entrySet()) : new ArrayList<>();
    }

    /** @return true when the FI's console offers the user a choice of languages */
    public boolean isEnabledInMconsole(Context context) {
        return getLanguageArrayList(context).size() > 1;
    }

    public int getLanguageIndex(Context context) {
        String current = getLanguageFromPref(context);
        List<Map.Entry<String, Object>> languages = getLanguageArrayList(context);
        for (int i = 0; i < languages.size(); i++) {
            if (languages.get(i).getKey().equalsIgnoreCase(current)) {
                return i;
            }
        }
        return 0;
    }

    public String getLanguageFromPref(Context context) {
        return preferences(context).getString(LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * Switches the app to the language unless it is the current one.
     *
     * @return true when the language changed
     */
    public boolean changeAppLanguage(Context context, String languageCode) {
        if (languageCode == null || languageCode.isEmpty() || languageCode.equalsIgnoreCase(getLanguageFromPref(context))) {
            return false;
        }
        preferences(context).edit().putString(LANGUAGE, languageCode).apply();
        OnDotAppUtils.switchLocal(context, languageCode, null);
        languageChanged = true;
        languageChangedInLogin = true;
        return true;
    }

    /** Fetches the FI's assets in the current language; they replace the ones held. */
    public void callGetAssets(Activity activity, final MCSApiResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put(CbesApiConstants.CBES_API_LANGUAGE, getLanguageFromPref(activity));
        MCSApiHandler.getSharedInstance().request(CbesApiConstants.CBES_GET_ASSETS, CbesApiConstants.CBES_GET_ASSETS, activity,
                new MCSApiResponseListener() {
                    @Override
                    public void onResponse(Map<String, Object> response) {
                        AssetsSingleton.getSharedInstance().setAssets(response);
                        if (listener != null) listener.onResponse(response);
                    }

                    @Override
                    public void onError(int errorCode, String operation) {
                        if (listener != null) listener.onError(errorCode, operation);
                    }

                    @Override
                    public void onOperationComplete(String operation) {
                        if (listener != null) listener.onOperationComplete(operation);
                    }
                }, params, false);
    }

    /** Tells the card server the user's language, when the user chose one. */
    public void setLanguageToAPI(Activity activity, boolean chosenByUser) {
        if (chosenByUser) {
            Map<String, Object> params = new HashMap<>();
            params.put(CbesApiConstants.CBES_API_LANGUAGE, getLanguageFromPref(activity));
            MCSApiHandler.getSharedInstance().setUserInfo(CbesApiConstants.CBES_API_LANGUAGE, activity, null, params);
        }
    }

    public boolean isLanguageChanged() {
        return languageChanged;
    }

    public void setLanguageChanged(boolean languageChanged) {
        this.languageChanged = languageChanged;
    }

    public boolean isLanguageChangedInLogin() {
        return languageChangedInLogin;
    }

    public void setLanguageChangedInLogin(boolean languageChangedInLogin) {
        this.languageChangedInLogin = languageChangedInLogin;
    }

    public void setShowLangaugeChangedDialog(boolean show) {
        this.showLanguageChangedDialog = show;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
