package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;
import androidx.core.content.ContextCompat;
import com.google.android.gms.security.ProviderInstaller;
import com.beltera.mcs.R;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.DynamicLabelsCreator$1;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.sdk.internal.CardAppServerConfigManager;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.CreditWellnessProgramsActivity$1;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;

import java.io.File;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener,
        ProviderInstaller.ProviderInstallListener {
    private Button getStartedButton;
    private Button companionButton;
    private LinearLayout bottomBarLayout;
    private LinearLayout companionLayout;
    boolean companionSetupPending;
    boolean companionInitialized;

    private BroadcastReceiver cardAppReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (isRootedDevice)
                return;

            if (receiversRegistered) {
                unregisterReceiver(updateReceiver);
                unregisterReceiver(messageReceiver);
                if (cardAppReceiver != null) {
                    unregisterReceiver(cardAppReceiver);
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onNetworkError(String dialogClassName) {

        if (HttpAuthModeEnum.AUTH_PUBLIC_KEY_PINNING.getValue() == CardAppServerConfigManager.getInstance().getSSLMode().getValue()) {
            String matchText = CreditWellnessProgramsActivity$1.equals(65, "");
            if (dialogClassName.contains(matchText)) {
                String appName = getString(R.string.app_appName_value);
                showBlockingMessage(getPlayStoreAlert(LandingPageActivity.this), appName,
                        String.format(getString(R.string.cert_expiry_msg), appName), getString(R.string.cert_expiry_button_text), null, null);
                return;
            }
        }

        onError();
    }


    @Override
    @SuppressLint("MissingSuperCall")
    public void onNewIntent(Intent intent) {
        this.setIntent(intent);

        try {

            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

        } catch (Exception e) {

        } finally {
            alertDialog = null;
        }

        handleLaunchIntent();

        handlePushIntent();

        launchNextScreen();

    }

    @Override
    public void onProviderInstallFailed(int i, Intent intent2) {
        try {
            handleProviderInstallFailure(i, true, false);
        } catch (ArrayOutOfBoundsException ignored) {


        }
    }

    @Override
    public void onProviderInstalled() {


    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {


        super.onReceiveActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {

            if (BaseActivity.appIsCompanionAppEnabled) {
                if (resultCode == 202) {
                    OndotAuthObject.persistOndotCookie("", this);
                    MCSUserModel.getSharedInstance(this.getApplicationContext()).setFingerPrintAttemptedSubscriberId(null);
                    MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(false);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
                    updateCompanionState(false);
                } else if (data != null) {

                    if (data.getBooleanExtra(DynamicLabelsCreator$1.split("", 1443), false)) {

                        Intent intent2 = new Intent(getApplicationContext(), PasscodeActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent2.putExtra(DynamicLabelsCreator$1.split("", 20), 1);
                        intent2.putExtra(DynamicLabelsCreator$1.split("", 66), true);
                        getStartActivityForResultWrapper().launch(intent2, 1007, this);
                    }

                }

            }

        } else if (resultCode == 100) {
            if (companionLayout != null)
                companionLayout.setVisibility(View.VISIBLE);
        } else if (resultCode == 101) {
            if (companionLayout != null) {


                companionLayout.setVisibility(View.VISIBLE);

                companionButton.setVisibility(View.GONE);
                getStartedButton.setVisibility(View.VISIBLE);
                getStartedButton.setText(this.getString(R.string.app_companion_get_started));
            }
        } else if (resultCode == 1011) {
            // Drop the current session and reset the landing page before requesting data again
            if (loadingView != null) {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            }

            OndotVolleyHttpHandler.getSharedInstance().cancellAll(DynamicLabelsCreator$1.split("", 68));


            OndotVolleyHttpHandler.getSharedInstance().cancellAll(DynamicLabelsCreator$1.split("", 225));
            MCSUserModel.getSharedInstance(this).setFingerPrintAuthToken(null);
            MCSUserModel.getSharedInstance(this.getApplicationContext()).setFingerPrintForSub(null);
            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(null);

            CardAppDeploymentConfigManager cardAppConfig = CardAppDeploymentConfigManager.getInstance();
            MCSUserModel.getSharedInstance(this).setFiToken(cardAppConfig.getCardAppDeploymentConfiguration().getFiToken());
            MCSUserModel.getSharedInstance(this).resetValues();
            this.clearOndotNonPerisitentPref();
            File databaseFolder = new File(getFilesDir(), getResources().getString(R.string.app_appName_value));
            clearCacheFolder(databaseFolder, -1);

            getSharedPreferences(DynamicLabelsCreator$1.split("", -66), 0).edit().clear().commit();
            this.clearDatabase();

            companionSetupPending = false;
            bottomBarLayout.setVisibility(View.GONE);
            companionLayout.setVisibility(View.GONE);
            setBottomBar(false, buildBottomBarItems(), R.style.menu_text_gray);
            setBottomBarColor(ContextCompat.getColor(this, R.color.app_landingpage_bottomBar_color));

            if (BaseActivity.appIsCompanionAppEnabled && !companionInitialized) {
                handleLaunchIntent();
            }

            requestData();

        } else if (resultCode == 1012) {
            if (data.getExtras() != null) {
                String stringExtra = data.getStringExtra(DynamicLabelsCreator$1.split("", 169));
                Intent intent = new Intent(this.getApplicationContext(), LoginActivity.class);
                intent.putExtra(DynamicLabelsCreator$1.split("", 4), true);
                intent.putExtra(DynamicLabelsCreator$1.split("", 1357), stringExtra);
                getStartActivityForResultWrapper().launch(intent, 0, this);
            }
        } else if (requestCode == 1007) {
            if (PushActionHandler.getSharedInstance().isNavigatingViaPush()) {
                PushActionHandler.getSharedInstance().sendBroadCast(this);
            }
            if (controller == null) {
                controller = new LandingPageViewController(this, this);
            }
            SharedPreferences prefs = getSharedPreferences(DynamicLabelsCreator$1.split("", 2115), Context.MODE_PRIVATE);
            String prefKey = DynamicLabelsCreator$1.split("", 3) + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();

            boolean migrationFlag = prefs.getBoolean(prefKey, false);


            if (isUserMigrationEnabled() && !migrationFlag) {
                Intent intent = new Intent(this, UserMigrationSetup.class);
                startActivity(intent);
            } else {
                Intent intent = OnDotAppUtils.getLandingPageIntent(this);
                intent.putExtra(DynamicLabelsCreator$1.split("", 5), BaseActivity.appIsCompanionAppEnabled);
                intent.putExtra(DynamicLabelsCreator$1.split("", 42), true);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();

            broadCastSend(DynamicLabelsCreator$1.split("", -100));
        } else if (requestCode == 6677) {
            setAwaitingResult(false);
            if (resultCode == RESULT_OK) {
                requestData();
            } else {
                finish();
            }
        } else {
            if (controller == null) {
                controller = new LandingPageViewController(this, this);
            }
            if (!(OndotAuthObject.getOndotCookie(this).equalsIgnoreCase(""))) {
                controller.requestData(DynamicLabelsCreator$1.split("", 107), null);
            }

        }

    }

}
