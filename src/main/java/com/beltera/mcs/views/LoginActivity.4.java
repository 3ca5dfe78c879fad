package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {
    private PopupWindow popupWindow;
    private boolean biometricEnabled=false;
    Map<String,Object> pendingData;
    private Button loginButton;

    /**
     * Launches the LoginFingerprint activity with the given values and the biometric flag.
     *
     * @param authToken     first value passed to the fingerprint screen
     * @param userInfo      map passed to the fingerprint screen
     * @param encryptedData second value passed to the fingerprint screen
     */
    private void startFingerprintActivity(String authToken, HashMap userInfo, String encryptedData) {
        Intent fingerprintIntent = new Intent(this, LoginFingerprint.class);
        int tokenSeed = StringDecoder.split();
        fingerprintIntent.putExtra(StringDecoder.split(tokenSeed * 4 % tokenSeed == 0 ? ""
                : StringDecryptor.equals(32, ""), 119), authToken);
        int userInfoSeed = StringDecoder.split();
        fingerprintIntent.putExtra(StringDecoder.split(userInfoSeed * 5 % userInfoSeed != 0
                ? StringDecryptor.equals(94, "") : "", 957), userInfo);
        int dataSeed = StringDecoder.split();
        fingerprintIntent.putExtra(StringDecoder.split(dataSeed * 4 % dataSeed != 0
                ? StringDecoder.split("", 34) : "", 117), encryptedData);
        int biometricSeed = StringDecoder.split();
        fingerprintIntent.putExtra(StringDecoder.split(biometricSeed * 4 % biometricSeed == 0 ? ""
                : StringDecryptor.equals(46, ""), 5), biometricEnabled);
        if (getIntent().getExtras() != null) {
            Intent currentIntent = getIntent();
            BaseBundle currentExtras;
            int flagSeed;
            if (Integer.parseInt("0") != 0) {
                currentExtras = null;
                flagSeed = 1;
            } else {
                currentExtras = currentIntent.getExtras();
                flagSeed = StringDecoder.split();
            }
            if (currentExtras.containsKey(StringDecoder.split(flagSeed * 2 % flagSeed == 0 ? ""
                    : StringDecryptor.equals(93, ""), 4))) {
                int approvalSeed = StringDecoder.split();
                fingerprintIntent.putExtra(StringDecoder.split(approvalSeed * 4 % approvalSeed != 0
                        ? StringDecryptor.equals(115, "")
                        : "", 1107), true);
            }
        }
        getStartActivityForResultWrapper().launch(fingerprintIntent,102, this);
    }

    /**
     * Finds the encrypted value whose decrypted form matches the given fingerprint user ID.
     *
     * @param fingerprintUserId The fingerprint user ID to match
     * @param encryptedStrings  A delimited string of encrypted values
     * @return The encrypted string that matches the fingerprint user ID, or null if not found
     */
    private String findMatchingEncryptedValue(String fingerprintUserId, String encryptedStrings) {
        if (encryptedStrings != null && encryptedStrings.length() > 0) {
            String[] arrayEncrypted = encryptedStrings.split("");
            for (String encString : arrayEncrypted) {
                if (!TextUtils.isEmpty(encString)) {
                    String decryptedData = OnDotCryptoUtils.decryptData(null, encString, this);

                    if (!TextUtils.isEmpty(decryptedData)) {
                        if (fingerprintUserId != null) {
                            if (decryptedData.equalsIgnoreCase(fingerprintUserId)) {
                                return encString; // Return the matching encrypted value
                            }
                        }
                    }
                }
            }
        }
        return null; // Return null if no match is found
    }

    private void proceedToNextPage(LandingPageDecider.NextPage nextPage, boolean next) {
        AppLocationOnBoardingHandler appOnBoardingHandler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
        appOnBoardingHandler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);


        if (canShowLocationOnBoarding()) {
            AppLocationOnBoardingHandler instance = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
            Intent intent;
            if (Integer.parseInt("0") != 0) {
                intent = null;
            } else {
                instance.resetLaunchCounter();
                intent = new Intent(LoginActivity.this, LocationOnBoardingFragmentActivity.class);
            }
            startActivity(intent);
        }
        else {
            openLandingPage(nextPage);
        }
        finishWithBroadcast();
    }

    /**
     * Opens the Landing Page of the application with the specified intent.
     * The intent is populated with flags and extra parameters depending on whether
     * the provided NextPage is an Unmanaged Info page.
     *
     * @param nextPage The LandingPageDecider.NextPage enum indicating the next screen
     */
    private void openLandingPage(LandingPageDecider.NextPage nextPage) {
        Intent intent = OnDotAppUtils.getLandingPageIntent(LoginActivity.this);

        int firstFlagSeed = StringDecryptor.equals();
        intent.putExtra(StringDecryptor.equals(82,
                firstFlagSeed * 2 % firstFlagSeed != 0 ? StringDecryptor.equals(34, "")
                : ""), true);
        int secondFlagSeed = StringDecryptor.equals();
        intent.putExtra(StringDecryptor.equals(87,
                secondFlagSeed * 3 % secondFlagSeed != 0 ? StringDecoder.split("", 3)
                : ""), true);
        int unmanagedSeed = StringDecryptor.equals();
        intent.putExtra(StringDecryptor.equals(-70,
                unmanagedSeed * 2 % unmanagedSeed == 0 ? ""
                : StringDecoder.split("", 59)), nextPage == LandingPageDecider.NextPage.UNMANAGED_INFO);
        if (Integer.parseInt("0") == 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
    }

    /**
     * Loads and sets the branding logo if the intent extras ask for it.
     * Otherwise processes the pending data, if any, and applies theme and builds the UI.
     *
     * @param intent the Intent whose extras are checked
     */
    private void loadBrandingLogo(Intent intent) {
        Bundle extras = intent.getExtras();
        int messageStep = 15;
        int factor = 4;
        String numberText = "0";
        String bankUrl = null;
        int messageSeed = 1;
        if (extras != null) {
            BaseBundle intentExtras = intent.getExtras();
            int keyStep;
            int keyIndex;
            if (Integer.parseInt("0") != 0) {
                keyStep = 4;
                keyIndex = 1;
            } else {
                keyIndex = 5;
                keyStep = 15;
            }
            int keySeed;
            int keyFactor;
            int keyDivisor;
            if (keyStep != 0) {
                keySeed = StringDecryptor.equals();
                keyFactor = 4;
                keyDivisor = keySeed;
            } else {
                keySeed = 1;
                keyDivisor = 1;
                keyFactor = 1;
            }
            if (intentExtras.containsKey(StringDecryptor.equals(keyIndex,
                    keySeed * keyFactor % keyDivisor == 0 ? ""
                    : StringDecoder.split("", 74)))) {
                // Retrieve the bank logo URL from the assets
                Context applicationContext = getApplicationContext();
                String emptyText;
                String appGroupId;
                if (Integer.parseInt("0") != 0) {
                    factor = 13;
                    emptyText = "0";
                    appGroupId = null;
                } else {
                    appGroupId = applicationContext.getString(com.beltera.mcs.R.string.app_default_group_id);
                    emptyText = "0";
                }
                AssetsSingleton asset;
                Context context;
                if (factor != 0) {
                    asset = AssetsSingleton.getSharedInstance();
                    context = this;
                } else {
                    numberText = emptyText;
                    asset = null;
                    context = null;
                }
                if (Integer.parseInt(numberText) == 0) {
                    bankUrl = asset.getBrandingUrl(context,
                            context.getString(com.beltera.mcs.R.string.app_login_bankLogoImage_value), appGroupId);
                }
                if (!TextUtils.isEmpty(bankUrl)) {
                    // Fetch the branding image and set it to the logo ImageView
                    Bitmap brandingImage = getBrandingImages(bankUrl);
                    if (brandingImage != null) {
                        ImageView bankLogo = findViewById(com.beltera.mcs.R.id.logo);
                        bankLogo.setImageBitmap(brandingImage);  // Set the bank logo
                        return;
                    }
                }
                return;
            }
        }
        // Check if pending data exists for processing
        if (pendingData != null) {
            try {
                if (Integer.parseInt("0") == 0) {
                    onData(pendingData);  // Process the pending data
                }

                if (isFlagSet(pendingData)) {
                    applyThemeAndBuildUi();
                }
            } catch (Exception e) {
                int tagBase;
                int tagOffset;
                int tagStep;
                MCSLogger errorLogger;
                if (Integer.parseInt("0") != 0) {
                    tagBase = 0;
                    tagOffset = 0;
                    tagStep = 14;
                    errorLogger = null;
                } else {
                    errorLogger = this.logger;
                    tagOffset = 20;
                    tagStep = 3;
                    tagBase = -54;
                }
                int tagIndex;
                int tagSeed;
                if (tagStep != 0) {
                    tagIndex = tagBase - tagOffset;
                    tagSeed = StringDecryptor.equals();
                } else {
                    tagIndex = 1;
                    tagSeed = 1;
                }
                String tag = StringDecryptor.equals(tagIndex,
                        tagSeed * 3 % tagSeed == 0 ? ""
                        : StringDecoder.split("", 84));
                int messageIndex;
                if (Integer.parseInt("0") != 0) {
                    messageStep = 12;
                    messageIndex = 1;
                } else {
                    messageIndex = 525;
                }
                int messageDivisor;
                if (messageStep != 0) {
                    messageSeed = StringDecryptor.equals();
                    messageDivisor = messageSeed;
                } else {
                    messageDivisor = 1;
                    factor = 1;
                }
                // Log error during data processing
                errorLogger.error(tag,
                        StringDecryptor.equals(messageIndex,
                        messageSeed * factor % messageDivisor == 0 ? "" : StringDecryptor.equals(59, "")),
                        e);
            } finally {
                pendingData = null;  // Clear pending data to avoid reuse
            }
        } else {
            // Apply theme and build UI if no pending data is found
            applyThemeAndBuildUi();
        }
    }


    /**
     * Dismisses the popup window, ignoring the failure if it cannot be dismissed.
     *
     * @param v the clicked View
     */
    private void dismissPopup2(View v){
        try {
            popupWindow.dismiss();
        } catch (LoginActivity$NullPointerException e) {

        }
    }

    /**
     * Dismisses the popup window and opens the 'Forgot Login ID' screen.
     * The result is handled by the implementation of the StartActivityForResultWrapper.
     *
     * @param context context used to start the ForgotLoginId activity
     * @param v the clicked View
     */
    private void openForgotLoginId(Context context,View v){
        PopupWindow currentPopup = this.popupWindow;
        int parseInt = Integer.parseInt("0");
        StartActivityForResultWrapper wrapper = null;
        int step;
        Intent intent;
        if (parseInt != 0) {
            step = 6;
            intent = null;
        } else {
            currentPopup.dismiss();
            intent = new Intent(context, ForgotLoginId.class);
            step = 10;
        }
        if (step != 0) {
            wrapper = getStartActivityForResultWrapper();
        } else {
            intent = null;
        }
        wrapper.launch(intent,101, this);
    }

    /**
     * Handles the back key event to dismiss the popup window.
     *
     * @param v the View that received the key event
     * @param keyCode the key code of the key that was pressed
     * @param event the KeyEvent object containing more detailed information about the event
     * @return true if the event is handled and popup is dismissed, false otherwise
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){
            try {
                popupWindow.dismiss();
                return true;
            } catch (LoginActivity$NullPointerException e) {
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Opens the user guide video play activity.
     *
     * @param item the MenuItem triggering the action
     * @return always false
     */
    private boolean openUserGuide(MenuItem item) {
        try {
            Intent intent = new Intent(getApplicationContext(), UserGuideVideoPlay.class);
            startActivity(intent);
        } catch (LoginActivity$NullPointerException e) {

        }
        return false;
    }

    /**
     * Checks if the language is enabled in mconsole and changes the language if not.
     */
    private void checkLanguageEnabled() {
        boolean isLanguageEnable = LanguageHelper.getLanguageHelper().isEnabledInMconsole(this);
        if (!isLanguageEnable) {
            int languageSeed = StringDecoder.split();
            changeLanguage(StringDecoder.split(languageSeed * 2 % languageSeed != 0 ? StringDecoder.split("", 71)
                    : "", 4));
        }
    }

    /**
     * Finishes the current activity and sends two broadcast actions.
     */
    private void finishWithBroadcast() {
        finish();
        int parseInt = Integer.parseInt("0");
        int secondOffset = 0;
        int secondSeed = 1;
        BaseActivity activity;
        int firstOffset;
        int step;
        int firstIndex;
        if (parseInt != 0) {
            activity = null;
            firstOffset = 0;
            step = 4;
            firstIndex = 1;
        } else {
            step = 5;
            activity = this;
            firstOffset = 37;
            firstIndex = 5;
        }
        int firstSeed;
        if (step != 0) {
            firstIndex += firstOffset;
            firstSeed = StringDecryptor.equals();
        } else {
            firstSeed = 1;
        }
        String firstAction = StringDecryptor.equals(firstIndex,
                firstSeed * 4 % firstSeed != 0 ? StringDecoder.split("", 24) : "");
        int nextStep;
        if (Integer.parseInt("0") != 0) {
            nextStep = 13;
        } else {
            activity.broadCastSend(firstAction);
            secondOffset = 14;
            activity = this;
            nextStep = 12;
        }
        int secondIndex;
        if (nextStep != 0) {
            secondSeed = StringDecryptor.equals();
            secondIndex = secondOffset + 15;
        } else {
            secondIndex = 1;
        }
        activity.broadCastSend(StringDecryptor.equals(secondIndex,
                secondSeed * 4 % secondSeed != 0
                ? StringDecryptor.equals(79, "") : ""));
    }

    /**
     * Shows the loading dialog and lets the landing page decider choose the next page.
     */
    private void navigateToNextPage () {
        LandingPageDecider decider;
        if (Integer.parseInt("0") != 0) {
            decider = null;
        } else {
            showLoadingDialog(this);
            decider = LandingPageDecider.getInstance(MCSApiHandler.getSharedInstance());
        }

        decider.decideNextPage(this,true,(nextPage, next) ->{
            proceedToNextPage(nextPage,next);
        });
    }

    /**
     * Sends the stored fingerprint authentication token through the controller if one exists,
     * then clears the stored fingerprint values.
     */
    private void clearFingerprintToken(){
        // Initialize the viewController
        if(controller==null)
            controller = new LoginViewController(this,this);

        if(!TextUtils.isEmpty(MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken())) {
            HashMap<String, Object> firstRequestObjects = new HashMap<>();
            int tokenSeed = StringDecoder.split();
            firstRequestObjects.put(StringDecoder.split(tokenSeed * 3 % tokenSeed == 0 ? ""
                    : StringDecryptor.equals(86, ""), 43),
                    MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
            int step;
            BaseViewController viewController;
            if (Integer.parseInt("0") != 0) {
                step = 6;
                viewController = null;
            } else {
                viewController = this.controller;
                step = 12;
            }
            int requestSeed;
            int factor;
            int divisor;
            if (step != 0) {
                requestSeed = StringDecoder.split();
                factor = 4;
                divisor = requestSeed;
            } else {
                requestSeed = 1;
                divisor = 1;
                factor = 1;
            }
            viewController.requestData(StringDecoder.split(requestSeed * factor % divisor == 0 ? ""
                    : StringDecoder.split("", 39), 175), firstRequestObjects);
        }
        Context applicationContext = getApplicationContext();
        if (Integer.parseInt("0") == 0) {
            MCSUserModel.getSharedInstance(applicationContext).setFingerPrintAuthToken(null);
        }
        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
    }

    /**
     * Checks if a passcode exists for the user. If not, and if the passcode feature is enabled,
     * navigates to the PasscodeActivity. Otherwise, resumes the login process.
     */
    @SuppressLint("Range")
    private void checkPasscode() {
        Cursor cursor = getPasscodeQueryCursor();
        StartActivityForResultWrapper wrapper = null;
        String passCode = null;

        if (cursor != null) {
            while (cursor.moveToNext()) {
                int columnSeed = StringDecoder.split();
                passCode = cursor.getString(cursor.getColumnIndex(StringDecoder.split(columnSeed
                        * 4 % columnSeed == 0 ? ""
                        : StringDecryptor.equals(9, ""), 437)));
            }
        }

        if (cursor != null) {
            cursor.close();  // Safely close the cursor to prevent resource leaks
        }

        if (TextUtils.isEmpty(passCode)) {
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
            if (config.isFeatureEnable(StringDecoder.split(featureSeed * 4 % featureSeed != 0
                    ? StringDecoder.split("", 86) : "", 5)) && canShowPasscodePage()) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                int statusSeed = StringDecoder.split();
                intent.putExtra(StringDecoder.split(statusSeed * 3 % statusSeed != 0
                        ? StringDecryptor.equals(13, "")
                        : "", 371), 1);
                int flagSeed = StringDecoder.split();
                intent.putExtra(StringDecoder.split(flagSeed * 2 % flagSeed != 0
                        ? StringDecoder.split("", 34)
                        : "", 43), true);
                (Integer.parseInt("0") == 0 ? getStartActivityForResultWrapper() : wrapper).launch(intent, 1007, this);
                return;
            }
        }

        // If the passcode is present, or the feature is not enabled, proceed with the login process
        resumeAfterPasscodeCheck();
    }
    /**
     * Builds a bitmap value and sends it in a request through the controller.
     * It initializes the controller if necessary.
     */
    private void requestBitmapValue(){
        if(controller==null)
            controller = new LoginViewController(this,this);
        Map<String,Object> firstRequestObjects = new HashMap<>();
        int parseInt = Integer.parseInt("0");
        int factor = 4;
        BaseViewController viewController = null;
        int requestSeed = 1;
        int step;
        int[] bitmapData;
        if (parseInt != 0) {
            step = 4;
            firstRequestObjects = null;
            bitmapData = null;
        } else {
            bitmapData = new int[1];
            step = 6;
        }
        int[] targetData;
        int index;
        if (step != 0) {
            targetData = bitmapData;
            index = 0;
        } else {
            targetData = null;
            index = 1;
        }
        targetData[index]=0;
        int bitmapValue= OnDotApiUtils.getBitmapValue(bitmapData);
        int keySeed = StringDecryptor.equals();
        firstRequestObjects.put(StringDecryptor.equals(-111,
                keySeed * 2 % keySeed != 0 ? StringDecoder.split("", 75)
                : ""),bitmapValue);
        if (Integer.parseInt("0") == 0) {
            viewController = this.controller;
        }
        int divisor;
        if (Integer.parseInt("0") != 0) {
            divisor = 1;
            factor = 1;
        } else {
            requestSeed = StringDecryptor.equals();
            divisor = requestSeed;
        }

        viewController.requestData(StringDecryptor.equals(127,
                requestSeed * factor % divisor == 0 ? ""
                : StringDecoder.split("", 62)),firstRequestObjects);
    }
}
