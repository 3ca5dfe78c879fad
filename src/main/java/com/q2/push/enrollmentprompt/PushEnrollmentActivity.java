/*
 * Shows a themed prompt asking the user to turn on push notifications, and hands each button
 * decision to a PushEnrollmentPresenterImpl that calls back through the PushEnrollmentView methods
 * implemented here. onCreate reads the SdkUtils extra placed by createIntent, binds and themes the
 * views, wires the click listeners, and on Android 13 and later registers the POST_NOTIFICATIONS
 * permission launcher. The Allow button does one of three things: it requests that permission,
 * sends the user toward system settings once a denial is final, or goes straight to the presenter.
 * The flow ends through returnResult or closeScreen.
 */
package com.q2.push.enrollmentprompt;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.push.R;
import com.q2.push.pushsettings.OsPushNotificationSettingsDialog;
import com.q2.q2_ui_components.theme.AppColors;
import com.q2.q2_ui_components.theme.Theme;
import com.q2.q2_ui_components.utils.ColorParser;
import com.q2.q2_ui_components.widgets.Q2LinkTextView;
import com.q2.sdk_interfaces.SdkUtils;

import x9.PushEnrollmentPresenter;
import x9.PushEnrollmentPresenterImpl;
import x9.PushEnrollmentView;

/**
 * The Push enrollment activity
 *
 * This activity is used to display a prompt to the user to enable push notifications.
 */
public class PushEnrollmentActivity extends AppCompatActivity implements PushEnrollmentView {

    private static final String TAG = "PushAcceptanceActivity";

    /**
     * Extra key shared by createIntent and onCreate; the activity must be started with an intent
     * built by createIntent, otherwise getParcelableExtra yields null and hideSacIfNotAllowed
     * throws a NullPointerException during onCreate.
     */
    private static final String KEY_SDK_UTILS = "sdk_utils";

    public SdkUtils sdkUtils;

    public PushEnrollmentPresenter presenter;

    public ScrollView rootScrollView;

    public TextView headerText;
    public ImageView closeButton;

    public TextView titleText;

    public TextView point1NumberText;
    public ImageView point1Image;
    public TextView point1Text;

    public TextView point2NumberText;
    public ImageView point2Image;
    public TextView point2Text;

    public Q2LinkTextView learnMoreText;
    public CheckBox sacCheckbox;
    public Group sacGroup;

    public Button allowButton;
    public Button denyButton;


    /**
     * Assigned only on Android 13 (TIRAMISU) and later; the Allow handler uses it only under the
     * same version check, so on older releases it stays null without being touched.
     */
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Set after a denied request when the system no longer offers a rationale. While it is true,
     * the next Allow tap goes to presenter.onOpenSettingsClicked instead of launching a request
     * the system would refuse without a prompt. It starts false, so the first tap on Android 13+
     * asks.
     */
    public boolean permissionPermanentlyDenied = false;

    public static Intent createIntent(Context context, SdkUtils sdkUtils) {
        Intent intent = new Intent(context, PushEnrollmentActivity.class);
        intent.putExtra(KEY_SDK_UTILS, sdkUtils);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push_enrollment_prompt);

        sdkUtils = getIntent().getParcelableExtra(KEY_SDK_UTILS);

        rootScrollView = findViewById(R.id.push_enrollment_root_scroll_view);

        headerText = findViewById(R.id.push_enrollment_header);
        closeButton = findViewById(R.id.push_enrollment__close_button);

        titleText = findViewById(R.id.push_enrollment_title);

        point1NumberText = findViewById(R.id.push_enrollment_point_1_number);
        point1Image = findViewById(R.id.push_enrollment_point_1_image);
        point1Text = findViewById(R.id.push_enrollment_point_1_text);

        point2NumberText = findViewById(R.id.push_enrollment_point_2_number);
        point2Image = findViewById(R.id.push_enrollment_point_2_image);
        point2Text = findViewById(R.id.push_enrollment_point_2_text);

        learnMoreText = findViewById(R.id.push_enrollment_learn_more_text);
        sacCheckbox = findViewById(R.id.push_enrollment_sac_checkbox);
        sacGroup = findViewById(R.id.sac_group);

        allowButton = findViewById(R.id.push_enrollment_allow_button);
        denyButton = findViewById(R.id.push_enrollment_deny_button);


        // Created after every view is bound, so any view callback the presenter makes, such as
        // setSacChecked, can reach these fields.
        presenter = new PushEnrollmentPresenterImpl(this, sdkUtils);

        themeViews();
        // Runs after themeViews. Hiding the SAC group only changes visibility, so the checkbox is
        // still themed and its isChecked value is still passed to the presenter when Allow is
        // pressed.
        hideSacIfNotAllowed();

        setupCloseButton();

        setupLearnMoreLink();
        setupAllowButton();
        setupDenyButton();

        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why the launcher is registered in onCreate rather than inside the click handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                                                           new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(Object result) {
                        onPermissionResult((Boolean) result);
                    }

                    public void onPermissionResult(Boolean isGranted) {
                        // Converted to a PackageManager constant because the lifecycle
                        // notification below takes the int grant array of the classic
                        // onRequestPermissionsResult callback.
                        int grantResult = isGranted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                        if (isGranted) {
                            presenter.onAllowClicked(true, true, sacCheckbox.isChecked());
                        } else {
                            // shouldShowRequestPermissionRationale returns false once the user has
                            // chosen not to be asked again. A denial with no rationale available
                            // therefore marks the permission as final for the next Allow tap.
                            permissionPermanentlyDenied = !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                        }
                        // Each result, granted or not, is forwarded to the SDK lifecycle module
                        // with request code 0 and one-element permission and grant arrays.
                        SdkModuleStore.INSTANCE
                                      .lifeCycleModuleNotifyOnRequestPermissionsResult(0,
                                                                                       new String[] { Manifest.permission.POST_NOTIFICATIONS },
                                                                                       new int[] { grantResult });

                    }
                });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including returns from system settings or the learn-more screen,
        // so the presenter runs again each time this screen comes back to the front.
        presenter.onResume();
    }

    public final void hideSacIfNotAllowed() {
        if (!sdkUtils.isSacViaPushAllowed()) {
            sacGroup.setVisibility(View.GONE);
        }
    }

    public final void setupCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeScreen();
            }
        });
    }

    public final void setupLearnMoreLink() {
        learnMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PushEnrollmentActivity.this, PushEnrollmentLearnMoreActivity.class);
                // The scene transition bundle animates the switch to
                // PushEnrollmentLearnMoreActivity; this screen stays on the back stack underneath.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(PushEnrollmentActivity.this).toBundle());
            }
        });
    }

    public final void setupAllowButton() {
        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three outcomes. On Android 13+ without the permission, a final denial
                // goes to settings through the presenter. Otherwise the system prompt is shown,
                // and its answer arrives in onPermissionResult. On older releases, or with the
                // permission already granted, onAllowClicked is called at once with the SAC
                // checkbox value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {

                    if (permissionPermanentlyDenied) {
                        presenter.onOpenSettingsClicked();
                    } else {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    }

                } else {
                    presenter.onAllowClicked(true, true, sacCheckbox.isChecked());
                }
            }
        });
    }

    public final void setupDenyButton() {
        denyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDenyClicked();
            }
        });
    }

    public final void themeViews() {
        AppColors colors = Theme.getThemeColors(this);

        themeStatusBar(colors);

        rootScrollView.setBackgroundColor(ColorParser.getColorFromColorString(colors.uuxColorBase));

        headerText.setBackgroundColor(ColorParser.getColorFromColorString(colors.headerBackgroundColor));
        headerText.setTextColor(ColorParser.getColorFromColorString(colors.headerTextColor));
        closeButton.getDrawable().setTint(ColorParser.getColorFromColorString(colors.headerTextColor));

        titleText.setTextColor(ColorParser.getColorFromColorString(colors.contentTextColor));

        point1NumberText.setTextColor(ColorParser.getColorFromColorString(colors.uuxColorGray1));
        point1Image.getDrawable().setTint(ColorParser.getColorFromColorString(colors.uuxColorGray12));
        point1Text.setTextColor(ColorParser.getColorFromColorString(colors.contentTextColor));

        point2NumberText.setTextColor(ColorParser.getColorFromColorString(colors.uuxColorGray1));
        point2Image.getDrawable().setTint(ColorParser.getColorFromColorString(colors.uuxColorGray12));
        point2Text.setTextColor(ColorParser.getColorFromColorString(colors.contentTextColor));

        learnMoreText.setTextColor(ColorParser.getColorFromColorString(colors.negativeButtonTextColor));

        denyButton.setTextColor(ColorParser.getColorFromColorString(colors.negativeButtonTextColor));
        Theme.themeNegativeButton(this, colors, denyButton);

        allowButton.setTextColor(ColorParser.getColorFromColorString(colors.submitButtonTextColor));
        Theme.themeSubmitButton(this, colors, allowButton);

        // States are matched in order and the empty array matches any state, so the checked entry
        // must come first. Swapping them would paint the box with checkboxOff whether it is
        // checked or not.
        int[][] states = new int[][] {
            new int[] { android.R.attr.state_checked },
            new int[] {}
        };

        int[] colorList = new int[] {
            ColorParser.getColorFromColorString(colors.primaryButtonColor),
            ColorParser.getColorFromColorString(colors.checkboxOff)
        };

        ColorStateList colorStateList = new ColorStateList(states, colorList);
        sacCheckbox.setButtonTintList(colorStateList);
        sacCheckbox.setTextColor(ColorParser.getColorFromColorString(colors.contentTextColor));
    }

    public final void themeStatusBar(AppColors appColors) {
        Window window = getWindow();

        if (window != null && appColors != null) {
            // The contrast of white against the header colour decides the icon style. Above 1.5
            // (black gives about 21), the flags are cleared and the status bar keeps light icons.
            // At or below 1.5 (white gives 1.0), SYSTEM_UI_FLAG_LIGHT_STATUS_BAR switches to dark
            // icons. Color.parseColor throws IllegalArgumentException if the theme string is not a
            // recognised colour.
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
    public void showSettingsDialog(OsPushNotificationSettingsDialog.PushSettingsDialogListener listener) {
        OsPushNotificationSettingsDialog fragment = new OsPushNotificationSettingsDialog();
        fragment.setListener(listener);
        fragment.show(getSupportFragmentManager(), "SETTINGS_DIALOG");
    }

    @Override
    public void showDeclineDialog() {
        AppColors appColors = Theme.getThemeColors(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(
            ColorParser.getThemedHtmlString(this, R.string._t_mob_push_decline_alert_body, appColors.contentTextColor))
               .setTitle(ColorParser.getThemedHtmlString(this,
                                                         R.string._t_mob_push_decline_alert_title,
                                                         appColors.contentTextColor))
               .setNegativeButton(ColorParser.getThemedHtmlString(this,
                                                                  R.string._t_mob_push_decline_alert_cancel,
                                                                  appColors.uuxColorPrimary),
                                  new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(DialogInterface dialog, int id) {
                                          // Cancelling only closes the dialog and leaves the
                                          // prompt on screen; only the positive button reaches the
                                          // presenter.
                                          dialog.cancel();
                                      }
                                  })
               .setPositiveButton(ColorParser.getThemedHtmlString(this,
                                                                  R.string._t_mob_push_decline_alert_confirm,
                                                                  appColors.uuxColorPrimary),
                                  new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(DialogInterface dialog, int id) {
                                          presenter.onDeclineConfirmed();
                                      }
                                  });

        Dialog dialog = builder.create();
        // The window is null-checked before styling. The background is set after create and before
        // show, so the dialog first appears with uuxColorGray14.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(ColorParser.getDrawableFromColorString(appColors.uuxColorGray14));
        }
        dialog.show();
    }

    @Override
    public void setSacChecked(boolean checked) {
        sacCheckbox.setChecked(checked);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void returnResult(
        int successStatus, @Nullable String fcmToken, @Nullable String deviceNickname, @Nullable String errorMessage) {
        Intent data = new Intent();
        // The extras use fixed keys that the caller reads back; token, nickname and error may each
        // be null. RESULT_OK is set on every call, so success or failure travels in successStatus
        // and errorMessage rather than in the result code.
        data.putExtra("com.q2.module_interfaces.push.success_status", successStatus);
        data.putExtra("com.q2.module_interfaces.push.fcm_token", fcmToken);
        data.putExtra("com.q2.module_interfaces.push.device_nickname", deviceNickname);
        data.putExtra("com.q2.module_interfaces.push.error_message", errorMessage);

        setResult(Activity.RESULT_OK, data);
        closeScreen();
    }
}
