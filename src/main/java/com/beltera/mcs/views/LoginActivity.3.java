package com.beltera.mcs.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageSpinnerAdapter;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {
    private EditText usernameField;
    private CustomEditText passwordField;
    private TextInputLayout passwordLayout;
    private CheckBox rememberMeCheckBox;
    private LinearLayout appNameLayout;
    private PopupWindow popupWindow;
    private boolean biometricEnabled = false;

    private String pendingText = null;


    private boolean biometricEnabled3 = false;

    private boolean autoLoginEnabled = false;
    private boolean activityStopped = false;
    SharedPreferences preferences;

    private String savedUsername = null;

    private void showCustomKeyboardAlert(DialogClickListener listener, View popupView, boolean onScreen) {
        if (onScreen && shouldWarnAboutKeyboard()) {
            showBlockingMessage(listener, getResources().getString(R.string.app_appName_value), getString(R.string.custom_keyboard_alert), getString(R.string.app_global_ok_text), null, null);
        }
    }

    private void showCustomKeyboardAlertOnce(DialogClickListener listener, View popupView, boolean onScreen) {
        if (onScreen && shouldWarnAboutKeyboard()) {
            showBlockingMessage(listener, getResources().getString(R.string.app_appName_value), getString(R.string.custom_keyboard_alert), getString(R.string.app_global_ok_text), null, null);
        }
    }

    private void onLoginAttempt(String fingerPrintEnabledUserName, Map<String, Object> payload) {
        if (!autoLoginEnabled) {


            MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(biometricEnabled);

            preferences.edit().putBoolean(StringDecoder.decode("", 135), rememberMeCheckBox.isChecked()).commit();

            if (rememberMeCheckBox.isChecked()) {
                String nameToStore = (savedUsername != null)
                        ? savedUsername
                        : encryptInput(getUsername());

                preferences.edit()
                        .putString(StringDecoder.decode("", -69), nameToStore)
                        .commit();
            } else {
                usernameField.setText("");
            }
        }

        ((LoginViewController) this.controller).startPasswordExpired(fingerPrintEnabledUserName, payload);




            showLoadingDialog(this);

            if (passwordField != null) {
                passwordField.setText("");
            }

            new Handler(Looper.getMainLooper()).postDelayed(() -> hideLoadingAfterRequest(), 50);


        if (!appForLowerVersionServer) {
            pendingText = null;
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode("", 110), pendingText);
            this.controller.requestData(StringDecoder.decode("", 299), params);
        }
    }

    private boolean isFlagSet(Map<String, Object> statusMap) {
        Map<String, Object> data = (Map<String, Object>) statusMap.get(StringDecryptor.decrypt(153, ""));
        if (data.containsKey(StringDecryptor.decrypt(3, ""))
                && data.get(StringDecryptor.decrypt(2021, "")) != null) {
            String value = data.get(StringDecryptor.decrypt(105, "")).toString();
            return value.equalsIgnoreCase(StringDecryptor.decrypt(1, ""));
        }
        return false;
    }

    private void showFingerprintWarning(CompoundButton compoundButton, boolean b) {
        if (biometricEnabled3 && biometricEnabled && !b) {
            DialogClickListener listener = new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    getRememberUsernameCheckBox(LoginActivity.this).setChecked(true);
                }
            };

            String title = getResources().getString(R.string.app_appName_value);
            String message = String.format(
                    getString(R.string.app_fingerprint_warningRememberFingerprintEnabled_text),
                    biometricText,
                    biometricText
            );

            String okButtonText = getString(R.string.app_global_ok_text);

            showBlockingMessage(listener, title, message, okButtonText, null, null);
        }
    }

    private void showLearnMoreMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(LoginActivity.this, view, Gravity.END);
        popupMenu.getMenu().add(1, R.id.menu_learn_more, 0, getString(R.string.menu_login_learn_more));

        popupMenu.setOnMenuItemClickListener(item -> openUserGuide(item));

        // Show the popup menu
        popupMenu.show();
    }

    private void setupLanguageSpinner(List<Map.Entry<String, Object>> availableLanguages, int preselectedIndex) {
        if (availableLanguages == null || availableLanguages.isEmpty()) {
            return; // No languages available
        }

        // Language Spinner
        Spinner languageSpinner = (Spinner) findViewById(R.id.spinner_language);
        LanguageSpinnerAdapter adapter = new LanguageSpinnerAdapter(this, R.layout.custom_language_spinner, availableLanguages);
        if (languageSpinner.getAdapter() == null) {
            languageSpinner.setAdapter(adapter);

        }
        languageSpinner.setSelection(preselectedIndex, false);

        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {onLanguageSelected(LoginActivity.this, availableLanguages.get(position).getKey());}, 100);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing selected
            }

        });

    }

    // Method to toggle password visibility and move the cursor to the end of the text
    private void togglePasswordVisibility(TextView tv_show, View v) {
        InputMethodManager keyboard;
        keyboard = (InputMethodManager) getSystemService(StringDecoder.decode("", 11));
        keyboard.hideSoftInputFromWindow(
                passwordField.getWindowToken(), 0);
        if (tv_show.getText().toString().equalsIgnoreCase(
                getString(R.string.show))) {
            tv_show.setText(getString(R.string.hide));
            // change input type to text to show hidden text
            tv_show.setContentDescription(getString(R.string.hide_button));
            passwordField.setTransformationMethod(null);

            // Move the cursor to the end
            passwordField.setSelection(passwordField.getText().length());
        } else {
            tv_show.setText(getString(R.string.show));
            // change input type to password type and hide
            // the typed text
            tv_show.setContentDescription(getString(R.string.show_button));
            passwordField
                    .setTransformationMethod(new PasswordTransformationMethod());

            // Move the cursor to the end
            passwordField.setSelection(passwordField.getText().length());
        }
    }

    private void postLoginDelayed(String fingerPrintEnabledUserName, String pendingText, HashMap<String, Object> params, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> startFingerprintActivity(pendingText, params, fingerPrintEnabledUserName),
                delay);
    }

    private void dismissPopup(View v) {
        popupWindow.dismiss();
        onForgotPasswordClicked();
    }

    public static void handleResponse(LoginActivity loginActivity,
                                      Map responseMap) {

        loginActivity.startOtpFlow(responseMap);

    }

    public static void startLogin(LoginActivity loginActivity,
                                  String fingerPrintEnabledUserName,
                                  Map payload) {
        loginActivity.onLoginAttempt(fingerPrintEnabledUserName, payload);
    }

    public static void postLoginDelayedStatic(LoginActivity loginActivity,
                                              String fingerPrintEnabledUserName,
                                              String pendingText,
                                              HashMap params,
                                              int delay) {
        loginActivity.postLoginDelayed(fingerPrintEnabledUserName, pendingText, params, delay);
    }

    public static void launchIntent(LoginActivity loginActivity, Intent intent) {
        loginActivity.loadBrandingLogo(intent);
    }

    public static String setPendingToken(LoginActivity loginActivity, String pendingToken) {
        loginActivity.pendingText = pendingToken;

        return pendingToken;
    }

    public static boolean setRememberFingerprint(LoginActivity loginActivity, boolean rememberFingerprint) {
        loginActivity.activityStopped = rememberFingerprint;

        return rememberFingerprint;
    }

    public static boolean setFingerprintOptionEnabled(LoginActivity loginActivity, boolean fingerprintOptionEnabled) {
        loginActivity.biometricEnabled = fingerprintOptionEnabled;

        return fingerprintOptionEnabled;
    }

}
