package com.q2.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.q2.app.core.R;

/**
 * Binds the biometrics settings screen: its toolbar, the feature texts, the avatar and the switch.
 * biometricsSettingsLayout and rootView are the same object.
 */
public final class ActivityBiometricsSettingsBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView avatar;
    @NonNull public final TextView biometricsEnableFeatureContent;
    @NonNull public final TextView biometricsEnableFeatureTitle;
    @NonNull public final LinearLayout biometricsEnrollContent;
    @NonNull public final TextView biometricsFeatureDescriptionContent;
    @NonNull public final TextView biometricsFeatureDescriptionTitle;
    @NonNull public final LinearLayout biometricsSettingsLayout;
    @NonNull public final SwitchCompat biometricsSwitch;
    @NonNull public final Toolbar settingsToolbar;
    @NonNull public final View toolbarDivider;

    private ActivityBiometricsSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView enableFeatureContent, @NonNull TextView enableFeatureTitle,
            @NonNull LinearLayout enrollContent, @NonNull TextView featureDescriptionContent,
            @NonNull TextView featureDescriptionTitle, @NonNull SwitchCompat biometricsSwitch,
            @NonNull Toolbar settingsToolbar, @NonNull View toolbarDivider) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.biometricsEnableFeatureContent = enableFeatureContent;
        this.biometricsEnableFeatureTitle = enableFeatureTitle;
        this.biometricsEnrollContent = enrollContent;
        this.biometricsFeatureDescriptionContent = featureDescriptionContent;
        this.biometricsFeatureDescriptionTitle = featureDescriptionTitle;
        this.biometricsSettingsLayout = rootView;
        this.biometricsSwitch = biometricsSwitch;
        this.settingsToolbar = settingsToolbar;
        this.toolbarDivider = toolbarDivider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBiometricsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_biometrics_settings, null, false));
    }

    @NonNull
    public static ActivityBiometricsSettingsBinding bind(@NonNull View rootView) {
        ImageView avatar = rootView.findViewById(R.id.avatar);
        TextView enableFeatureContent = rootView.findViewById(R.id.biometrics_enable_feature_content);
        TextView enableFeatureTitle = rootView.findViewById(R.id.biometrics_enable_feature_title);
        LinearLayout enrollContent = rootView.findViewById(R.id.biometrics_enroll_content);
        TextView featureDescriptionContent = rootView.findViewById(R.id.biometrics_feature_description_content);
        TextView featureDescriptionTitle = rootView.findViewById(R.id.biometrics_feature_description_title);
        SwitchCompat biometricsSwitch = rootView.findViewById(R.id.biometrics_switch);
        Toolbar settingsToolbar = rootView.findViewById(R.id.settings_toolbar);
        View toolbarDivider = rootView.findViewById(R.id.toolbar_divider);
        if (avatar == null || enableFeatureContent == null || enableFeatureTitle == null || enrollContent == null
                || featureDescriptionContent == null || featureDescriptionTitle == null || biometricsSwitch == null
                || settingsToolbar == null || toolbarDivider == null) {
            throw new NullPointerException("Missing required view in activity_biometrics_settings");
        }
        return new ActivityBiometricsSettingsBinding((LinearLayout) rootView, avatar, enableFeatureContent,
                enableFeatureTitle, enrollContent, featureDescriptionContent, featureDescriptionTitle,
                biometricsSwitch, settingsToolbar, toolbarDivider);
    }
}
