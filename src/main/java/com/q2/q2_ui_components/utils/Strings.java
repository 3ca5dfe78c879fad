package com.q2.q2_ui_components.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The language that the page sets (SetLanguage), kept and applied to the app's texts.
 */
public class Strings {
    private static final String LANGUAGE = "com.q2.q2_ui_components.utils.Strings.language";

    public static void setLanguageInApp(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE, language).apply();
        apply(context, language);
    }

    /**
     * Applies the kept language, if the page set one.
     */
    public static void getLanguageAndApply(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE, "");
        if (!language.isEmpty()) {
            apply(context, language);
        }
    }

    private static void apply(Context context, String language) {
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
