package com.q2.q2_ui_components.theme;

/**
 * Where the theme's colours come from.
 */
public interface ThemeRepository {
    /**
     * Told when a theme update ends; on failure it gets the colours that stay.
     */
    interface ThemeUpdatedCallback {
        void onSuccess(AppColors appColors);

        void onFailure(AppColors appColors, String error);
    }
}
