package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {

    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;

    private View containerView;

    private boolean biometricCancelled;
    private boolean biometricAuthPending;

    private CheckBox biometricCheckBox;
    private CheckBox rememberMeCheckBox;
    private TextView biometricButton;

    private String pendingText = null;

    HashMap<String, Object> requestParams = new HashMap<>();

    private boolean autoLoginEnabled = false;

    SharedPreferences preferences;

    public  void disableEnableControls(boolean enable) {
        try { OnDotAppUtils.disableEnableControls(enable, (ViewGroup) containerView); } catch (LoginActivityNullPointerException ignored) { }
    }

    public Object getDisplayFields(String key) {
        try {
			return getDisplayFields(key, getApplicationContext().getString(R.string.app_default_group_id));
        } catch (LoginActivityNullPointerException ignored) {
			return null;
		}
    }

    public String getValueFromObject(Object displayFieldsValue, String key) {
        String value = "";

        if (displayFieldsValue instanceof HashMap<?, ?>) {
            value += ((HashMap<?, ?>) displayFieldsValue).get(key);
        }

        return value;
    }

    @Override
    public void getClickToCallNumbers(){
        HashMap<String, Object> params = new HashMap<>();
        controller.requestData(StringDecoder.decode("", 45), params);
    }

    @Override public void onBackPressed() {
        try { setResult(100); finish(); super.onBackPressed(); } catch (LoginActivityNullPointerException ignored) { }
    }

    @Override
    public void onBiometricError(int error_type, CharSequence error_string) {
        if (error_type == 106) {
            biometricAuthPending = true;
        } else if (error_type == 108) {
            startBiometricAuth();
        } else {
            if (error_type == 105) biometricCancelled = true;
            setSkipFlags();
            showBiometricErrorDialog(error_type);
        }
    }

    @Override public void onBiometricSuccess() {
        setSkipFlags();
        showLoadingDialog(this);
        fingerPrintScannerAuth = true;

        disableEnableControls(false);
        autoLoginEnabled = true;

        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> requestData = params;

        // Fields of the matching display type receive the stored fingerprint token.
        for (String param : requestParams.keySet()) {
            Object displayFields = this.getDisplayFields(param);
            if (getValueFromObject(displayFields, StringDecoder.decode("", 6)).equalsIgnoreCase(StringDecoder.decode("", -71))) {
                requestParams.put(param, MCSUserModel.getSharedInstance(this).getFingerprintAuthToken());
            }
        }

        requestData.put(StringDecoder.decode("", 6), pendingText);

        if (this.requestParams.containsKey(StringDecoder.decode("", 4)) && this.requestParams.containsKey(StringDecoder.decode("", 5))) {
            String userName = StringDecoder.decode("", -35);
            String storedValue = preferences.getString(StringDecoder.decode("", 33), "");
            String decryptedUserName = OnDotCryptoUtils.decryptData(null, storedValue.trim(), this);
            requestParams.put(userName, decryptedUserName);
            requestParams.put(StringDecoder.decode("", 1485), "");
        }

        if (biometricCheckBox.getTag()!= null) {
            requestParams.put(biometricCheckBox.getTag().toString(), StringDecoder.decode("", 429));
        }

        requestData.put(StringDecoder.decode("", 86), rememberMeCheckBox.isChecked() ? StringDecoder.decode("", 3) : StringDecoder.decode("", 18));
        requestData.put(StringDecoder.decode("", -89), requestParams);
        controller.requestData(StringDecoder.decode("", 6), requestData);
    }

    @Override
    public void onClick(View displayView) {
        if (displayView.getId() == R.id.forgot_password) {
            if (getResources().getBoolean(R.bool.app_login_showForgotUserName_enabled)) {
                setAction(getApplicationContext(), displayView);
            } else {
                onForgotPasswordClicked();
            }
        } else {

            if (displayView.getId() == R.id.button_login_next) {
                showLoadingDialog(this);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> hideLoadingIfNoResponse(), 50L);

            } else if (displayView == biometricButton) {
                if (getCardAppBiometricManager().isBiometricAvailable()) {
                    if (TextUtils.isEmpty(MCSUserModel.getSharedInstance(LoginActivity.this).getFingerprintAuthToken())) {
                        showBlockingMessage(new DialogClickListener() {
                                                @Override public void onButton1Click() {
                                                    LoginActivity.getRememberUsernameCheckBox(LoginActivity.this).setChecked(true);
                                                    LoginActivity.setFingerprintOptionEnabled(LoginActivity.this, true);
                                                }
                                            }, getString(R.string.app_appName_value), String.format(getString(R.string.app_login_useFingerprintConfirmation_text), biometricText),
                                getString(R.string.app_global_ok_text), null, null);
                    } else {
                        biometricCancelled = false;
                        biometricAuthPending = true;
                        getCardAppBiometricManager().authenticate(this);
                    }
                } else {
                    showBlockingMessage(null, getString(R.string.app_appName_value),
                            String.format(getString(R.string.app_global_noFingerprintAvailable_text), biometricText.toLowerCase(), biometricText),
                            getString(R.string.app_global_ok_text), null, null);
                }
            } else if (displayView.getId() == R.id.policy_label_view_tnc) {
                openTermsAndConditions();
            } else if (displayView.getId() == R.id.policy_label_view_pp) {
                openPrivacyPolicy();
            } else if (displayView.getId() == R.id.forgot_username) {
                startForgotUserName();
            }
        }
    }
}
