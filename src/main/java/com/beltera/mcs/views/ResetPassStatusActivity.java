/*
 * Shows the completion screen after a password reset and decides where the user goes next.
 * buildUserInterface inflates the layout, binds the views and calls updateViewsFromState. That
 * method fills the button and two labels from the workflow state in the launching intent; once the
 * state is complete, it either posts a launch of the fingerprint login screen or sends a
 * controller request. Replies arrive in onData, which can chain more requests, start biometric
 * authentication or run checkPasscodeThenProceed and then completeReset. Boolean flags shared by
 * the biometric callbacks, onWindowFocusChanged and maybeStartBiometric decide whether the prompt
 * starts again. Screens launched from here report back through onReceiveActivityResult.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.core.WorkFlowIntent;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResetPassStatusActivity extends StatusActivity implements CardAppBiometricCallback, View.OnClickListener {
    /**
     * FINGERPRINT_LOGIN is both the request code for the fingerprint login screen and the result
     * set when the state is complete. FINISH_LOGIN is the result on back press. The passcode
     * screen uses the literal request code 1007 instead of one of these.
     */
    public static final int FINISH_LOGIN = 100, FINISH_FORGOT_PAGE = 101, FINGERPRINT_LOGIN = 102;
    private Button backToSignButton;
    private TextView reviewInfo;
    private TextView reviewInfoDetails;
    protected StateModel stateModel;
    SharedPreferences preferences;
    private boolean fingerprintEnabled = false;
    private String stateId = null;
    private boolean biometricDisabled;
    /**
     * Request parameters sent by onBiometricSuccess; onData clears it when a token validation
     * reply arrives.
     */
    HashMap<String, Object> resultData = new HashMap<>();
    private boolean biometricAuthenticated = false;
    /**
     * biometricPromptSuppressed makes onWindowFocusChanged restart the prompt. biometricPending
     * and biometricSkipped stop maybeStartBiometric from starting it.
     */
    private boolean biometricPromptSuppressed, biometricPending = false, biometricSkipped = false;

    /**
     * When a fingerprint token is stored, it is first sent in a controller request. The token and
     * the fingerprint subscriber are cleared locally whether or not one existed. ensureController
     * runs first because updateViewsFromState can call this before any controller exists.
     */
    private void clearFingerprintCredentials() {
        ensureController();
        if(!TextUtils.isEmpty(MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken())){
            HashMap<String, Object> hmap = new HashMap<String, Object>();

            hmap.put(StringDecoder.decode("", 74), MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
            controller.requestData(StringDecoder.decode("", 40), hmap);
        }
        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
        MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
    }

    /**
     * Reads the display field settings for the key under the app's default group id; a
     * NullPointerException during the lookup yields null.
     */
    public Object getDisplayFields(String key) {
        try {
            return getDisplayFields(key, getApplicationContext().getString(R.string.app_default_group_id));
        } catch (NullPointerException npe) {
        }
        return null;
    }

    /**
     * Only a HashMap gives a value. A missing key becomes the text "null" through string
     * concatenation, and a null or non-map object gives an empty string.
     */
    public String getValueFromObject(Object object, String key) {
        String value = "";
        if (object instanceof HashMap) {
            HashMap<String, Object> hashlist = (HashMap<String, Object>) object;
            value += "" + hashlist.get(key);
        }
        return value;
    }

    @Override
    public void buildUserInterface() {
        // Any exception in setup is caught here, so the steps after the failing one do not run.
        try{
            preferences = getSharedPreferences(StringDecoder.decode("", 3), MODE_PRIVATE);
            // The state is read again here as well as in onCreate. stateId is kept as text so it
            // can go into request maps and intent extras, and it stays null when there is no
            // state.
            stateModel = WorkFlowIntent.getStateFromIntent(getIntent());
            if (stateModel != null)
                stateId = stateModel.getStateId() + "";

            LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 124));
            View view = inflater.inflate(R.layout.activity_forgotpass_completion, null);
            setMainContent(view);
            setupTitleBar();
            bindViews();
            // Must follow bindViews, because it calls methods on the bound button and labels.
            updateViewsFromState();
            // Clearing both gates lets the first later maybeStartBiometric call start the prompt.
            biometricPending = false;
            biometricSkipped = false;
        }catch (Exception npe){
        }
    }

    // Opens the fingerprint login screen after the given delay
    private void navigateAfterDelay(final String ebm, final String nm, final HashMap<String, Object> fm, int i) {
        // Posting to the main looper runs the launch on the UI thread after the current message,
        // even with the zero delay updateViewsFromState passes. The arguments reach
        // launchFingerprintLogin in reverse order: ebm becomes the subscriber id and fm the state
        // map.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                launchFingerprintLogin(fm, nm, ebm);
            }
        }, i);
    }

    /**
     * The loop keeps the passcode from the last cursor row. The passcode screen opens only when no
     * passcode is stored, the feature is enabled and canShowPasscodePage allows it. Otherwise the
     * reset completes at once. The passcode screen's result, under code 1007, also ends in
     * completeReset.
     */
    private void checkPasscodeThenProceed() {
        String encPasscode = null;
        Cursor c = getPasscodeQueryCursor();
        if (c != null) {
            while (c.moveToNext()) {
                encPasscode = c.getString(c.getColumnIndex(StringDecryptor.decrypt(58, "")));
            }
        }
        // The cursor is closed whether or not it had rows.
        if (c != null) c.close();

        if (TextUtils.isEmpty(encPasscode)
                && SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecryptor.decrypt(10, ""))
                && canShowPasscodePage()) {
            Intent passcodeIntent = new Intent(getApplicationContext(), PasscodeActivity.class);
            passcodeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            passcodeIntent.putExtra(StringDecryptor.decrypt(-26, ""), 1);
            passcodeIntent.putExtra(StringDecryptor.decrypt(74, ""), true);
            getStartActivityForResultWrapper().launch(passcodeIntent, 1007, this);

        } else {
            completeReset();
        }
    }

    @Override
    public void onBiometricSuccess() {
        // Resetting first sets biometricSkipped, so a later maybeStartBiometric call does not
        // prompt again straight away. The loading dialog stays up until onData dismisses it.
        resetBiometricFlags();
        showLoadingDialog(ResetPassStatusActivity.this);
        fingerPrintScannerAuth = true;
        // biometricAuthenticated steers updateViewsFromState and the error branch of onData toward
        // their biometric paths.
        biometricAuthenticated = true;
        String value = null;

        HashMap<String, Object> hm = new HashMap<String, Object>();

        // Only existing keys are overwritten inside the loop, so iterating keySet is not
        // disturbed. Each entry whose display field setting matches gets the stored fingerprint
        // token as its value.
        for (String key : resultData.keySet()) {
            Object obj = getDisplayFields(key);

            value = getValueFromObject(obj, StringDecoder.decode("", 63));
            if (value.equalsIgnoreCase(StringDecoder.decode("", 4))) {
                resultData.put(key, MCSUserModel.getSharedInstance(ResetPassStatusActivity.this).getFingerprintAuthToken());
            }
        }
        // New entries are added only after the loop ends, and only when both keys are present. One
        // is blank and the other is decrypted from the preferences read in buildUserInterface.
        if (resultData.containsKey(StringDecoder.decode("", -33))) {
            if (resultData.containsKey(StringDecoder.decode("", 867))) {
                resultData.put(StringDecoder.decode("", 3), "");
                resultData.put(StringDecoder.decode("", 403), OnDotCryptoUtils.
                        decryptData(null, preferences.getString(StringDecoder.decode("", 5), "").trim(), this));

            }
        }
        // A single request carries the state id and the whole resultData map.
        hm.put(StringDecoder.decode("", 30), stateId);
        hm.put(StringDecoder.decode("", 95), resultData);
        controller.requestData(StringDecoder.decode("", 180), hm);
    }

    @Override
    public void onBiometricError(int errCode, CharSequence errString) {
        // Error 106 only marks the prompt for a restart on the next window focus. Error 108
        // restarts it at once. Any other code resets the flags and shows a dialog, and 105 also
        // sets biometricDisabled so onWindowFocusChanged stops restarting it.
        try {
            if (errCode == 106) {
                biometricPromptSuppressed = true;
            } else if (108 == errCode) {
                startBiometricAuth();
            } else {
                if (105 == errCode) {
                    biometricDisabled = true;
                }
                resetBiometricFlags();
                showBiometricErrorDialog(errCode);
            }
        } catch (NullPointerException npe) {
        }
    }

    /**
     * The prompt starts only when the feature is enabled and neither gate is set. Both gates are
     * cleared either way, so after resetBiometricFlags the first call does nothing and the second
     * call can prompt.
     */
    private void maybeStartBiometric() {
        if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecryptor.decrypt(4, ""))) {
            if (!biometricPending && !biometricSkipped) {
                startBiometricAuth();
            }
        }
        biometricSkipped = false;
        biometricPending = false;
    }

    /**
     * Setting biometricSkipped makes the next maybeStartBiometric call a no-op.
     */
    private void resetBiometricFlags() {
        biometricPromptSuppressed = false;
        biometricPending = false;
        biometricSkipped = true;
    }

    /**
     * The controller field is inherited and may be null here; a LoginViewController is created
     * only when none exists.
     */
    private void ensureController() {
        if (controller == null) {
            controller = new LoginViewController(ResetPassStatusActivity.this, this);
        }
    }

    private void bindViews() {
            backToSignButton = findViewById(R.id.back_to_sign_btn);
            reviewInfo = findViewById(R.id.review_info);
            reviewInfoDetails = findViewById(R.id.review_info_details);
    }

    /**
     * The migration screen opens only when this subscriber's flag is not set and migration is
     * enabled; otherwise the landing page opens. The flag key joins a fixed prefix with the
     * subscriber credentials, so each subscriber has its own flag. Both paths finish this screen
     * and send the same two broadcasts.
     */
    private void completeReset() {
        try{
            final SharedPreferences pref = getSharedPreferences(StringDecryptor.decrypt(87, ""), MODE_PRIVATE);
            final String key = StringDecryptor.decrypt(101, "") + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();

            if (!pref.getBoolean(key, false) && isUserMigrationEnabled()) {
                Intent tempIntent = new Intent(this, UserMigrationSetup.class);
                startActivity(tempIntent);
            } else {
                // Open Landing page
                openLandingPage();
            }
            finish();
            broadCastSend(StringDecryptor.decrypt(527, ""));
            broadCastSend(StringDecryptor.decrypt(-47, ""));
        }catch (NullPointerException npe){
        }
    }


    private void openLandingPage() {
        Intent landingIntent = OnDotAppUtils.getLandingPageIntent(ResetPassStatusActivity.this);
        landingIntent.putExtra(StringDecoder.decode("", -59), true);
        landingIntent.putExtra(StringDecoder.decode("", 4), true);
        // CLEAR_TOP removes the activities above an existing landing page instance instead of
        // stacking a new one on top of them.
        landingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(landingIntent);
    }

    @Override
    public void onClick(View v) {
        // Only the back-to-sign-in button registers this activity as its click listener.
        if (v.getId() == R.id.back_to_sign_btn) {
            continueToSignIn();
        }
    }

    private void continueToSignIn() {
        // The cast relies on the controller being a LoginViewController, which ensureController
        // provides when the field was null. The dialog is dismissed when onData or onError runs.
        hideKeyBoard();
        ensureController();
        showLoadingDialog(this);
        ((LoginViewController)controller).continueWorkFlow(stateModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A NullPointerException here is caught; buildUserInterface reads the state again in any
        // case.
        try{
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            stateModel = WorkFlowIntent.getStateFromIntent(intent);
        }catch (NullPointerException npe){
        }
    }


    private void setupTitleBar() {
        // Uses the state's page title when there is one, otherwise the reset password string.
        if (stateModel != null && stateModel.getPageTitle() != null) {
            setTitleBar(true, false, true, stateModel.getPageTitle());
        } else {
            setTitleBar(true, false, true, getString(R.string.reset_password));
        }
    }

    @Override
    public void onBackPressed() {
        try{
            // The result is set before finishing so that the caller receives FINISH_LOGIN.
            setResult(FINISH_LOGIN);
            finish();
            super.onBackPressed();
        }catch (NullPointerException npe){
        }
    }

    /**
     * A stored fingerprint token and available biometric hardware are both needed.
     * fingerprintEnabled becomes true even when the intent asks to skip the prompt. Setting
     * biometricPromptSuppressed means each later gain of window focus calls this method again.
     */
    private void startBiometricAuth() {
        Intent intent = getIntent();
        boolean skipBiometric = intent.getBooleanExtra(StringDecryptor.decrypt(156, ""), false);

        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())
                && getCardAppBiometricManager().isBiometricAvailable()) {
            fingerprintEnabled = true;
            if (!skipBiometric) {
                biometricDisabled = false;
                biometricPending = true;
                biometricSkipped = false;
                biometricPromptSuppressed = true;
                getCardAppBiometricManager().authenticate(this);
            }
        }
    }

    private void updateViewsFromState() {
        String subid = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
        backToSignButton.setAllCaps(false);
        backToSignButton.setOnClickListener(this);
        // With no state, only the button listener is set up.
        if (stateModel == null) return;

        // A completed operation or a missing parameter list sends the user onward instead of
        // filling labels.
        if (stateModel.isOperationCompleted() || stateModel.getStateParameterList() == null) {
            setResult(FINGERPRINT_LOGIN);
            if (getResources().getBoolean(R.bool.app_isStubData_enabled))
                OndotAuthObject.persistOndotCookie(StringDecryptor.decrypt(91, ""), ResetPassStatusActivity.this);

            final String subscriberCustomID = MCSUserModel.getSharedInstance(ResetPassStatusActivity.this).getUniqueSubscriberCredentials();
            String fingerPrintAuthenticatedSubId = MCSUserModel.getSharedInstance(this).getFingerPrintAttemptedSubscriberId();
            // The branches are tried in order. For example, a prior attempt by subscriber "A"
            // while "B" is signed in, with biometrics available, takes this first branch. With no
            // prior attempt, fingerprint enabled and no biometric success yet,
            // equalsIgnoreCase(null) is false, so the last branch also launches fingerprint login.
            if (fingerPrintAuthenticatedSubId != null && !fingerPrintAuthenticatedSubId.equals(subscriberCustomID) && getCardAppBiometricManager().isBiometricAvailable()) {
                MCSUserModel.getSharedInstance(this).setFingerPrintAttemptedSubscriberId(null);
                navigateAfterDelay(subid.trim(), stateId, null, 0);
            } else if (!fingerprintEnabled) {
                // A request goes out whenever fingerprint is not enabled, including after
                // clearFingerprintCredentials has found no token to send.
                clearFingerprintCredentials();
                controller.requestData(StringDecryptor.decrypt(207, ""), null);
            } else if (biometricAuthenticated) {
                controller.requestData(StringDecryptor.decrypt(1785, ""), null);
            } else if (subscriberCustomID.equalsIgnoreCase(fingerPrintAuthenticatedSubId)) {
                // When the same subscriber made the attempt, the request sent depends on whether
                // the fingerprint option is enabled.
                if (MCSUserModel.getSharedInstance(ResetPassStatusActivity.this).isFingerprintOptionEnabled()) {
                    controller.requestData(StringDecryptor.decrypt(-8, ""), null);
                } else {
                    controller.requestData(StringDecryptor.decrypt(841, ""), null);
                }

            } else {
                MCSUserModel.getSharedInstance(this).setFingerPrintAttemptedSubscriberId(null);
                navigateAfterDelay(subid.trim(), stateId, null, 0);
            }

        } else {
            // Submit-button parameters set the button text and its content description, and two
            // specific keys fill the two labels. Other parameters are ignored, and a later
            // parameter of the same kind overwrites an earlier one.
            for (Object item : stateModel.getStateParameterList()) {
                StateParameterModel stateParam = (StateParameterModel) item;
                if (stateParam.getParamType().equalsIgnoreCase(StateParameterType.SUBMIT_BUTTON.getType())) {
                    backToSignButton.setText(stateParam.getDisplayLabel());
                    backToSignButton.setContentDescription(stateParam.getDisplayLabel());
                } else if (stateParam.getStateParamKey().equalsIgnoreCase(StringDecryptor.decrypt(2303, ""))) {
                    reviewInfo.setText(stateParam.getDisplayLabel());
                } else if (stateParam.getStateParamKey().equalsIgnoreCase(StringDecryptor.decrypt(140, ""))) {
                    reviewInfoDetails.setText(stateParam.getDisplayLabel());
                }
            }
        }
    }

    private void launchFingerprintLogin(HashMap<String, Object> fromState, String stateIdValue, String subscriberId) {
        Intent intent = new Intent(this, LoginFingerprint.class);
        intent.putExtra(StringDecryptor.decrypt(139, ""), fromState);
        intent.putExtra(StringDecryptor.decrypt(-12, ""), stateIdValue);
        intent.putExtra(StringDecryptor.decrypt(80, ""), subscriberId);
        intent.putExtra(StringDecryptor.decrypt(-13, ""), fingerprintEnabled);
        // An extra flag is passed on only when the launching intent carried a particular extra.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringDecryptor.decrypt(6, ""))) {
            intent.putExtra(StringDecryptor.decrypt(152, ""), true);
        }
        // The result comes back through onReceiveActivityResult under FINGERPRINT_LOGIN.
        getStartActivityForResultWrapper().launch(intent, FINGERPRINT_LOGIN, ResetPassStatusActivity.this);
    }

    @Override
    public void onData(Map<String, Object> dataMap) {
        // The dialog is dismissed before parsing, so it closes even when the map is ignored.
        dismissLoadingDialog();
        String OpId = getOpId(dataMap);

        if (dataMap != null && dataMap.containsKey(StringDecoder.decode("", 315))) {
            Map<String, Object> bodyMap;
            bodyMap = (Map<String, Object>) dataMap.get(StringDecoder.decode("", 4));
            // The status code is read from the body map's value as text and parsed as an int.
            int statusCode = Integer.parseInt(bodyMap.get(StringDecoder.decode("", 53)).toString());

            // A non-zero status counts as an error except for one operation, which falls through
            // to the success checks.
            if (statusCode != 0 && !OpId.equalsIgnoreCase(StringDecoder.decode("", 38))) {

                if (bodyMap.containsKey(StringDecoder.decode("", 3))
                        && null != bodyMap.get(StringDecoder.decode("", 102))) {
                    final String controlId = bodyMap.get(StringDecoder.decode("", 15)).toString();

                    // After a biometric success, any of the four matching error conditions sends
                    // the stored fingerprint token in a follow-up request.
                    if (controlId.equalsIgnoreCase(StringDecoder.decode("", -12)) ||
                            bodyMap.get(StringDecoder.decode("", 14)).toString().equalsIgnoreCase(StringDecoder.decode("", 95)) ||
                            bodyMap.get(StringDecoder.decode("", 189)).toString().equalsIgnoreCase(StringDecoder.decode("", 53)) ||
                            bodyMap.get(StringDecoder.decode("", 3)).toString().equalsIgnoreCase(StringDecoder.decode("", 533))) {
                        if (biometricAuthenticated) {
                            ensureController();
                            HashMap<String, Object> inputParamMap = new HashMap<>();
                            inputParamMap.put(StringDecoder.decode("", -32),
                                    MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
                            controller.requestData(StringDecoder.decode("", 99), inputParamMap);
                        }
                    }
                    // For one operation an error still moves on through the passcode check to
                    // completion; for all others the error is shown.
                    if (OpId.equalsIgnoreCase(StringDecoder.decode("", 255))) {
                        checkPasscodeThenProceed();
                    }
                    else {
                        showErrorMessage(bodyMap);
                    }
                } else if (isKeyValueExist(bodyMap, StringDecoder.decode("", -16))) {
                    showToast(bodyMap.get(StringDecoder.decode("", 385)).toString(), false);
                }

            } else if (statusCode == 0 || statusCode == 4) {
                // Needs a non-empty stored cookie. Click-to-call numbers are fetched when needed;
                // otherwise the passcode check runs.
                if (OpId.equalsIgnoreCase(StringDecoder.decode("", 3))
                        && !OndotAuthObject.getOndotCookie(this).equalsIgnoreCase("")) {
                    if (ClickToCallManager.getInstance().doFetchClickToCallNumbers(this)) {
                        HashMap<String, Object> inputParamMap = new HashMap<>();
                        controller.requestData(StringDecoder.decode("", 4), inputParamMap);
                    } else {
                        checkPasscodeThenProceed();
                    }
                } else if (statusCode == 0 && OpId.equalsIgnoreCase(StringDecoder.decode("", 4))) {
                    MCSUserModel.getSharedInstance(this).setFingerPrintAuthToken(null);
                    MCSUserModel.getSharedInstance(this).setFingerPrintForSub(null);
                } else if (statusCode == 0 && OpId.equalsIgnoreCase(StringDecoder.decode("", -1))) {
                    // A token validation reply may start the prompt when fingerprint is not yet
                    // enabled. The loop keeps the last item, and an empty list leaves null and
                    // skips the refresh.
                    if (!fingerprintEnabled) {
                        maybeStartBiometric();
                    }
                    resultData.clear();
                    ArrayList<HashMap<String, Object>> getInfo = (ArrayList<HashMap<String, Object>>) dataMap.get(StringDecoder.decode("", 134));
                    HashMap<String, Object> validateTokenDetails = null;

                    for (HashMap<String, Object> item : getInfo) {
                        validateTokenDetails = item;
                    }
                    if (validateTokenDetails != null) {
                        if (isKeyValueExist(validateTokenDetails, StringDecoder.decode("", 2915))) {
                            final String allowFP = validateTokenDetails.get(StringDecoder.decode("", -5)).toString();

                            // A matching value refreshes the views, which rerun the routing in
                            // updateViewsFromState.
                            if (allowFP.equalsIgnoreCase(StringDecoder.decode("", 6))) {
                                updateViewsFromState();
                            }
                        }
                    }
                } else if (OpId.equalsIgnoreCase(StringDecoder.decode("", 3))) {
                    Object details = dataMap.get(StringDecoder.decode("", 20));
                    // A value that is not a collection leaves the details null. The fingerprint
                    // option is still turned on and the follow-up request is still sent.
                    List detailsList = details instanceof Collection ? new ArrayList<>((Collection) details) : null;
                    HashMap<String, Object> fingerPrintTokenDetails = null;

                    if (detailsList != null) {
                        for (Object item : detailsList) {
                            // The last item in the list wins.
                            fingerPrintTokenDetails = (HashMap<String, Object>) item;
                        }
                    }

                    MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(true);
                    if (fingerPrintTokenDetails != null) {
                        if (fingerPrintTokenDetails.get(StringDecoder.decode("", 175)) != null) {
                            MCSUserModel.getSharedInstance(getApplicationContext())
                                    .setFingerPrintAuthToken(fingerPrintTokenDetails.get(StringDecoder.decode("", 79)).toString());
                        }
                        if (fingerPrintTokenDetails.get(StringDecoder.decode("", -22)) != null) {
                            MCSUserModel.getSharedInstance(getApplicationContext())
                                    .setFingerPrintForSub(fingerPrintTokenDetails.get(StringDecoder.decode("", -14)).toString());
                        }
                    }
                    controller.requestData(StringDecoder.decode("", 91), null);
                } else if (OpId.equalsIgnoreCase(StringDecoder.decode("", 123))) {
                    checkPasscodeThenProceed();
                }
            }
        }
    }

    @Override
    public void onError() {
        try{
            super.onError();
            dismissLoadingDialog();
        }catch (NullPointerException npe){
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try{
            // The prompt restarts when focus returns, as long as it was suppressed and no error
            // has disabled it.
            if (hasFocus && !biometricDisabled && biometricPromptSuppressed) {
                startBiometricAuth();
            }
        }catch (NullPointerException npe){
        }
    }

    /**
     * The shown text comes from the message assets for the code. When one key is present and the
     * text holds a marker, the dynamic text is filled in. isAlertShow then picks a blocking dialog
     * or a toast.
     */
    private void showErrorMessage(Map<String, Object> dataMap) {
        final AssetsSingleton assetSingleton = AssetsSingleton.getSharedInstance();
        String displayMessage = assetSingleton.getDisaplaybleMessage(getApplicationContext(), dataMap.get(StringDecryptor.decrypt(73, "")).toString(), null);

        if (dataMap.containsKey(StringDecryptor.decrypt(32, ""))) {
            if (displayMessage.contains(StringDecryptor.decrypt(98, "")))

                displayMessage = AssetsSingleton.getDynamicMessageText(displayMessage, dataMap.get(StringDecryptor.decrypt(609, "")));
        }

        String msg = dataMap.get(StringDecryptor.decrypt(87, "")).toString();
        boolean showAlert = OnDotAppUtils.isAlertShow(msg);

        if (showAlert) {
            showBlockingMessage(null, getString(R.string.app_appName_value), displayMessage,
                    getString(R.string.app_global_ok_text), null, null);
        } else {
            showToast(displayMessage, false);
        }
    }

    @Override
    public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
        super.onReceiveActivityResult(requestCode, resultCode, data);

        if (requestCode == FINISH_FORGOT_PAGE && resultCode == FINISH_LOGIN) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey(StringDecryptor.decrypt(-36, "")))
                showToast(data.getExtras().getString(StringDecryptor.decrypt(24, "")), true);

        } else if (requestCode == 1007) {
            completeReset();
        } else if (requestCode == FINGERPRINT_LOGIN && resultCode == FINISH_FORGOT_PAGE) {
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().containsKey(StringDecryptor.decrypt(215, ""))) {
                    showBlockingMessage(null, getString(R.string.app_appName_value), data.getExtras().getString(StringDecryptor.decrypt(9, "")),
                            getString(R.string.app_global_ok_text), null, null);
                }
            }
        } else if (requestCode == FINGERPRINT_LOGIN && resultCode == 202) {
            stateId = null;
            requestData();
        }
    }

    @Override
    public void requestData() {
        ensureController();
    }
}
