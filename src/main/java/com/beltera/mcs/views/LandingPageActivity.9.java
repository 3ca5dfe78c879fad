package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewSwitcher;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LandingPageViewController;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.login.LoginMultiStepHelper;
import com.beltera.mcs.login.LoginMultiStepNavHelper;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.CardAppDeploymentConfigManager;
import com.beltera.mcs.sdk.internal.api.request.LoginMultiStepRequest;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.HashMap;
import java.util.Map;

public class LandingPageActivity extends BaseActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, datasource.DataFetcher.ActivityResultListener {

    boolean canShowMessage = true;
    int retryCount = 0;
    SharedPreferences preferences;
    boolean dataRequested = false;

    @Override
    public void onData(Map<String, Object> dictionary) {

        String strActionType = "";

        if(dictionary == null || dictionary.size() == 0)
            return;

        // all keys and values are decoded at runtime
        int seed = StringDecoder.split();
        boolean hasActionType = dictionary.containsKey(StringDecoder.split(seed * 3 % seed == 0 ? ""
                : StringDecryptor.equals(97, ""), -81));
        String serverResponseStatusText = "";
        if (hasActionType) {
            seed = StringDecoder.split();
            if (dictionary.get(StringDecoder.split(seed * 3 % seed != 0
                    ? StringDecoder.split("", 91) : "", -58)) != null) {
                seed = StringDecoder.split();
                strActionType = dictionary.get(StringDecoder.split(seed * 3 % seed == 0 ? ""
                        : StringDecryptor.equals(14, ""), 305)).toString();
            }
        }
        seed = StringDecoder.split();
        boolean restartRequested = strActionType.equalsIgnoreCase(StringDecoder.split(seed * 4 % seed == 0
                ? ""
                : StringDecryptor.equals(19, ""), 341));
        int step = 11;
        int factor = 4;
        SharedPreferences.Editor editor = null;
        LandingPageActivity activity = null;
        String number = "0";
        int multiplier = 3;
        int seedValue = 1;

        if (restartRequested) {

            Intent intentLandingPage = OnDotAppUtils.getLandingPageIntent(this);
            seed = StringDecoder.split();
            intentLandingPage.putExtra(StringDecoder.split(seed * 4 % seed == 0
                    ? "" : StringDecoder.split("", 34), 1275),
                    BaseActivity.appIsCompanionAppEnabled);
            seed = StringDecoder.split();
            intentLandingPage.putExtra(StringDecoder.split(seed * 3 % seed != 0
                    ? StringDecoder.split("", 43) : "", 39), true);
            seed = StringDecoder.split();
            intentLandingPage.putExtra(StringDecoder.split(seed * 3 % seed != 0
                    ? StringDecoder.split("", 67)
                    : "", 16), true);
            if (Integer.parseInt("0") == 0) {
                intentLandingPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            startActivity(intentLandingPage);

            seed = StringDecoder.split();
            Intent broadcastIntent = new Intent(StringDecoder.split(seed * 2 % seed == 0 ? ""
                    : StringDecryptor.equals(50, ""), 134));
            int flowCheck = Integer.parseInt("0");
            String fallbackDigits = "0";
            StringBuilder builder;
            String digits;
            if (flowCheck != 0) {
                builder = null;
                digits = "0";
            } else {
                builder = new StringBuilder();
                digits = "0";
                step = 12;
            }
            if (step != 0) {
                builder.append(getPackageName());
                digits = "0";
            }
            int permissionSeed;
            int permissionDivisor;
            if (Integer.parseInt(digits) != 0) {
                permissionSeed = 1;
                permissionDivisor = 1;
                factor = 1;
            } else {
                permissionSeed = StringDecoder.split();
                permissionDivisor = permissionSeed;
            }
            String permissionSuffix;
            if (permissionSeed * factor % permissionDivisor != 0) {
                permissionSuffix = StringDecryptor.equals(1, "");
            } else {
                permissionSuffix = "";
            }
            int nextStep;
            if (Integer.parseInt("0") != 0) {
                fallbackDigits = "0";
                nextStep = 9;
            } else {
                permissionSuffix = StringDecoder.split(permissionSuffix, 12);
                nextStep = 5;
            }
            int finalStep;
            if (nextStep != 0) {
                // the receiver permission is the package name followed by the decoded suffix
                sendBroadcast(broadcastIntent, builder.append(permissionSuffix).toString());
                finalStep = 0;
            } else {
                finalStep = nextStep + 6;
                number = fallbackDigits;
            }
            if (Integer.parseInt(number) != 0) {
                finalStep += 8;
            } else {
                finishAffinity();
                finalStep += 8;
                activity = this;
            }
            int divisor;
            if (finalStep != 0) {
                seedValue = StringDecoder.split();
                divisor = seedValue;
            } else {
                divisor = 1;
                multiplier = 1;
            }
            activity.broadCastSend(StringDecoder.split(seedValue * multiplier % divisor == 0 ? ""
                    : StringDecoder.split("", 5), 156));
        } else {
            seed = StringDecoder.split();
            if (strActionType.equals(StringDecoder.split(seed * 4 % seed != 0
                    ? StringDecoder.split("", 92) : "", 315))) {
                LoginMultiStepHelper.onLoginAPIResponse(this, dictionary, new LoginMultiStepHelper.LoginMultiStepListener() {
                    @Override
                    public void onLoginMultiProceedToNext(State state, McsResponseStatus responseStatus) {
                        try {
                            String digits = "0";
                            int step = 0;
                            MCSUserModel userModel = null;
                            LoginMultiStepRequest loginMultiStepRequest = new LoginMultiStepRequest(OndotAuthObject.getOndotCookie(LandingPageActivity.this),
                                    LandingPageActivity.getLoginIdentifier(LandingPageActivity.this), null, false);
                            int flowCheck = Integer.parseInt("0");
                            String fallbackDigits = "0";
                            String number;
                            LandingPageActivity activity;
                            int nextStep;
                            if (flowCheck != 0) {
                                number = "0";
                                loginMultiStepRequest = null;
                                activity = null;
                                nextStep = 7;
                            } else {
                                activity = LandingPageActivity.this;
                                nextStep = 13;
                                number = "0";
                            }
                            HashMap<String, Object> mapStateParameter;
                            if (nextStep != 0) {
                                mapStateParameter = LoginMultiStepHelper.convertStateParametersToMap(activity,
                                        state.getStateParameterList(), loginMultiStepRequest);
                                number = "0";
                            } else {
                                step = nextStep + 7;
                                mapStateParameter = null;
                            }
                            LandingPageActivity userActivity;
                            if (Integer.parseInt(number) != 0) {
                                step += 12;
                                mapStateParameter = null;
                                userActivity = null;
                                fallbackDigits = number;
                            } else {
                                userActivity = LandingPageActivity.this;
                                step += 7;
                            }
                            String subscriberId;
                            if (step != 0) {
                                subscriberId = MCSUserModel.getSharedInstance(userActivity)
                                        .getUniqueSubscriberCredentials();
                            } else {
                                digits = fallbackDigits;
                                subscriberId = null;
                            }
                            String attemptedSubscriberId = (Integer.parseInt(digits) == 0
                                    ? MCSUserModel.getSharedInstance(LandingPageActivity.this) : userModel)
                                    .getFingerPrintAttemptedSubscriberId();
                            if (LoginMultiStepNavHelper.hasTermsOrPrivacy(state) &&
                                    attemptedSubscriberId != null &&
                                    !attemptedSubscriberId.equals(subscriberId) &&
                                    LandingPageActivity.this.getCardAppBiometricManager().isBiometricAvailable()) {
                                LandingPageActivity.handleBiometricTerms(LandingPageActivity.this, state, mapStateParameter);
                            } else {
                                Intent intent = LoginMultiStepNavHelper.getNavigationIntent(LandingPageActivity.this,
                                        state, loginMultiStepRequest);
                                if (intent != null) {
                                    if (LandingPageActivity.isSessionActive(LandingPageActivity.this)) {
                                        int seed = StringDecoder.split();
                                        intent.putExtra(StringDecoder.split(seed * 5 % seed == 0 ? ""
                                                : StringDecoder.split("", 87), 4), true);
                                    }
                                    LandingPageActivity.this.startActivity(intent);
                                } else {
                                    HashMap<String, Object> stateParams = new HashMap<String, Object>();
                                    int seed = StringDecoder.split();
                                    stateParams.put(StringDecoder.split(seed * 5 % seed == 0 ? ""
                                            : StringDecoder.split("", 8), -40),
                                            String.valueOf(state.getStateId()));
                                    seed = StringDecoder.split();
                                    stateParams.put(StringDecoder.split(seed * 2 % seed != 0
                                            ? StringDecoder.split("", 69)
                                            : "", 833), mapStateParameter);
                                    LandingPageActivity.handleStateTransition(LandingPageActivity.this, stateParams);
                                }
                            }
                        } catch (ArrayOutOfBoundsException e) {
                        }
                    }

                    @Override
                    public void onLoginMultiStepCompleted() {
                        try {
                            LandingPageActivity.completeLogin(LandingPageActivity.this);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onLoginMultiStepFailed(McsResponseStatus responseStatus) {
                    }
                });
            } else {
                seed = StringDecoder.split();
                boolean isStatusResponse = strActionType.equals(StringDecoder.split(seed * 2 % seed != 0
                        ? StringDecoder.split("", 78) : "", 6));
                int checkFactor = 2;
                if (isStatusResponse) {
                    seed = StringDecoder.split();
                    if (dictionary.containsKey(StringDecoder.split(seed * 3 % seed == 0 ? ""
                            : StringDecryptor.equals(65, ""), 3))) {
                        seed = StringDecoder.split();
                        if (dictionary.get(StringDecoder.split(seed * 5 % seed == 0 ? ""
                                : StringDecryptor.equals(66, ""), 11)) != null) {
                            seed = StringDecoder.split();
                            Map<String, Object> response = (Map<String, Object>) dictionary.get(StringDecoder.split(seed * 3 % seed != 0
                                    ? StringDecryptor.equals(59, "")
                                    : "", -14));
                            seed = StringDecoder.split();
                            int responseStatus = Integer.parseInt(response.get(StringDecoder.split(seed * 3 % seed != 0
                                    ? StringDecoder.split("", 24)
                                    : "", 49)).toString());
                            seed = StringDecoder.split();
                            if (response.containsKey(StringDecoder.split(seed * 5 % seed != 0
                                    ? StringDecoder.split("", 63) : "", -92))) {
                                seed = StringDecoder.split();
                                if (response.get(StringDecoder.split(seed * 3 % seed == 0
                                        ? ""
                                        : StringDecryptor.equals(105, ""), 75)) != null) {
                                    seed = StringDecoder.split();
                                    serverResponseStatusText = response.get(StringDecoder.split(seed * 5 % seed == 0
                                            ? ""
                                            : StringDecoder.split("", 78), 441)).toString();
                                }
                            }
                            if (responseStatus == -1 || responseStatus == 1 || responseStatus == 2) {
                                if (this.controller == null) {
                                    this.controller = new LandingPageViewController(this, this);
                                }
                                BaseViewController controller = this.controller;
                                int divisor;
                                if (Integer.parseInt("0") != 0) {
                                    divisor = 1;
                                    checkFactor = 1;
                                } else {
                                    seedValue = StringDecoder.split();
                                    divisor = seedValue;
                                }
                                String requestKey;
                                if (seedValue * checkFactor % divisor == 0) {
                                    requestKey = "";
                                } else {
                                    requestKey = StringDecoder.split("", 122);
                                }
                                int nextStep;
                                if (Integer.parseInt("0") != 0) {
                                    nextStep = 15;
                                } else {
                                    requestKey = StringDecoder.split(requestKey, 371);
                                    nextStep = 9;
                                }
                                if (nextStep != 0) {
                                    controller.requestData(requestKey, null);
                                    activity = this;
                                }
                                MCSUserModel.getSharedInstance(activity).resetValues();
                                clearOndotNonPerisitentPref();
                                return;
                            }
                            if (responseStatus == 0) {
                                seed = StringDecoder.split();
                                if (!StringDecoder.split(seed * 3 % seed == 0 ? ""
                                        : StringDecoder.split("", 105), 819).equalsIgnoreCase(serverResponseStatusText) && !dataRequested) {
                                    showPasscodeIfNeeded();
                                } else {
                                    HashMap<String, Object> onDataMap = new HashMap<>();
                                    seed = StringDecoder.split();
                                    onDataMap.put(StringDecoder.split(seed * 4 % seed == 0 ? ""
                                            : StringDecoder.split("", 31), 663), null);
                                    processDataMap(onDataMap);
                                }
                            }
                        }
                    }
                } else {
                    seed = StringDecoder.split();
                    if (strActionType.equals(StringDecoder.split(seed * 5 % seed == 0 ? ""
                            : StringDecryptor.equals(29, ""), 6))) {
                        showSystemMessageDialog(SystemConfig.getSharedInstance(getApplicationContext())
                                .getSystemMessages());
                    } else {
                        seed = StringDecoder.split();
                        if (!strActionType.equals(StringDecoder.split(seed * 4 % seed == 0
                                ? ""
                                : StringDecoder.split("", 4), -40))) {
                            seed = StringDecoder.split();
                            if (!strActionType.equals(StringDecoder.split(seed * 4 % seed == 0 ? ""
                                    : StringDecoder.split("", 7), 14))) {
                                seed = StringDecoder.split();
                                if (strActionType.equals(StringDecoder.split(seed * 3 % seed != 0
                                        ? StringDecoder.split("", 53)
                                        : "", 245))) {
                                    isSSODataLoading = false;
                                    seed = StringDecoder.split();
                                    if (dictionary.containsKey(StringDecoder.split(seed * 5 % seed != 0
                                            ? StringDecryptor.equals(100, "") : "", -11))) {
                                        seed = StringDecoder.split();
                                        Map<String, Object> response = (Map<String, Object>) dictionary.get(StringDecoder.split(seed * 2 % seed
                                                != 0 ? StringDecoder.split("", 94)
                                                : "", 46));
                                        seed = StringDecoder.split();
                                        if (Integer.parseInt(response.get(StringDecoder.split(seed * 5
                                                % seed != 0
                                                ? StringDecryptor.equals(92, "")
                                                : "", 1403)).toString()) == 0) {
                                            seed = StringDecoder.split();
                                            if (dictionary.get(StringDecoder.split(seed * 3 % seed == 0
                                                    ? ""
                                                    : StringDecoder.split("", 34), 87)) != null) {
                                                seed = StringDecoder.split();
                                                OndotAuthObject.persistOndotCookie(dictionary.get(StringDecoder.split(seed
                                                        * 4 % seed == 0 ? ""
                                                        : StringDecryptor.equals(1, ""),
                                                        59)).toString(), this);
                                            }
                                            seed = StringDecoder.split();
                                            if (dictionary.get(StringDecoder.split(seed * 3 % seed != 0
                                                    ? StringDecoder.split("", 30) : "", 65)) != null) {
                                                MCSUserModel.getSharedInstance(this)
                                                        .setFiToken(dictionary.get(OndotConstants.PrefName.FI_TKN.getName())
                                                        .toString());
                                            }
                                            seed = StringDecoder.split();
                                            if (dictionary.get(StringDecoder.split(seed * 2 % seed == 0
                                                    ? ""
                                                    : StringDecryptor.equals(88, ""),
                                                    20)) != null) {
                                                MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(this);
                                                seed = StringDecoder.split();
                                                sharedInstance.setUniqueSubscriberCredentials(dictionary.get(StringDecoder.split(seed
                                                        * 2 % seed != 0
                                                        ? StringDecryptor.equals(114, "")
                                                        : "", 52)).toString());
                                                seed = StringDecoder.split();
                                                Object credentials = dictionary.get(StringDecoder.split(seed * 5
                                                        % seed == 0 ? ""
                                                        : StringDecryptor.equals(77, ""), 435));
                                                String encryptedCredentials;
                                                if (Integer.parseInt("0") != 0) {
                                                    encryptedCredentials = null;
                                                } else {
                                                    encryptedCredentials = OnDotCryptoUtils.encryptData(credentials.toString(), this);
                                                }
                                                if (!TextUtils.isEmpty(encryptedCredentials)) {
                                                    SharedPreferences sharedPreferences = preferences;
                                                    if (Integer.parseInt("0") == 0) {
                                                        editor = sharedPreferences.edit();
                                                        seedValue = StringDecoder.split();
                                                    }
                                                    String prefKey;
                                                    if (seedValue * 4 % seedValue == 0) {
                                                        prefKey = "";
                                                    } else {
                                                        prefKey = StringDecryptor.equals(19, "");
                                                    }
                                                    editor.putString(Integer.parseInt("0") == 0
                                                            ? StringDecoder.split(prefKey, 6) : prefKey, encryptedCredentials.trim())
                                                            .commit();
                                                }
                                            }
                                            requestData();
                                            return;
                                        }
                                        loginVsRetryViewHandler(false);
                                        return;
                                    }
                                    loginVsRetryViewHandler(true);
                                }
                                return;
                            }
                        }
                        seed = StringDecoder.split();
                        if (dictionary.containsKey(StringDecoder.split(seed * 3 % seed != 0
                                ? StringDecryptor.equals(74, "") : "", -42))) {
                            seed = StringDecoder.split();
                            if (dictionary.get(StringDecoder.split(seed * 3 % seed != 0
                                    ? StringDecoder.split("", 96) : "", 98)) != null) {
                                processIntent((Intent) null);
                                seed = StringDecoder.split();
                                Map<String, Object> response = (Map<String, Object>) dictionary.get(StringDecoder.split(seed * 2 % seed == 0
                                        ? "" : StringDecoder.split("", 11), 126));
                                seed = StringDecoder.split();
                                int responseStatus = Integer.parseInt(response.get(StringDecoder.split(seed * 3
                                        % seed != 0
                                        ? StringDecoder.split("", 108) : "", -26)).toString());
                                if (responseStatus != -1 && responseStatus != 1 && responseStatus != 2) {
                                    if (responseStatus == 0) {
                                        if (isSSODataLoading) {
                                            HashMap<String, Object> onDataMap = new HashMap<>();
                                            seed = StringDecoder.split();
                                            onDataMap.put(StringDecoder.split(seed * 5 % seed != 0
                                                    ? StringDecryptor.equals(41, "") : "", 6),
                                                    null);
                                            processDataMap(onDataMap);
                                            return;
                                        }
                                        if (!TextUtils.isEmpty(OndotAuthObject.getOndotCookie(this))) {
                                            if (this.controller == null) {
                                                this.controller = new LandingPageViewController(this, this);
                                            }
                                            BaseViewController controller = this.controller;
                                            int divisor;
                                            if (Integer.parseInt("0") != 0) {
                                                divisor = 1;
                                                checkFactor = 1;
                                            } else {
                                                seedValue = StringDecoder.split();
                                                divisor = seedValue;
                                            }
                                            controller.requestData(StringDecoder.split(seedValue * checkFactor % divisor != 0
                                                    ? StringDecoder.split("", 14)
                                                    : "", 189), null);
                                        } else if (canShowMessage) {
                                            Context applicationContext = getApplicationContext();
                                            SystemConfig config;
                                            int featureSeed;
                                            if (Integer.parseInt("0") != 0) {
                                                config = null;
                                                featureSeed = 1;
                                            } else {
                                                config = SystemConfig.getSharedInstance(applicationContext);
                                                featureSeed = StringDecoder.split();
                                            }
                                            if (config.isFeatureEnable(StringDecoder.split(featureSeed * 3 % featureSeed == 0
                                                    ? ""
                                                    : StringDecoder.split("", 74), 3))) {
                                                if (this.controller == null) {
                                                    this.controller = new LandingPageViewController(this, this);
                                                }
                                                BaseViewController controller = this.controller;
                                                int divisor;
                                                if (Integer.parseInt("0") != 0) {
                                                    divisor = 1;
                                                    checkFactor = 1;
                                                } else {
                                                    seedValue = StringDecoder.split();
                                                    divisor = seedValue;
                                                }
                                                controller.requestData(StringDecoder.split(seedValue * checkFactor % divisor
                                                        == 0 ? ""
                                                        : StringDecryptor.equals(71, ""), 3), null);
                                            } else {
                                                loginVsRetryViewHandler(false);
                                            }
                                        } else {
                                            loginVsRetryViewHandler(false);
                                        }
                                        setNewUserButtonText();
                                    } else {
                                        seed = StringDecoder.split();
                                        if (strActionType.equals(StringDecoder.split(seed * 4 % seed != 0
                                                ? StringDecryptor.equals(120, "") : "", 132))) {
                                            loginVsRetryViewHandler(true);
                                        }
                                    }
                                } else {
                                    seed = StringDecoder.split();
                                    statusCheck: {
                                        if (strActionType.equals(StringDecoder.split(seed * 2 % seed != 0
                                                ? StringDecryptor.equals(39, "")
                                                : "", 3233))) {
                                            seed = StringDecoder.split();
                                            String prefName;
                                            if (seed * 5 % seed == 0) {
                                                prefName = "";
                                            } else {
                                                prefName = StringDecryptor.equals(111, "");
                                            }
                                            getSharedPreferences(Integer.parseInt("0") == 0
                                                    ? StringDecoder.split(prefName, 5) : prefName, MODE_PRIVATE).edit().clear()
                                                    .apply();
                                        } else {
                                            seed = StringDecoder.split();
                                            if (response.get(StringDecoder.split(seed * 3 % seed == 0
                                                    ? ""
                                                    : StringDecryptor.equals(12, ""), 92)) != null) {
                                                seed = StringDecoder.split();
                                                String serverResponseStatusType = response.get(StringDecoder.split(seed * 3
                                                        % seed == 0 ? ""
                                                        : StringDecoder.split("", 6), 371)).toString();
                                                if (serverResponseStatusType != null) {
                                                    seed = StringDecoder.split();
                                                    if (!serverResponseStatusType.equalsIgnoreCase(StringDecoder.split(seed
                                                            * 2 % seed == 0 ? ""
                                                            : StringDecryptor.equals(11, ""), 19))) {
                                                        seed = StringDecoder.split();
                                                        if (!serverResponseStatusType.equalsIgnoreCase(StringDecoder.split(seed
                                                                * 4 % seed == 0 ? ""
                                                                : StringDecryptor.equals(121, ""), 5))) {
                                                            break statusCheck;
                                                        }
                                                    }
                                                    MCSUserModel.getSharedInstance(this)
                                                            .setFiToken(Integer.parseInt("0") != 0 ? null
                                                            : CardAppDeploymentConfigManager.getInstance()
                                                            .getCardAppDeploymentConfiguration().getFiToken());
                                                    // retry the request once before showing the message
                                                    if (retryCount < 1) {
                                                        retryCount = Integer.parseInt("0") == 0 ? 1 + retryCount : seedValue;
                                                        requestData();
                                                        return;
                                                    }
                                                    if (canShowMessage) {
                                                        String message = AssetsSingleton.getSharedInstance()
                                                                .getDisaplaybleMessage(getApplicationContext(), serverResponseStatusType,
                                                                null);
                                                        seed = StringDecoder.split();
                                                        if (response.containsKey(StringDecoder.split(seed
                                                                * 5 % seed == 0 ? ""
                                                                : StringDecoder.split("", 102), 101))) {
                                                            seed = StringDecoder.split();
                                                            if (message.contains(StringDecoder.split(seed
                                                                    * 2 % seed != 0
                                                                    ? StringDecoder.split("", 11)
                                                                    : "", 111))) {
                                                                seed = StringDecoder.split();
                                                                message = AssetsSingleton.getDynamicMessageText(message,
                                                                        response.get(StringDecoder.split(seed
                                                                        * 2 % seed != 0
                                                                        ? StringDecryptor.equals(56, "")
                                                                        : "", 3)));
                                                            }
                                                        }
                                                        showBlockingMessage(null,
                                                                getResources().getString(R.string.app_appName_value),
                                                                message,
                                                                getString(R.string.app_global_ok_text),
                                                                null, null);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    loginVsRetryViewHandler(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
