/*
 * Hosts the push settings screen: a switch for push notifications plus links to security alerts
 * and to SAC enrollment, all themed from the app colours. onCreate reads the SdkUtils extra set by
 * createIntent, binds the views, creates a PushSettingsPresenterImpl with this activity, and wires
 * the listeners. onResume calls the presenter each time the screen appears. The switch reaches the
 * presenter only on user touches. The alerts link ends the screen with a route result, and the SAC
 * link starts the pushEnrollment UI module.
 */
package com.q2.push.pushsettings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.push.R;
import com.q2.q2_ui_components.theme.AppColors;
import com.q2.q2_ui_components.theme.Theme;
import com.q2.q2_ui_components.utils.ColorParser;
import com.q2.sdk_interfaces.SdkUtils;

import y9.PushSettingsPresenter;

public class PushSettingsActivity extends AppCompatActivity implements PushSettingsView {

    private static final String TAG = "PushSettingsActivity";
    private static final String LOGGED_IN_USERNAME = "com.q2.pushsettings.logged_in_username";
    /**
     * Extra key shared by createIntent and onCreate. Without it sdkUtils is null and
     * hideSacIfNotAllowed throws during onCreate.
     */
    private static final String KEY_SDK_UTILS = "sdk_utils";

    public SdkUtils sdkUtils;

    public PushSettingsPresenter presenter;

    public RelativeLayout backgroundLayout;
    public TextView enableTitleText;
    public TextView enableDescriptionText;
    public SwitchCompat enableSwitch;

    public TextView securityAlertsLinkText;
    public RelativeLayout securityAlertsContainer;
    public ImageView securityAlertsImage;
    public TextView sacLinkText;
    public RelativeLayout sacLinkContainer;
    public ImageView sacImage;
    public TextView titleText;
    public ImageView closeButton;
    public RelativeLayout headerLayout;

    public NotificationManagerCompat notificationManager;

    public static Intent createIntent(Context context, SdkUtils sdkUtils) {
        Intent intent = new Intent(context, PushSettingsActivity.class);
        intent.putExtra(KEY_SDK_UTILS, sdkUtils);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push_settings);

        sdkUtils = getIntent().getParcelableExtra(KEY_SDK_UTILS);

        backgroundLayout = findViewById(R.id.push_settings_background);
        enableTitleText = findViewById(R.id.push_settings_enable_textview);
        enableDescriptionText = findViewById(R.id.push_settings_enable_description_textview);
        enableSwitch = findViewById(R.id.push_settings_enable_switch);
        securityAlertsLinkText = findViewById(R.id.push_settings_security_alerts_link_TextView);
        securityAlertsContainer = findViewById(R.id.push_settings_security_alerts_link_container);
        securityAlertsImage = findViewById(R.id.push_settings_security_alerts_ImageView);
        sacLinkText = findViewById(R.id.push_settings_sac_link_TextView);
        sacLinkContainer = findViewById(R.id.push_settings_sac_link_container);
        sacImage = findViewById(R.id.push_settings_sac_ImageView);
        titleText = findViewById(R.id.push_settings_title);
        closeButton = findViewById(R.id.push_settings_close_button);
        headerLayout = findViewById(R.id.push_settings_header);

        notificationManager = NotificationManagerCompat.from(this);

        presenter = new PushSettingsPresenterImpl(this, sdkUtils);
        themeViews();
        hideSacIfNotAllowed();
        setSwitchListener();
        setupSecurityAlertsLink();
        setupSacLink();
        setupCloseButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    public final void setSwitchListener() {
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only while the user is touching the switch. Because of this,
                // setChecked calls made through setPushEnabled move the thumb without looping back
                // into onPushEnabled or onPushDisabled.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        presenter.onPushEnabled();
                    } else {
                        presenter.onPushDisabled();
                    }
                }
            }
        });
    }

    private void hideSacIfNotAllowed() {
        if (!sdkUtils.isSacViaPushAllowed()) {
            // When SAC via push is not allowed, the description shows a different warning label.
            // The SAC row is detached, made unclickable and removed from the layout, so its row is
            // never tapped even after setupSacLink runs.
            enableDescriptionText.setText(getString(R.string._t_mob_push_non_2fa_auto_enroll_warning_label));
            sacLinkContainer.setOnClickListener(null);
            sacLinkContainer.setClickable(false);
            sacLinkContainer.setVisibility(View.GONE);

        }
    }

    public final void setupCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void setupSacLink() {
        sacLinkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEnrollment();
            }
        });
    }
    public final void setupSecurityAlertsLink() {
        securityAlertsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route string is handed back to the caller rather than opened here;
                // finishWithRoute ends this screen.
                finishWithRoute("settings/alerts");
            }
        });
    }

    private void themeViews() {
        AppColors colors = Theme.getThemeColors(this);

        themeStatusBar(colors);

        backgroundLayout.setBackgroundColor(ColorParser.getColorFromColorString(colors.uuxColorBase));
        enableTitleText.setTextColor(ColorParser.getColorFromColorString(colors.contentTextColor));
        enableDescriptionText.setTextColor(ColorParser.getColorFromColorString(colors.contentTextColor));

        securityAlertsLinkText.setTextColor(ColorParser.getColorFromColorString(colors.contentTextColor));
        sacLinkText.setTextColor(ColorParser.getColorFromColorString(colors.contentTextColor));

        DrawableCompat.setTint(securityAlertsImage.getDrawable(),
                               ColorParser.getColorFromColorString(colors.contentTextColor));
        DrawableCompat.setTint(sacImage.getDrawable(),
                               ColorParser.getColorFromColorString(colors.contentTextColor));

        titleText.setTextColor(ColorParser.getColorFromColorString(colors.headerTextColor));
        DrawableCompat.setTint(closeButton.getDrawable(),
                               ColorParser.getColorFromColorString(colors.headerTextColor));
        headerLayout.setBackgroundColor(ColorParser.getColorFromColorString(colors.headerBackgroundColor));

        // The first matching state set wins and the empty set matches everything, so the checked
        // colour must be listed first, both here and in the track list below.
        int[][] states = new int[][] {
            new int[] { android.R.attr.state_checked },
            new int[] {}
        };
        int[] colorList = new int[] {
            ColorParser.getColorFromColorString(colors.switchButtonColorOn),
            ColorParser.getColorFromColorString(colors.switchButtonColorOff),
        };
        ColorStateList colorStateList = new ColorStateList(states, colorList);
        // The thumb and the track get separate on/off lists, so four theme colours define the
        // switch's look.
        enableSwitch.getThumbDrawable().setTintList(colorStateList);

        int[][] track_states = new int[][] {
            new int[] { android.R.attr.state_checked },
            new int[] {}
        };
        int[] track_colorList = new int[] {
            ColorParser.getColorFromColorString(colors.switchButtonTrackColorOn),
            ColorParser.getColorFromColorString(colors.switchButtonTrackColorOff),
        };
        ColorStateList track_colorStateList = new ColorStateList(track_states, track_colorList);
        enableSwitch.getTrackDrawable().setTintList(track_colorStateList);
    }

    private void themeStatusBar(AppColors appColors) {
        Window window = getWindow();

        if (window != null && appColors != null) {
            // If the contrast of white against the header colour is above 1.5 (black gives about
            // 21), the flags are cleared and the status bar keeps light icons. At 1.5 or less
            // (white gives 1.0), SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons.
            // Color.parseColor throws on an unrecognised colour string.
            double contrastRatio = ColorUtils.calculateContrast(Color.WHITE, Color.parseColor(appColors.headerBackgroundColor));
            window.setStatusBarColor(Color.parseColor(appColors.headerBackgroundColor));

            if (contrastRatio > 1.5) {
                window.getDecorView().setSystemUiVisibility(0);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        // A programmatic change; the isPressed guard in setSwitchListener keeps it from reaching
        // the presenter.
        enableSwitch.setChecked(enabled);
    }

    @Override
    public void showSettingsDialog(OsPushNotificationSettingsDialog.PushSettingsDialogListener listener) {
        OsPushNotificationSettingsDialog fragment = new OsPushNotificationSettingsDialog();
        fragment.setListener(listener);
        fragment.show(getSupportFragmentManager(), "SETTINGS_DIALOG");
    }

    @Override
    public void openEnrollment() {
        try {
            // Starts the pushEnrollment module with this activity, no extra data and request code
            // 0. A ClassNotFoundException from the lookup is rethrown as an unchecked
            // RuntimeException.
            SdkModuleStore.INSTANCE.getUIModule("pushEnrollment").start( this,
                                                                                null,
                                                                                0);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }


    public void finishWithRoute(String route) {
        Intent data = new Intent();
        // The caller gets RESULT_OK with the route under this key, such as "settings/alerts" from
        // the security alerts link, and then this screen finishes.
        data.putExtra("com.q2.module_interfaces.push.route_transition", route);

        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
