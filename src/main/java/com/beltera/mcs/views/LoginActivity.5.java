package com.beltera.mcs.views;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.internal.helper.ProvisioningStatusHelper;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;
import java.util.List;

/**
 * Login view.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {

    // view items
    private LinearLayout appNameLayout;
    private Button loginButton;
    private View containerView;
    private EditText usernameField;
    private CheckBox biometricCheckBox;
    SharedPreferences preferences;
    private PopupWindow popupWindow;
    private boolean biometricAuthPending;
    private boolean biometricLoginEnabled = false;
    private boolean biometricPromptShown = false;

    /**
     * Returns the entered user name, or the stored one decrypted from the preferences.
     */
    private String getUsername() {
        MCSLogger debugLogger = null;
        int tagSeed = 1;
        try {
            if (usernameField.getText().toString().contains("")) {
                SharedPreferences storedPreferences;
                int keySeed;
                if (Integer.parseInt("0") != 0) {
                    storedPreferences = null;
                    keySeed = 1;
                } else {
                    storedPreferences = preferences;
                    keySeed = StringDecoder.split();
                }
                String key;
                if (keySeed * 2 % keySeed != 0) {
                    key = StringDecoder.split("", 86);
                } else {
                    key = "";
                }
                return OnDotCryptoUtils.decryptData(null,
                        storedPreferences.getString(Integer.parseInt("0") == 0 ? StringDecoder.split(key, 3) : key, "")
                        .trim(), this);
            }
            return usernameField.getText().toString().trim();
        } catch (Exception exception) {
            if (Integer.parseInt("0") == 0) {
                debugLogger = logger;
                tagSeed = StringDecoder.split();
            }
            String tag;
            if (tagSeed * 5 % tagSeed != 0) {
                tag = StringDecoder.split("", 50);
            } else {
                tag = "";
            }
            debugLogger.debug(Integer.parseInt("0") == 0 ? StringDecoder.split(tag, 139) : tag, exception.getMessage());
            return "";
        }
    }

    private void maybeShowBiometricPrompt() {
        Context applicationContext = getApplicationContext();
        SystemConfig config;
        int dividend;
        int divisor;
        if (Integer.parseInt("0") != 0) {
            config = null;
            dividend = 256;
            divisor = 0;
        } else {
            config = SystemConfig.getSharedInstance(applicationContext);
            dividend = 291;
            divisor = 49;
        }
        int keySeed = dividend / divisor;
        int check = StringDecryptor.equals();
        if (config.isFeatureEnable(StringDecryptor.equals(keySeed,
                check * 5 % check == 0 ? ""
                : StringDecryptor.equals(38, ""))) && !biometricLoginEnabled && !biometricPromptShown) {
            startBiometricAuth();
        }
        biometricPromptShown = false;
        biometricLoginEnabled = false;
    }

    /**
     * check if card is present then create provisioning for it.
     */
    private void checkProvisioningAndProceed() {
        if (CardDataHelper.isManageCardPresent()) {
            checkPasscode();
        } else {
            ProvisioningStatusHelper.getInstance(MCSApiHandler.getSharedInstance())
                    .getFirstTimeProvisionStatus(new ProvisioningStatusHelper.ProvisioningStatusCallback() {
                @Override
                public void onProvisioningAPIFailed(CardAppError cardAppError) {
                    try {
                        LoginActivity.resetLoginState(LoginActivity.this);
                    } catch (LoginActivity$NullPointerException ignored) {}
                }

                @Override
                public void onProvisioningCompletedOrFailed() {
                    try {
                        LoginActivity.resetLoginState(LoginActivity.this);
                    } catch (LoginActivity$NullPointerException ignored) {}
                }
            });
        }
    }

    private void setSkipFlags() {
        if (Integer.parseInt("0") == 0) {
            biometricAuthPending = false;
        }
        biometricLoginEnabled = false;
        biometricPromptShown = true;
    }

    private boolean shouldWarnAboutKeyboard() {
        SharedPreferences preferences = this.preferences;
        boolean warn = false;
        if (preferences != null) {
            int step;
            int keySeed;
            if (Integer.parseInt("0") != 0) {
                step = 10;
                keySeed = 1;
            } else {
                keySeed = 77;
                step = 5;
            }
            int check;
            int multiplier;
            int divisor;
            if (step != 0) {
                check = StringDecryptor.equals();
                multiplier = 2;
                divisor = check;
            } else {
                check = 1;
                divisor = 1;
                multiplier = 1;
            }
            if (!preferences.getBoolean(StringDecryptor.equals(keySeed,
                    check * multiplier % divisor == 0 ? ""
                    : StringDecoder.split("", 45)), false)
                    && hasThirdPartyInputMethodEnabled()) {
                warn = true;
            }
        }
        return warn;
    }

    /**
     * Returns true when the default input method is an enabled, non-system keyboard.
     */
    private boolean hasThirdPartyInputMethodEnabled() {
        String emptyGuard = "0";
        String messageGuard = "0";
        StringBuilder builder = null;
        int messageCheck = 1;
        try {
            int serviceCheck;
            int serviceSeed;
            if (Integer.parseInt("0") != 0) {
                serviceCheck = 1;
                serviceSeed = 1;
            } else {
                serviceCheck = StringDecryptor.equals();
                serviceSeed = 561;
            }
            String serviceName = StringDecryptor.equals(serviceSeed,
                    serviceCheck * 2 % serviceCheck != 0 ? StringDecoder.split("", 109)
                    : "");
            int step;
            InputMethodManager manager;
            if (Integer.parseInt("0") != 0) {
                step = 15;
                manager = null;
            } else {
                manager = (InputMethodManager) getSystemService(serviceName);
                step = 13;
            }
            List<InputMethodInfo> enabledInputMethodList;
            if (step != 0) {
                enabledInputMethodList = manager.getEnabledInputMethodList();
            } else {
                enabledInputMethodList = null;
            }
            int size = enabledInputMethodList.size();
            for (int index = 0; index < size; index++) {
                Object item = enabledInputMethodList.get(index);
                int itemStep;
                String itemGuard;
                InputMethodInfo info;
                String currentInputMethodId;
                if (Integer.parseInt("0") != 0) {
                    itemStep = 14;
                    itemGuard = "0";
                    info = null;
                    currentInputMethodId = null;
                } else {
                    info = (InputMethodInfo) item;
                    currentInputMethodId = info.getId();
                    itemGuard = "0";
                    itemStep = 6;
                }
                ContentResolver contentResolver;
                int settingValue;
                if (itemStep != 0) {
                    contentResolver = getContentResolver();
                    settingValue = 586;
                    itemGuard = "0";
                } else {
                    settingValue = 256;
                    contentResolver = null;
                }
                int settingCheck;
                int settingSeed;
                if (Integer.parseInt(itemGuard) != 0) {
                    settingCheck = 1;
                    settingSeed = 1;
                } else {
                    settingSeed = settingValue / 122;
                    settingCheck = StringDecryptor.equals();
                }
                // flag 1 marks a system application
                if (currentInputMethodId.equals(Settings.Secure.getString(contentResolver,
                        StringDecryptor.equals(settingSeed,
                        settingCheck * 3 % settingCheck == 0 ? ""
                        : StringDecoder.split("", 112))))
                        && (info.getServiceInfo().applicationInfo.flags & 1) == 0) {
                    return true;
                }
            }
        } catch (Exception exception) {
            int step;
            int tagFactor;
            int tagMultiplier;
            MCSLogger errorLogger;
            if (Integer.parseInt("0") != 0) {
                step = 8;
                tagFactor = 0;
                tagMultiplier = 0;
                errorLogger = null;
            } else {
                errorLogger = logger;
                tagFactor = 57;
                step = 15;
                tagMultiplier = 57;
            }
            int tagSeed;
            int tagCheck;
            if (step != 0) {
                tagSeed = tagFactor * tagMultiplier;
                tagCheck = StringDecryptor.equals();
            } else {
                tagSeed = 1;
                tagCheck = 1;
            }
            String tag = StringDecryptor.equals(tagSeed,
                    tagCheck * 4 % tagCheck == 0 ? ""
                    : StringDecoder.split("", 92));
            int builderStep;
            if (Integer.parseInt("0") != 0) {
                emptyGuard = "0";
                builderStep = 13;
            } else {
                builder = new StringBuilder();
                builderStep = 10;
            }
            int messageSeed;
            if (builderStep != 0) {
                messageSeed = 1833;
            } else {
                messageGuard = emptyGuard;
                messageSeed = 1;
            }
            int messageMultiplier;
            int messageDivisor;
            if (Integer.parseInt(messageGuard) != 0) {
                messageMultiplier = 1;
                messageDivisor = 1;
            } else {
                messageCheck = StringDecryptor.equals();
                messageMultiplier = 5;
                messageDivisor = messageCheck;
            }
            errorLogger.error(tag,
                    builder.append(StringDecryptor.equals(messageSeed,
                    messageCheck * messageMultiplier % messageDivisor == 0 ? ""
                    : StringDecryptor.equals(98, ""))).append(exception.getMessage()).toString());
        }
        return false;
    }

    /**
     * Hides the logo and language spinner while the soft keyboard takes up the screen.
     */
    private void adjustLayoutForKeyboard() {
        Rect rect = new Rect();
        int guard = Integer.parseInt("0");
        String visibilityGuard = "0";
        LoginActivity target = null;
        String stepGuard;
        int step;
        View view;
        if (guard != 0) {
            stepGuard = "0";
            step = 9;
            rect = null;
            view = null;
        } else {
            view = containerView;
            step = 15;
            stepGuard = "0";
        }
        LoginActivity frameOwner;
        if (step != 0) {
            view.getWindowVisibleDisplayFrame(rect);
            frameOwner = this;
            stepGuard = "0";
            step = 0;
        } else {
            step += 10;
            frameOwner = null;
        }
        int heightGuard = Integer.parseInt(stepGuard);
        int visibleHeight = 1;
        int rootHeight;
        if (heightGuard != 0) {
            step += 12;
            rootHeight = 1;
        } else {
            rootHeight = frameOwner.containerView.getRootView().getHeight();
            step += 9;
            stepGuard = "0";
        }
        float heightDifference = 1.0F;
        float rootViewHeight;
        if (step != 0) {
            rootViewHeight = rootHeight;
            visibleHeight = rect.bottom;
            stepGuard = "0";
            step = 0;
        } else {
            step += 11;
            rootViewHeight = 1.0F;
        }
        if (Integer.parseInt(stepGuard) != 0) {
            step += 7;
        } else {
            visibleHeight -= rect.top;
            step += 15;
            stepGuard = "0";
        }
        float hiddenHeight;
        if (step != 0) {
            hiddenHeight = rootViewHeight - visibleHeight;
            stepGuard = "0";
        } else {
            hiddenHeight = 1.0F;
        }
        float threshold;
        LoginActivity dpContext;
        if (Integer.parseInt(stepGuard) != 0) {
            threshold = 1.0F;
            dpContext = null;
        } else {
            threshold = 200.0F;
            heightDifference = hiddenHeight;
            dpContext = this;
        }
        if (heightDifference > BaseActivity.dpToPx(dpContext, threshold)) {
            int layoutAppNameAndLogo = com.beltera.mcs.R.id.layoutAppNameAndLogo;
            int hideStep;
            if (Integer.parseInt("0") != 0) {
                hideStep = 14;
                visibilityGuard = "0";
            } else {
                findViewById(layoutAppNameAndLogo).setVisibility(View.GONE);
                hideStep = 3;
            }
            View languageSpinner;
            if (hideStep != 0) {
                languageSpinner = findViewById(com.beltera.mcs.R.id.spinner_language);
                visibilityGuard = "0";
            } else {
                languageSpinner = null;
            }
            LoginActivity scrollOwner;
            if (Integer.parseInt(visibilityGuard) != 0) {
                scrollOwner = null;
            } else {
                languageSpinner.setVisibility(View.GONE);
                scrollOwner = this;
            }
            scrollOwner.containerView.scrollTo(0, 0);
        } else {
            View container = containerView;
            if (Integer.parseInt("0") == 0) {
                container.scrollTo(0, 0);
            }
            View appNameAndLogo = findViewById(com.beltera.mcs.R.id.layoutAppNameAndLogo);
            AppCompatActivity owner;
            if (Integer.parseInt("0") != 0) {
                owner = null;
            } else {
                appNameAndLogo.setVisibility(View.VISIBLE);
                owner = this;
            }
            owner.findViewById(com.beltera.mcs.R.id.spinner_language).setVisibility(View.VISIBLE);
        }
        PopupWindow popup = this.popupWindow;
        if (popup != null && popup.isShowing()) {
            PopupWindow shownPopup = this.popupWindow;
            LoginActivity contextOwner;
            if (Integer.parseInt("0") != 0) {
                contextOwner = null;
            } else {
                shownPopup.dismiss();
                contextOwner = this;
                target = contextOwner;
            }
            target.setAction(contextOwner.getApplicationContext(),
                    findViewById(com.beltera.mcs.R.id.forgot_password));
        }
    }

    private void hideLoadingIfNoResponse() {
        if (!sendResponse()) {
            dismissLoadingDialog();
        }
    }

    private void requestDataAndEnableButton() {
        LoginActivity activity = this;
        BaseViewController controller = this.controller;
        int step;
        int keySeed;
        if (Integer.parseInt("0") != 0) {
            step = 10;
            keySeed = 1;
        } else {
            keySeed = 111;
            step = 6;
        }
        int check;
        int multiplier;
        int divisor;
        if (step != 0) {
            check = StringDecryptor.equals();
            multiplier = 5;
            divisor = check;
        } else {
            check = 1;
            divisor = 1;
            multiplier = 1;
        }
        String requestKey = StringDecryptor.equals(keySeed,
                check * multiplier % divisor != 0
                ? StringDecryptor.equals(105, "") : "");
        if (Integer.parseInt("0") != 0) {
            activity = null;
        } else {
            controller.requestData(requestKey, null);
        }
        activity.loginButton.setEnabled(true);
    }

    private void showLoadingIndicator() {
        try {
            showLoadingDialog(this);
        } catch (LoginActivity$NullPointerException ignored) {}
    }

    private void hideLoadingAfterRequest() {
        if (!sendResponse()) {
            dismissLoadingDialog();
        }
    }

    /**
     * Opens the user migration setup if it is enabled and not yet done for this subscriber.
     */
    private void checkUserMigrationAndProceed() {
        int guard = Integer.parseInt("0");
        int check = 1;
        int step;
        int nameSeed;
        if (guard != 0) {
            step = 12;
            nameSeed = 1;
        } else {
            nameSeed = 1225;
            step = 9;
        }
        int multiplier;
        int divisor;
        if (step != 0) {
            check = StringDecryptor.equals();
            multiplier = 4;
            divisor = check;
        } else {
            multiplier = 1;
            divisor = 1;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(StringDecryptor.equals(nameSeed,
                check * multiplier % divisor == 0 ? ""
                : StringDecryptor.equals(95, "")), 0);
        StringBuilder builder = new StringBuilder();
        int keyCheck = StringDecryptor.equals();
        boolean isMigrationSuccessful = sharedPreferences.getBoolean(builder.append(StringDecryptor.equals(5,
                keyCheck * 2 % keyCheck == 0 ? "" : StringDecoder.split("", 96)))
                .append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()).toString(), false);
        if (isUserMigrationEnabled() && !isMigrationSuccessful) {
            startActivity(new Intent(this, UserMigrationSetup.class));
            finishWithBroadcast();
        } else {
            navigateToNextPage();
        }
    }
}
