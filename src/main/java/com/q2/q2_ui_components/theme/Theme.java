package com.q2.q2_ui_components.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.google.gson.Gson;
import com.q2.q2_ui_components.utils.ColorParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The theme that the page sets (SetTheme): its name and JSON are kept, and its colours style the
 * native screens.
 */
public class Theme {
    private static final String PREFERENCES = "com.q2.q2_ui_components.theme";
    private static final String THEME_NAME = "theme_name";
    private static final String THEME_JSON = "theme_json";
    private static final OkHttpClient client = new OkHttpClient();

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getThemeName(Context context) {
        return preferences(context).getString(THEME_NAME, "");
    }

    public static JSONObject getThemeJson(Context context) throws JSONException {
        return new JSONObject(preferences(context).getString(THEME_JSON, "{}"));
    }

    public static AppColors getThemeColors(Context context) {
        return new Gson().fromJson(preferences(context).getString(THEME_JSON, "{}"), AppColors.class);
    }

    /**
     * Downloads the theme's JSON from url and keeps it under themeName; the callback runs on the
     * main thread.
     */
    public static void updateThemeColors(String themeName, String url, Context context, ThemeRepository.ThemeUpdatedCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(getThemeColors(context), e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    main.post(() -> callback.onFailure(getThemeColors(context), "HTTP " + response.code()));
                    return;
                }
                try {
                    new JSONObject(body);
                } catch (JSONException e) {
                    main.post(() -> callback.onFailure(getThemeColors(context), "HTTP " + response.code() + ": " + e.getMessage()));
                    return;
                }
                preferences(context).edit().putString(THEME_NAME, themeName).putString(THEME_JSON, body).apply();
                main.post(() -> callback.onSuccess(getThemeColors(context)));
            }
        });
    }

    public static void themeSubmitButton(Context context, AppColors colors, Button button) {
        themeButton(button, colors.submitButtonColor, colors.submitButtonTextColor);
    }

    public static void themeNormalButton(Context context, AppColors colors, Button button) {
        themeButton(button, colors.uuxColorBase, colors.buttonTextColor);
    }

    public static void themeNegativeButton(Context context, AppColors colors, Button button) {
        themeButton(button, colors.uuxColorBase, colors.negativeButtonTextColor);
    }

    private static void themeButton(Button button, String background, String text) {
        button.setBackgroundTintList(ColorStateList.valueOf(ColorParser.getColorFromColorString(background)));
        button.setTextColor(ColorParser.getColorFromColorString(text));
    }
}
