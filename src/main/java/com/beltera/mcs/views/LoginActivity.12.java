package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {

    private EditText usernameField;
    private CustomEditText passwordField;
    private CheckBox rememberMeCheckBox, biometricCheckBox;

    private TextInputLayout usernameLayout, passwordLayout;

    SharedPreferences preferences;

    private boolean biometricEnabled2;

    private String deviceId = "";

    private boolean biometricEnabled = false;

    private String pendingText = null;

    HashMap<String, Object> requestParams = new HashMap<>();

    private boolean fingerprintAvailable = false;
    private boolean autoLoginEnabled = false;

    String deviceId2 = null;

    public boolean sendStaticData() {

        if (Integer.parseInt("0") == 0) {
            autoLoginEnabled = false;
        }

        fingerprintAvailable = false;

        if (TextUtils.isEmpty(getUsername())) {
            (Integer.parseInt("0") != 0 ? null : usernameField).requestFocus();
            ( Integer.parseInt("0") != 0 ? null : usernameLayout ).setError(usernameLayout.getHint());
            (Integer.parseInt("0") != 0 ? null : usernameLayout).requestFocus();
            OnDotAppUtils.sendAccessibilityEvent((Integer.parseInt("0") != 0 ? null : usernameLayout), 8);
            OnDotAppUtils.sendAccessibilityEvent((Integer.parseInt("0") != 0 ? null : usernameLayout), AccessibilityEvent.TYPE_ANNOUNCEMENT);
            int seed = StringDecryptor.equals();
            OnDotAppUtils.sendCustomVoiceOver(usernameLayout, StringDecryptor.equals(31 * 27, seed * 3 % seed != 0 ? StringDecoder.split("", 51) : ""));
            return false;
        }

        if (TextUtils.isEmpty(passwordField.getText().toString())) {
            (Integer.parseInt("0") != 0 ? null : passwordField).requestFocus();
            ( Integer.parseInt("0") != 0 ? null : passwordLayout ).setError(passwordLayout.getHint());
            (Integer.parseInt("0") != 0 ? null : passwordLayout).requestFocus();
            OnDotAppUtils.sendAccessibilityEvent((Integer.parseInt("0") != 0 ? null : passwordLayout), 8);
            OnDotAppUtils.sendAccessibilityEvent((Integer.parseInt("0") != 0 ? null : passwordLayout), AccessibilityEvent.TYPE_ANNOUNCEMENT);
            int seed = StringDecryptor.equals();
            OnDotAppUtils.sendCustomVoiceOver(passwordLayout, StringDecryptor.equals(816 / 119, seed * 4 % seed == 0 ? "" : StringDecoder.split("", 126)));
            return false;
        }

        this.biometricEnabled2 = Integer.parseInt("0") != 0 ? false : (verifyPasscode(getUsername()));

        if (appForLowerVersionServer) {
            if (usernameField.getTag() != null) {
                this.requestParams.put( ( Integer.parseInt("0") != 0 ? null : usernameField.getTag() ).toString(), getUsername());
            }

            if (passwordField.getTag() != null) {
                this.requestParams.put( ( Integer.parseInt("0") != 0 ? null : passwordField.getTag() ).toString(), passwordField.getText().toString());
            }

            int seed;
            if (OnDotAppUtils.isOnline(this)) {
                Map<String, Object> map = new HashMap<>();
                seed = StringDecryptor.equals();
                map.put(StringDecryptor.equals(451, seed * 4 % seed == 0 ? "" : StringDecryptor.equals(57, "")), getUsername());
                seed = StringDecryptor.equals();
                map.put(StringDecryptor.equals(110, seed * 2 % seed == 0 ? "" : StringDecryptor.equals(120, "")), passwordField.getText().toString());
                seed = StringDecryptor.equals();
                String rememberMeKey = StringDecryptor.equals(1085, seed * 5 % seed != 0 ? StringDecryptor.equals(63, "") : "");
                String rememberMeValue;
                if (rememberMeCheckBox.isChecked()) {
                    seed = StringDecryptor.equals();
                    rememberMeValue = StringDecryptor.equals(50, seed * 3 % seed == 0 ? "" : StringDecoder.split("", 125));
                } else {
                    seed = StringDecryptor.equals();
                    rememberMeValue = StringDecryptor.equals(1003, seed * 3 % seed != 0 ? StringDecoder.split("", 51) : "");
                }
                map.put(rememberMeKey, rememberMeValue);
                seed = StringDecryptor.equals();
                map.put(StringDecryptor.equals(5, seed * 5 % seed != 0 ? StringDecryptor.equals(29, "") : ""), deviceId);
                seed = StringDecryptor.equals();
                map.put(StringDecryptor.equals(5, seed * 3 % seed != 0 ? StringDecoder.split("", 70) : ""), biometricEnabled2);

                seed = StringDecryptor.equals();
                this.controller.requestData(StringDecryptor.equals(47 - 2, seed * 2 % seed != 0 ? StringDecryptor.equals(77, "") : ""), map);
                return true;
            } else {
                seed = StringDecryptor.equals();
                broadCastSend(StringDecryptor.equals(3, seed * 2 % seed != 0 ? StringDecryptor.equals(74, "") : ""));
            }
        } else {
            if (usernameField.getTag() != null) {
                this.requestParams.put( ( Integer.parseInt("0") != 0 ? null : usernameField.getTag() ).toString(), getUsername());
            }

            if (passwordField.getTag() != null) {
                this.requestParams.put( ( Integer.parseInt("0") != 0 ? null : passwordField.getTag() ).toString(), passwordField.getText().toString());
            }

            int seed;
            if (rememberMeCheckBox.getTag() != null) {
                String rememberMeKey = ( Integer.parseInt("0") != 0 ? null : rememberMeCheckBox.getTag() ).toString();
                String rememberMeValue;
                if (rememberMeCheckBox.isChecked()) {
                    seed = StringDecryptor.equals();
                    rememberMeValue = StringDecryptor.equals(775, seed * 5 % seed != 0 ? StringDecryptor.equals(19, "") : "");
                } else {
                    seed = StringDecryptor.equals();
                    rememberMeValue = StringDecryptor.equals(3, seed * 4 % seed == 0 ? "" : StringDecoder.split("", 111));
                }
                this.requestParams.put(rememberMeKey, rememberMeValue);
            }

            if (biometricCheckBox.getTag() != null) {
                String biometricKey = ( Integer.parseInt("0") != 0 ? null : biometricCheckBox.getTag() ).toString();
                String biometricValue;
                if (biometricEnabled) {
                    seed = StringDecryptor.equals();
                    biometricValue = StringDecryptor.equals(46, seed * 3 % seed == 0 ? "" : StringDecryptor.equals(48, ""));
                } else {
                    seed = StringDecryptor.equals();
                    biometricValue = StringDecryptor.equals(989, seed * 2 % seed == 0 ? "" : StringDecryptor.equals(19, ""));
                }
                this.requestParams.put(biometricKey, biometricValue);
            }

            if (OnDotAppUtils.isOnline(this)) {
                // The stored value is kept encrypted in the preferences
                seed = StringDecryptor.equals();
                String storedKey = StringDecryptor.equals(41 * 57, seed * 4 % seed != 0 ? StringDecryptor.equals(97, "") : "");
                String password = OnDotCryptoUtils.decryptData(null, preferences.getString(storedKey, "").trim(), this);
                if (biometricEnabled) {
                    if ( getCardAppBiometricManager().isDeviceBiometricCapable() && !getCardAppBiometricManager().isBiometricAvailable() ) {
                        String text = getString(R.string.app_appName_value),
                                message = getString(R.string.app_global_noFingerprintAvailable_text),
                                positiveButtonText;
                        message = String.format(message, new Object[]{biometricText.toLowerCase(), biometricText});
                        positiveButtonText = getString(R.string.app_global_ok_text);

                        showBlockingMessage(null, text, message, positiveButtonText, null, null);
                        return false;
                    }


                    if (getUsername().equalsIgnoreCase(password)) {
                        fingerprintAvailable = true;
                    } else {
                        String biometricKey = ( Integer.parseInt("0") != 0 ? null : biometricCheckBox.getTag() ).toString();
                        seed = StringDecryptor.equals();
                        this.requestParams.put(biometricKey, StringDecryptor.equals(97 + 42, seed * 2 % seed == 0 ? "" : StringDecoder.split("", 65)));
                        if (deviceId2 != null) {
                            this.requestParams.put(deviceId2, null);
                        }
                    }


                    Map<String, Object> map = new HashMap<>();
                    seed = StringDecryptor.equals();
                    map.put(StringDecryptor.equals(36, seed * 2 % seed != 0 ? StringDecryptor.equals(10, "") : ""), pendingText);
                    seed = StringDecryptor.equals();
                    map.put(StringDecryptor.equals(3465, seed * 5 % seed == 0 ? "" : StringDecryptor.equals(38, "")), this.requestParams);
                    seed = StringDecryptor.equals();
                    String rememberMeKey = StringDecryptor.equals(3, seed * 3 % seed != 0 ? StringDecoder.split("", 28) : "");
                    String rememberMeValue;
                    if (rememberMeCheckBox.isChecked()) {
                        seed = StringDecryptor.equals();
                        rememberMeValue = StringDecryptor.equals(3, seed * 5 % seed != 0 ? StringDecoder.split("", 49) : "");
                    } else {
                        seed = StringDecryptor.equals();
                        rememberMeValue = StringDecryptor.equals(6, seed * 3 % seed != 0 ? StringDecryptor.equals(112, "") : "");
                    }
                    map.put(rememberMeKey, rememberMeValue);
                    seed = StringDecryptor.equals();
                    this.controller.requestData(StringDecryptor.equals(32 + 28, seed * 4 % seed == 0 ? "" : StringDecryptor.equals(15, "")), map);

                } else {

                    Map<String, Object> map = new HashMap<>();
                    seed = StringDecryptor.equals();
                    map.put(StringDecryptor.equals(2419, seed * 4 % seed == 0 ? "" : StringDecryptor.equals(126, "")), pendingText);
                    seed = StringDecryptor.equals();
                    map.put(StringDecryptor.equals(6, seed * 3 % seed == 0 ? "" : StringDecryptor.equals(38, "")), this.requestParams);
                    seed = StringDecryptor.equals();
                    this.controller.requestData(StringDecryptor.equals(969 / 143, seed * 3 % seed == 0 ? "" : StringDecryptor.equals(15, "")), map);

                }
                return true;
            } else {
                seed = StringDecryptor.equals();
                broadCastSend(StringDecryptor.equals(14, seed * 2 % seed == 0 ? "" : StringDecoder.split("", 38)));
            }
        }


        return false;
    }

}
