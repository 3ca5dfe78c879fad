package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {
    private CheckBox rememberMeCheckBox;
    SharedPreferences preferences;

    private BroadcastReceiver connectivityReceiver;
    private BroadcastReceiver cardReceiver;
    private View containerView;
    private Button loginButton;
    TextView headerTextView;
    TextView messageTextView;
    private boolean biometricEnabled = false;
    private String pendingText = null;
    private boolean clickToCallRequested = false;
    private boolean fingerprintAvailable = false;
    private boolean autoLoginEnabled = false;
    private String savedUsername = null;

    private void handleLoginFlow() {
        setResult(102);
        requestBitmapValue();
        if(!autoLoginEnabled) {
            MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(biometricEnabled);
            preferences.edit().putBoolean(StringDecoder.split("", 3721),
                    rememberMeCheckBox.isChecked()).commit();
            String username;
            if(savedUsername != null){
                username = savedUsername;
            } else {
                username = encryptInput(getUsername());
            }
            preferences.edit().putString(StringDecoder.split("", 95), username).commit();
        }


        if(getResources()
                .getBoolean(R.bool.app_isStubData_enabled)) {
            OndotAuthObject.persistOndotCookie(StringDecoder.split("", 6), this);
        }

        String subscriberId = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
        String fingerPrintAttemptedSubscriberId = MCSUserModel.getSharedInstance(this).getFingerPrintAttemptedSubscriberId();
        if(SystemConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.split("", 152)) && fingerPrintAttemptedSubscriberId != null && !fingerPrintAttemptedSubscriberId.equals(subscriberId) && getCardAppBiometricManager().isBiometricAvailable()) {
                MCSUserModel.getSharedInstance(LoginActivity.this).setFingerPrintAttemptedSubscriberId(null);
                preferences.edit().putBoolean(StringDecoder.split("", 189),
                        rememberMeCheckBox.isChecked()).commit();
                postLoginDelayed(getUsername(), pendingText,null,0);

        } else {
            if(!biometricEnabled){
                clearFingerprintToken();
                if(clickToCallRequested){
                    fetchClickToCallAndApiKey();
                } else {
                controller.requestData(StringDecoder.split("", 155), null);
                }
            }
            else {
                if(autoLoginEnabled){
                    if(clickToCallRequested){
                        fetchClickToCallAndApiKey();
                    } else {
                        controller.requestData(StringDecoder.split("", -76), null);
                    }
                }else {
                    if (fingerprintAvailable ||
                            ((fingerPrintAttemptedSubscriberId != null) && subscriberId.equalsIgnoreCase(fingerPrintAttemptedSubscriberId))) {
                        if (MCSUserModel.getSharedInstance(this).isFingerprintOptionEnabled()) {
                            controller.requestData(StringDecoder.split("", 6), null);
                        } else {
                            if (clickToCallRequested) {
                                fetchClickToCallAndApiKey();
                            } else {
                                controller.requestData(StringDecoder.split("", 139), null);
                            }
                        }
                    } else if (SystemConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.split("", 2695))) {
                        MCSUserModel.getSharedInstance(LoginActivity.this).setFingerPrintAttemptedSubscriberId(null);
                        postLoginDelayed(getUsername(), pendingText, null, 0);
                    } else {
                        if (clickToCallRequested) {
                           fetchClickToCallAndApiKey();
                        } else {
                            controller.requestData(StringDecoder.split("", 3), null);
                        }
                    }
                }
            }
        }
    }

    private void fetchClickToCallAndApiKey() {
        if(ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)) {
            getClickToCallNumbers();
        } else {
            checkProvisioningAndProceed();
        }

        getApiKeyDetails();
    }

    private void applyThemeAndBuildUi(){
        try {
            OnDotAppUtils.setStatusBarColor(getColor(R.color.color_app_theme), LoginActivity.this);
            buildUserInterface();
        }catch (NullPointerException exception){
        }
    }

    // Every receiver is guarded by an app-specific permission and registered as not exported.
    private void registerReceivers() {
        if (connectivityReceiver == null){
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        launchIntent(LoginActivity.this, intent);
                    } catch (NullPointerException exception){
                    }
                }
            };
            IntentFilter filter = new IntentFilter(StringDecryptor.equals(4, ""));
            registerReceiver(connectivityReceiver, filter,
                    new StringBuilder().append(getPackageName()).append(StringDecryptor.equals(6, "")).toString(),
                    null, Context.RECEIVER_NOT_EXPORTED);
        }

        if (cardReceiver == null){
            cardReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        if(getPasswordInput(LoginActivity.this)!=null){
                            getPasswordInput(LoginActivity.this).setText("");
                        }

                        if(getUsernameInput(LoginActivity.this)!=null){
                            getUsernameInput(LoginActivity.this).setText("");
                        }
                    }catch (NullPointerException exception){
                    }
                }
            };
            IntentFilter filter = new IntentFilter(StringDecryptor.equals(-34, ""));
            registerReceiver(cardReceiver, filter,
                    new StringBuilder().append(getPackageName()).append(StringDecryptor.equals(5, "")).toString(),
                    null, Context.RECEIVER_NOT_EXPORTED);
        }

        registerReceiver(finishReceiver, new IntentFilter(StringDecryptor.equals(1323, "")),
                new StringBuilder().append(getPackageName()).append(StringDecryptor.equals(45, "")).toString(), null, Context.RECEIVER_NOT_EXPORTED);

        if (registrationReceiver != null) {
            registerReceiver(registrationReceiver,
                    new IntentFilter(StringDecryptor.equals(3355, "")),
                    new StringBuilder().append(getPackageName()).append(StringDecryptor.equals(37, "")).toString(), null, Context.RECEIVER_NOT_EXPORTED);
        }
    }

}
