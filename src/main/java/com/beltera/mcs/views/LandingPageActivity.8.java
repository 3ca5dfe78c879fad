package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.android.gms.common.ConnectionResult;
import com.beltera.mcs.MCSApplicationInitializer;
import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.push.view.WelcomePushNotification;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.widgets.LandingPageImageView;
import java.util.HashMap;

/**
 * Landing screen with login, registration and companion app options.
 */
public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, f6.a_2.a_3 {

    private Button getStartedButton;
    private LinearLayout companionLayout, bottomBarLayout;
    private Button companionButton;
    boolean dataRequested = false;
    boolean biometricLoginDisabled = false;
    private TextView connectingText;
    private BroadcastReceiver cardAppReceiver;

    /**
     * Checks if Google Play Services is available; reports the error code if not.
     */
    public void checkGooglePlayService() {
        int api = com.google.android.gms.common.d_2.r().i(this.getApplicationContext());
        if (api != ConnectionResult.SUCCESS) {
            showPlayServicesError(api, false, false);
        } else {
            f6.a_2.b(this, LandingPageActivity.this);
        }
    }

    /**
     * Retrieves the display fields for the given id in the default group.
     */

    public Object getDisplayFields(String fieldId) {
        Object fieldValue = null;
        try {
            String gropuID = getApplicationContext().getString(R.string.app_default_group_id);
            fieldValue = getDisplayFields(fieldId, gropuID);
        } catch (ArrayOutOfBoundsException e) {
        }
        return fieldValue;
    }

    /**
     * Extracts value from PrefObject using field ID.
     */
    public String getValueFromObject(Object PrefObject, String fieldID) {
        String fieldValue = "";
        if (PrefObject instanceof HashMap) {
            HashMap pregObject = (HashMap) PrefObject;

            fieldValue = "" + pregObject.get(fieldID);
        }

        return fieldValue;
    }

    /**
     * Checks if the app is launched for the first time.
     */

    public boolean isFirstTimeLaunch() {
        String str = StringDecoder.split("", 84);
        SharedPreferences preferences = getSharedPreferences(str, Context.MODE_PRIVATE);
        String keyValue = StringDecoder.split("", 32);
        return preferences.getBoolean(keyValue, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            OnDotAppUtils.updateDynamicBranding(this);
            super.onCreate(savedInstanceState);
            LanguageHelper.getLanguageHelper().setLanguageChangedInLogin(false);
            if (isRootedDevice) return;
            if (!canContinueLaunch) return;
            MCSApplicationInitializer.getInstance().setDynamicLinkWebViewLoaded(false);
            MCSApplicationInitializer.getInstance().setFeatureWebViewLoaded(false);
            MCSUserModel.getSharedInstance(getApplicationContext()).setDynamicLinkWebViewInit(false);

            registerReceiver(appEventReceiver, new IntentFilter(StringDecoder.split("", 4)), getPackageName() + StringDecoder.split("", 243), null);
            registerReceiver(appStatusReceiver, new IntentFilter(StringDecoder.split("", 5)), getPackageName() + StringDecoder.split("", 4), null);
            if (cardAppReceiver == null) {

                cardAppReceiver = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            handleCardAppIntent(intent);
                        } catch (ArrayOutOfBoundsException e) {
                        }
                    }
                };

                registerReceiver(cardAppReceiver, new IntentFilter(StringDecoder.split("", 6)), getPackageName() + StringDecoder.split("", -58), null);

            }

            Resources resource = this.getResources();
            setCompanionAppEnabled(resource.getBoolean(R.bool.app_isCompanionApp_enabled));
            Intent intent = this.getIntent();
            if (intent.getIntExtra(StringDecoder.split("", 26), 0) != 404) {
                if (!appIsCompanionAppEnabled) {
                    PushNavHander.getSharedInstance(this).resetValues();
                }
            }
            handlePushIntent();
            checkGooglePlayService();
            launchNextScreen();
            WelcomePushNotification notification = new WelcomePushNotification();
            notification.showWelcomeNotification(this);
            requestPostNotificationPermission();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    public void loginVsRetryViewHandler(boolean shouldHideButtons) {

        if (bottomBarLayout == null || companionLayout == null) {
            initDataAndUI(false);
            buildUserInterface();
        }


        if (shouldHideButtons) {

            companionLayout.setVisibility(View.GONE);
            fadeIn(bottomBarLayout);

        } else {

            bottomBarLayout.setVisibility(View.GONE);
            boolean isDeepLinking = getIntent().getIntExtra(StringDecoder.split("", 6), 0) == 404;
            boolean shouldDisablePinLogin = getIntent().getBooleanExtra(StringDecoder.split("", 3), false);
            boolean openDeepLinking = shouldDisablePinLogin && getIntent().getBooleanExtra(StringDecoder.split("", 5), false);
            if (BaseActivity.appIsCompanionAppEnabled) {
                companionButton.setVisibility(View.GONE);
                if (getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled) || biometricLoginDisabled) {
                    if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && !biometricLoginDisabled && getCardAppBiometricManager().isBiometricAvailable()) {
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        i.putExtra(StringDecoder.split("", 5), isDeepLinking);
                        i.putExtra(StringDecoder.split("", 134), openDeepLinking);
                        getStartActivityForResultWrapper().launch(i, 0, this);
                    }
                } else {
                    if (dataRequested) {
                        redirectToParentApp(openDeepLinking);
                    } else if (isFirstTimeLaunch() && getStartedButton != null && TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())) {
                        getStartedButton.setVisibility(View.VISIBLE);
                        getStartedButton.setText(getString(R.string.app_companion_get_started));
                    } else {
                        redirectToParentApp(openDeepLinking);
                    }
                }
            } else {
                if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecoder.split("", 4))) {
                    companionButton.setVisibility(View.VISIBLE);
                } else {
                    companionButton.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && !biometricLoginDisabled && getCardAppBiometricManager().isBiometricAvailable()) {
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    i.putExtra(StringDecoder.split("", 43), isDeepLinking);
                    i.putExtra(StringDecoder.split("", 5), openDeepLinking);
                    getStartActivityForResultWrapper().launch(i, 0, this);
                }
            }

            if (companionLayout.getVisibility() != View.VISIBLE) {
                fadeIn(companionLayout);
            }

        }

        if (connectingText != null)
            connectingText.setVisibility(View.GONE);

        if (companionLayout.getVisibility() != View.VISIBLE || mLayoutBottomBar.getVisibility() != View.VISIBLE) {
            setBottomBar(true, buildBottomBarItems(), R.style.menu_text_gray);
            setBottomBarColor(y1.b_2.c(this, R.color.app_landingpage_bottomBar_color));
        }

        if (!appIsCompanionAppEnabled) {
            launchNextScreen();
        }
    }

    @Override
    public View makeView() {
        LandingPageImageView imageView = new LandingPageImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_landing_login) {
            findViewById(R.id.undefiend_server_panel).setVisibility(View.GONE);
            findViewById(R.id.layout_login).setVisibility(View.GONE);
            Button button = (Button) v;
            String buttonText = button.getText().toString();
            if (buttonText.equalsIgnoreCase(getString(R.string.app_global_login_text))) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                getStartActivityForResultWrapper().launch(intent, 0, this);
            } else {
                v.setVisibility(View.INVISIBLE);
                if (isAppInstalled(getString(R.string.app_parentAppPackageName_value))) {
                    if (getResources().getBoolean(R.bool.app_auto_redirect_companion_enabled)) {
                        redirectToParentApp(false);
                    } else {
                        launchCompanionAppDialog();
                    }

                } else {

                    redirectToParentApp(false);
                }

            }
        } else if (v.getId() == R.id.app_landingpage_newUser_text) {
            Intent intent = new Intent(getApplicationContext(), UserRegistrationActivity.class);
            getStartActivityForResultWrapper().launch(intent, 0, this);
        }
    }


}
