/*
 * Drives the login screen: buildUserInterface inflates the layout and wires the fields, links and
 * checkboxes, while requestData, sendStaticData and onBiometricSuccess turn user input into named
 * requests sent through a LoginViewController. Answers come back through onData, which dispatches
 * on the operation id and success value of each response to store remembered credentials, show
 * error messages, fetch click-to-call numbers and then walk the provisioning, passcode,
 * user-migration and landing-page checks before the screen finishes. Shared state lives in fields
 * such as pendingText, requestParams, the biometric flags and the SharedPreferences assigned
 * inside buildUserInterface, so that method has to run before the request and response paths read
 * preferences. Static accessors let listeners and handler objects outside the class read and
 * change this private state.
 */
package com.beltera.mcs.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.HashMap;
import java.util.Map;
import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.Spinner;
import com.beltera.mcs.R;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageSpinnerAdapter;
import java.util.List;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.BaseViewController;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.StartActivityForResultWrapper;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import android.content.ContentResolver;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import androidx.appcompat.app.AppCompatActivity;
import com.beltera.mcs.sdk.CardAppError;
import com.beltera.mcs.sdk.internal.helper.ProvisioningStatusHelper;
import com.beltera.mcs.views.cards.CardDataHelper;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;
import android.content.IntentFilter;
import com.beltera.mcs.http.OndotAuthObject;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.utils.OnDotDialogUtils;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.accessibility.AccessibilityNodeInfo;
import java.util.ArrayList;
import android.view.ViewGroup;
import com.beltera.mcs.login.LoginMultiStepHelper;
import java.util.Collection;
import java.util.Iterator;
import android.view.accessibility.AccessibilityEvent;
import android.graphics.drawable.BitmapDrawable;

/**
 * Login view.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {
    /**
     * Sent as the device value in the flat login map that sendStaticData builds for lower-version
     * servers; it starts as an empty string.
     */
    private String deviceId = "";

    /**
     * Result code passed to setResult by onBackPressed; onReceiveActivityResult also expects it as
     * the result of the forgot-page screen before toasting the message that screen returns.
     */
    public static final int FINISH_LOGIN = 100;
    /**
     * Request code for the forgot-password and forgot-login-id screens; onReceiveActivityResult
     * also accepts it as a result code from the fingerprint screen and then shows that screen's
     * message in a dialog.
     */
    public static final int FINISH_FORGOT_PAGE = 101;
    /**
     * Request code used when launching LoginFingerprint, so its answer arrives in
     * onReceiveActivityResult; handleLoginFlow also passes it to setResult.
     */
    public static final int FINGERPRINT_LOGIN = 102;
    /**
     * Assigned only in buildUserInterface, so every method that reads it depends on the interface
     * having been built; the keyboard-warning check and the dialog listener test it for null
     * before use.
     */
    SharedPreferences preferences;
    /**
     * Holds the result of verifyPasscode for the latest submit and is sent as a boolean in the
     * flat login map for lower-version servers.
     */
    private boolean biometricEnabled2;
    /**
     * Set by startBiometricAuth when a stored fingerprint token and usable biometrics exist, or
     * through setFingerprintOptionEnabled; sendStaticData, handleLoginFlow and onData choose their
     * biometric branches from it, and isLoginInProgress returns it.
     */
    private boolean biometricEnabled = false;
    /**
     * Set in onPause; the next restoreSavedUsername leaves the name field as it is once and clears
     * the flag, so what the user typed is not replaced by the masked stored name after returning
     * to the screen.
     */
    private boolean isPaused = false;
    /**
     * Text sent along with several requests. It is set from outside through setPendingToken and
     * cleared by buildUserInterface, by a fingerprint result of 202, and by startOtpFlow and
     * onLoginAttempt before their follow-up requests.
     */
    private String pendingText = null;
    /**
     * Request values keyed by the tags of the input views. sendStaticData fills it, verifyPasscode
     * and onBiometricSuccess rewrite entries chosen by display-field type, and the login answer in
     * onData clears it.
     */
    HashMap<String, Object> requestParams = new HashMap<String, Object>();

    // view items
    private LinearLayout tncAndPrivacyLayout;
    TextView policyLabel;

    TextView privacyLabel;

    TextView forgotPasswordText;

    private Button loginButton;
    private View containerView;
    private EditText usernameField;
    private CustomEditText passwordField;
    private CheckBox rememberMeCheckBox;

	// UI Elements
	private CheckBox biometricCheckBox;
    private TextView biometricButton;
    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;
    /**
     * Set when onData holds a response back as pendingData and sends a preliminary request; the
     * next successful answer that passes the cookie check consumes it and sets
     * clickToCallRequested instead of fetching numbers at once.
     */
    private boolean otpRequired = false;
    /**
     * Created once in registerReceivers; every broadcast it receives is passed through
     * launchIntent to loadBrandingLogo.
     */
    private BroadcastReceiver connectivityReceiver;
    /**
     * True after a biometric success until the next sendStaticData; while it is true,
     * onLoginAttempt and handleLoginFlow leave the remember-me preferences untouched, and onData
     * may drop or resend the fingerprint token on matching error codes.
     */
    private boolean autoLoginEnabled = false;
    private boolean pendingLoginCheck = false;
    /**
     * Set on the first touch of the remember-me checkbox and not cleared afterwards, so
     * showFingerprintWarning reacts only after the user has handled the box and not to earlier
     * setChecked calls from code.
     */
    private boolean biometricEnabled3 = false;
    private boolean pendingLayoutUpdate = false;
    /**
     * Created once in registerReceivers; it empties both input fields when its broadcast arrives.
     */
    private BroadcastReceiver cardReceiver;

    /**
     * Cleared in requestData and onData; when sendStaticData overrides the biometric parameter and
     * this key is set, the matching request value is set to null.
     */
    String fingerprintTokenParamKey = null;

    /**
     * Together with biometricPromptShown this gates maybeShowBiometricPrompt: it prompts only when
     * both are false and then resets both, so setSkipFlags suppresses exactly one later prompt.
     */
    private boolean biometricLoginEnabled = false;
    private boolean biometricPromptShown = false;
    /**
     * Read through isActivityStopped and written through setRememberFingerprint. changeLanguage
     * clears it before fetching assets and its callback sets it after rebuilding, so a callback
     * that finds it already true returns without rebuilding the screen.
     */
    private boolean activityStopped = false;
    /**
     * Encrypted form of the user name from the last verifyPasscode call; onLoginAttempt,
     * handleLoginFlow and onData store it instead of encrypting the name again.
     */
    private String savedUsername = null;
    /**
     * Created by setAction; dismissPopup, dismissPopup2, openForgotLoginId, handleBackKey and
     * adjustLayoutForKeyboard use it.
     */
    private PopupWindow popupWindow;
    /**
     * Set when onBiometricError receives type 105 and cleared when a new authentication starts;
     * while set, onWindowFocusChanged does not restart authentication.
     */
    private boolean biometricCancelled;
    /**
     * Marks that authentication should run again when the window regains focus, provided
     * biometricCancelled is clear.
     */
    private boolean biometricAuthPending;
    /**
     * Response held back while a preliminary request runs; loadBrandingLogo replays it through
     * onData and clears it in a finally block, so it is processed a single time.
     */
    Map<String, Object> pendingData;

    ClickableSpan termsSpan = new TermsClickableSpan(this);
    ClickableSpan privacySpan = new PrivacyPolicyClickableSpan(this);

    /**
     * Finishes the screen when its broadcast arrives, by posting finish to the main looper with a
     * 500 ms delay; a NullPointerException in either step is ignored.
     */
    BroadcastReceiver finishReceiver = new BroadcastReceiver() {

        private void finishActivity() {
            try {
                finish();
            } catch (NullPointerException e) {
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                new Handler(Looper.getMainLooper()).postDelayed(this::finishActivity, 500);
            } catch (NullPointerException e) {
            }
        }
    };

    /**
     * Returns false so the touch is not consumed and the checkbox still toggles; the only effect
     * is recording that the user touched it.
     */
    private boolean onFieldTouch(View v, MotionEvent event) {
        try {
            this.biometricEnabled3 = true;
            return false;

        } catch (NullPointerException e) {
            return false;

        }
    }

    /**
     * Static bridge used by the language spinner listener to reach the private changeLanguage.
     */
    public static void onLanguageSelected(LoginActivity obj, String languageId) {
        try {
            obj.changeLanguage(languageId);

        } catch (NullPointerException e) {
        }
    }

    /**
     * Entry point for code outside the class to rerun handleLoginFlow.
     */
    public static void refreshScreen(LoginActivity obj) {
        obj.handleLoginFlow();
    }

    /**
     * Returns pendingText, not the text of the user name field.
     */
    public static String getUsername(LoginActivity obj) {
        return obj.pendingText;
    }

    public static EditText getUsernameInput(LoginActivity obj) {
        return obj.usernameField;
    }

    public static CustomEditText getPasswordInput(LoginActivity obj) {
        return obj.passwordField;
    }

    public static CheckBox getBiometricCheckBox(LoginActivity obj) {
        return obj.biometricCheckBox;
    }

    /**
     * Reads the flag that the asset callback in changeLanguage checks before rebuilding.
     */
    public static boolean isActivityStopped(LoginActivity obj) {
        return obj.activityStopped;
    }

    /**
     * Returns biometricEnabled.
     */
    public static boolean isLoginInProgress(LoginActivity obj) {
        return obj.biometricEnabled;
    }

    /**
     * Hands pendingText and the response to the controller to start the OTP flow, then shows the
     * loading dialog and clears the password. For current servers it also clears pendingText and
     * sends a follow-up request; because the clear happens first, the value put into params is
     * null.
     */
    private void startOtpFlow(Map<String, Object> data) {
        String pending = null;
        LoginViewController loginControllerObj = null;
        {
            loginControllerObj = ((LoginViewController) controller);
            pending = pendingText;
        }

        // The controller gets the pendingText value that was read before the field is cleared
        // further down.
        loginControllerObj.startOTPFlow(pending, data);
        showLoadingDialog(this);
        if (passwordField != null) {
            passwordField.setText("");
        }

        // Lower-version servers stop here, with no follow-up request and pendingText left as it
        // was.
        if (!this.appForLowerVersionServer) {


            {
                pendingText = null;
            }

            HashMap<String, Object> params = new HashMap<>();

            // key and request names are kept encoded and decoded at run time
            {
                int split = StringDecoder.split();
                params.put(
                        StringDecoder.split(split * 2 % split != 0
                                ? StringDecoder.split("9<23:h=9=#w*&8\"%~)7#x*\u007f2ryps\"qsqpyz/", 40) : "&\"6,<\u0013?",
                                117),
                        pendingText
                );
            }

            {
                int split1 = StringDecoder.split();
                controller.requestData(
                        StringDecoder.split(split1 * 5 % split1 != 0
                                ? StringDecoder.split("=:<!\"%<+$;'.)", 12) : "rumvjHjanfOfd{", 799), params
                );
            }
        }
    }

    /**
     * Switches the app language and redraws the screen in it. It stops when LanguageHelper reports
     * that nothing changed; otherwise it refreshes the biometric label, marks the change as made
     * on the login screen, shows the loading dialog and fetches assets for the new language. The
     * rebuild and the data request happen only when the asset response arrives.
     */
    private void changeLanguage(String languageId) {

        LanguageHelper getInstance = LanguageHelper.getLanguageHelper();

        boolean changed = getInstance.changeAppLanguage(this, languageId);
        if (!changed) {

            return;
        }

        // Cleared so the asset callback below is allowed to rebuild; the callback sets it again
        // afterwards.
        activityStopped = false;

        {
            // biometricText is read again so labels built from it use the new language.
            biometricText = OnDotAppUtils.getBiometricText(this);
            getInstance.setLanguageChangedInLogin(true);
        }

        showLoadingDialog(this);
        // Updates the biometric button right away, before the rebuild, when the button already
        // exists.
        resetBiometricTextOnLocaleChanged();

        getInstance.callGetAssets(this, new MCSApiResponseListener() {
            @Override
            public void onOperationComplete(String data) {

            }

            @Override
            public void onResponse(Map<String, Object> data) {
                // Returns when an earlier rebuild set the flag and no newer language change
                // cleared it.
                if (isActivityStopped(LoginActivity.this)) {

                    return;
                }

                {
                    // The layout is inflated again before requestData, so the request and its
                    // answer work on the new views.
                    buildUserInterface();
                    requestData();
                }

                {
                    dismissLoadingDialog();
                }
                // Marks the rebuild as done through the static setter, which writes
                // activityStopped.
                setRememberFingerprint(LoginActivity.this, true);
            }

            @Override
            public void onError(int code, String errorVal) {
                // On failure only the loading dialog is dismissed; the screen keeps its old texts.
                try {
                    dismissLoadingDialog();

                } catch (NullPointerException e) {
                }
            }
        });
    }

    /**
     * Encrypts the trimmed input and trims the result; a null input, or a null from the crypto
     * helper, ends in the caught NullPointerException and yields null.
     */
    private String encryptInput(String plain) {
        try {
            return OnDotCryptoUtils
                    .encryptData(plain.trim(), this)
                    .trim();
        } catch (NullPointerException e) {
        }
        return null;
    }


    /**
     * Called from sendStaticData with the entered user name. It encrypts the name into
     * savedUsername, finds the saved identity that decrypts to the same name, moves that
     * identity's stored flag and two values to keys built from the new ciphertext, records the new
     * ciphertext in the identity list and clears request values of one display type. It returns
     * true only when the passcode store's column holds one particular value.
     */
    @SuppressLint("Range")
    private boolean verifyPasscode(String passcode) {
        boolean isMatchFound = false;
        savedUsername = null;
        String encryptedUsername = encryptInput(passcode);
        savedUsername = encryptedUsername;

        SharedPreferences sharedPreferences = preferences;
        String identityList = sharedPreferences.getString(StringDecryptor.decrypt(164, ""), null);
        // Matching is done on decrypted values, ignoring case; the result is null when the list is
        // missing or nothing matches.
        String identityFromList = findMatchingEncryptedValue(passcode, identityList);
        String decryptedUsername = OnDotCryptoUtils.decryptData(null, identityFromList, this);

        // The move runs only when an older ciphertext decrypts to the same name and differs from
        // the new one; identical ciphertexts need no move.
        if(!TextUtils.isEmpty(decryptedUsername) &&
                passcode!=null &&
                decryptedUsername.equalsIgnoreCase(passcode) &&
                identityFromList !=null &&
                !identityFromList.equals(encryptedUsername)) {
            // Move the stored flag and values of the matched identity over to the current one
            boolean storedFlag = preferences.getBoolean(identityFromList + StringDecryptor.decrypt(152, ""), false);
            preferences.edit().remove(identityFromList + StringDecryptor.decrypt(6, "")).apply();
            preferences.edit().putBoolean(encryptedUsername + StringDecryptor.decrypt(5, ""), storedFlag).apply();

            String firstValue = preferences.getString(StringDecryptor.decrypt(6, "") + identityFromList, "");
            preferences.edit().remove(StringDecryptor.decrypt(4, "") + identityFromList).apply();
            preferences.edit().putString(StringDecryptor.decrypt(8, "") + encryptedUsername, firstValue).apply();

            String secondValue = preferences.getString(StringDecryptor.decrypt(4, "") + identityFromList, "");
            preferences.edit().remove(StringDecryptor.decrypt(-82, "") + identityFromList).apply();
            preferences.edit().putString(StringDecryptor.decrypt(-34, "") + encryptedUsername, secondValue).apply();
        }
        // When the cursor has several rows the loop keeps the value of the last one; a null cursor
        // leaves the value null, so the method returns false.
        Cursor cursor = getPasscodeQueryCursor();

        String passcodeFromEncryption = null;
        if(cursor!=null) {
            while(cursor.moveToNext()) {
                passcodeFromEncryption = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(23, "")));
            }
        }
        // Closed after reading so the query does not keep its resources.
        if(cursor!=null) {
            cursor.close();
        }

        if(passcodeFromEncryption!=null && passcodeFromEncryption.equalsIgnoreCase(StringDecryptor.decrypt(5, ""))){
            isMatchFound = true;
        }else if(passcodeFromEncryption!=null && passcodeFromEncryption.equalsIgnoreCase(StringDecryptor.decrypt(20, ""))){
        }

        // Example: with no stored list the new list is just the new ciphertext; a list without a
        // match gets it appended; a matched entry is replaced in place, so the list does not grow
        // for a returning user.
        String newIdentityList;
        if(identityFromList!=null){
            newIdentityList = identityList.replace(identityFromList, encryptedUsername);
        }else if(identityList == null){
            newIdentityList = "" + encryptedUsername;
        }else{
            newIdentityList = identityList + "" + encryptedUsername;
        }

        // commit writes synchronously, so the list is stored before the login request leaves
        // sendStaticData.
        preferences.edit().putString(StringDecryptor.decrypt(3, ""), newIdentityList).commit();

        // getValueFromObject gives the text "null" for a missing field, so equalsIgnoreCase is
        // never called on null here.
        for (Object o : requestParams.keySet()) {

            String fieldName = (String) o;
            Object field = getDisplayFields(fieldName);
            String fieldType = getValueFromObject(field, StringDecryptor.decrypt(665, ""));

            if (fieldType.equalsIgnoreCase(StringDecryptor.decrypt(231, ""))) {
                requestParams.put(fieldName, null);
            }
        }
        return isMatchFound;
    }

    /**
     * Warns about a third-party keyboard when the user name field gains focus; the listener passed
     * in is the one from buildUserInterface that stores a boolean in preferences when OK is
     * pressed.
     */
    private void showCustomKeyboardAlert(DialogClickListener listener, View popupView, boolean onScreen) {
        if (onScreen && shouldWarnAboutKeyboard()) {
            showBlockingMessage(listener, getResources().getString(R.string.app_appName_value), getString(R.string.custom_keyboard_alert), getString(R.string.app_global_ok_text), null, null);
        }
    }

    /**
     * Same warning, wired to the password field.
     */
    private void showCustomKeyboardAlertOnce(DialogClickListener listener, View popupView, boolean onScreen) {
        if (onScreen && shouldWarnAboutKeyboard()) {
            showBlockingMessage(listener, getResources().getString(R.string.app_appName_value), getString(R.string.custom_keyboard_alert), getString(R.string.app_global_ok_text), null, null);
        }
    }

    /**
     * Reached through the static startLogin. When the login was not biometric it stores the
     * fingerprint option, the remember-me state and, if ticked, the encrypted name (savedUsername
     * when set), or else empties the name field. It then hands off to the controller's
     * password-expired flow, shows the loading dialog, clears the password and, for current
     * servers, sends a follow-up request.
     */
    private void onLoginAttempt(String fingerPrintEnabledUserName, Map<String, Object> payload) {
        if (!autoLoginEnabled) {


            MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(biometricEnabled);

            // commit writes the remember-me state synchronously before the name is stored.
            preferences.edit().putBoolean(StringDecoder.decode("", 135), rememberMeCheckBox.isChecked()).commit();

            if (rememberMeCheckBox.isChecked()) {
                // savedUsername is preferred so the ciphertext from verifyPasscode is kept;
                // otherwise the current name is encrypted now.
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

            // The loading dialog stays until hideLoadingAfterRequest runs 50 ms later; it
            // dismisses the dialog only when sendResponse reports that no request was sent.
            new Handler(Looper.getMainLooper()).postDelayed(() -> hideLoadingAfterRequest(), 50);


        if (!appForLowerVersionServer) {
            // pendingText is cleared before it is put, so the request carries null under that key.
            pendingText = null;
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode("", 110), pendingText);
            this.controller.requestData(StringDecoder.decode("", 299), params);
        }
    }

    /**
     * Reads a nested map from the response and returns true when its value, as text, equals a
     * fixed value ignoring case; an absent or null entry gives false.
     */
    private boolean isFlagSet(Map<String, Object> statusMap) {
        Map<String, Object> data = (Map<String, Object>) statusMap.get(StringDecryptor.decrypt(153, ""));
        if (data.containsKey(StringDecryptor.decrypt(3, ""))
                && data.get(StringDecryptor.decrypt(2021, "")) != null) {
            String value = data.get(StringDecryptor.decrypt(105, "")).toString();
            return value.equalsIgnoreCase(StringDecryptor.decrypt(1, ""));
        }
        return false;
    }

    /**
     * Warns only when the user has touched the checkbox, biometric login is active and the box is
     * being unticked. The dialog's OK ticks the box again; that second change arrives with b true,
     * so the warning does not repeat.
     */
    private void showFingerprintWarning(CompoundButton compoundButton, boolean b) {
        if (biometricEnabled3 && biometricEnabled && !b) {
            DialogClickListener listener = new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    getRememberUsernameCheckBox(LoginActivity.this).setChecked(true);
                }
            };

            String title = getResources().getString(R.string.app_appName_value);
            // The biometric name fills both placeholders of the warning text.
            String message = String.format(
                    getString(R.string.app_fingerprint_warningRememberFingerprintEnabled_text),
                    biometricText,
                    biometricText
            );

            String okButtonText = getString(R.string.app_global_ok_text);

            showBlockingMessage(listener, title, message, okButtonText, null, null);
        }
    }

    /**
     * Opens a menu anchored to the title-bar icon with a single entry; choosing it opens the user
     * guide video.
     */
    private void showLearnMoreMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(LoginActivity.this, view, Gravity.END);
        popupMenu.getMenu().add(1, R.id.menu_learn_more, 0, getString(R.string.menu_login_learn_more));

        popupMenu.setOnMenuItemClickListener(item -> openUserGuide(item));

        // Show the popup menu
        popupMenu.show();
    }

    /**
     * Fills the language spinner and selects preselectedIndex without animation. The adapter is
     * set only when the spinner has none, so a rebuild keeps the first adapter; a selection
     * changes the language 100 ms later through onLanguageSelected.
     */
    private void setupLanguageSpinner(List<Map.Entry<String, Object>> availableLanguages, int preselectedIndex) {
        if (availableLanguages == null || availableLanguages.isEmpty()) {
            return; // No languages available
        }

        // Language Spinner
        Spinner languageSpinner = findViewById(R.id.spinner_language);
        LanguageSpinnerAdapter adapter = new LanguageSpinnerAdapter(this, R.layout.custom_language_spinner, availableLanguages);
        if (languageSpinner.getAdapter() == null) {
            languageSpinner.setAdapter(adapter);

        }
        languageSpinner.setSelection(preselectedIndex, false);

        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen entry's key is the language id handed to changeLanguage.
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
        // The label decides the state: while it reads the show text, the password is masked and
        // this branch unmasks it.
        if (tv_show.getText().toString().equalsIgnoreCase(
                getString(R.string.show))) {
            tv_show.setText(getString(R.string.hide));
            // change input type to text to show hidden text
            tv_show.setContentDescription(getString(R.string.hide_button));
            // A null transformation displays the raw characters.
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

    /**
     * Starts the fingerprint screen after delay ms on the main looper. The argument order changes
     * on the way: pendingText becomes the first value and the user name the third, as
     * startFingerprintActivity declares them.
     */
    private void postLoginDelayed(String fingerPrintEnabledUserName, String pendingText, HashMap<String, Object> params, int delay) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> startFingerprintActivity(pendingText, params, fingerPrintEnabledUserName),
                delay);
    }

    /**
     * The forgot-password entry of the popup closes the popup and starts the controller's
     * forgot-password flow.
     */
    private void dismissPopup(View v) {
        popupWindow.dismiss();
        onForgotPasswordClicked();
    }

    /**
     * Static bridges that let handler objects outside the class reach the private login steps.
     */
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

    /**
     * Returns its argument so the caller can use the assignment as a value.
     */
    public static String setPendingToken(LoginActivity loginActivity, String pendingToken) {
        loginActivity.pendingText = pendingToken;

        return pendingToken;
    }

    /**
     * Writes activityStopped, the flag checked by the language-change callback, and returns the
     * value written.
     */
    public static boolean setRememberFingerprint(LoginActivity loginActivity, boolean rememberFingerprint) {
        loginActivity.activityStopped = rememberFingerprint;

        return rememberFingerprint;
    }

    /**
     * Writes biometricEnabled; the biometric confirmation dialog in onClick sets it so the next
     * password submit takes the biometric branch of sendStaticData.
     */
    public static boolean setFingerprintOptionEnabled(LoginActivity loginActivity, boolean fingerprintOptionEnabled) {
        loginActivity.biometricEnabled = fingerprintOptionEnabled;

        return fingerprintOptionEnabled;
    }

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
        // When the current intent carries one particular extra, a boolean true is passed on;
        // without extras nothing more is added.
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
        // Launched through the result wrapper, so the answer arrives in onReceiveActivityResult
        // under FINGERPRINT_LOGIN.
        getStartActivityForResultWrapper().launch(fingerprintIntent,FINGERPRINT_LOGIN, this);
    }

    /**
     * Finds the encrypted value whose decrypted form matches the given fingerprint user ID.
     *
     * @param fingerprintUserId The fingerprint user ID to match
     * @param encryptedStrings  A delimited string of encrypted values
     * @return The encrypted string that matches the fingerprint user ID, or null if not found
     */
    private String findMatchingEncryptedValue(String fingerprintUserId, String encryptedStrings) {
        // Null or empty input returns null without decrypting anything.
        if (encryptedStrings != null && encryptedStrings.length() > 0) {
            String[] arrayEncrypted = encryptedStrings.split("");
            // The first entry whose decryption equals the id, ignoring case, is returned; entries
            // that decrypt to empty are skipped, and a null id never matches.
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

    /**
     * Counts this launch for location onboarding, then opens either the onboarding screen,
     * resetting its counter, or the landing page chosen by the decider. Both branches end in
     * finishWithBroadcast, so the login screen closes either way.
     */
    private void proceedToNextPage(LandingPageDecider.NextPage nextPage, boolean next) {
        AppLocationOnBoardingHandler appOnBoardingHandler = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
        appOnBoardingHandler.incrementCounter(AppLocationOnBoardingHandler.AppOnBoardingEvents.LOGIN_LAUNCH_ATTEMPT);


        if (canShowLocationOnBoarding()) {
            AppLocationOnBoardingHandler instance = AppLocationOnBoardingHandler.getInstance(MCSApplicationInstance.getInstance());
            Intent intent;
            if (Integer.parseInt("0") != 0) {
                intent = null;
            } else {
                // The counter is reset before the onboarding screen starts, so the next count
                // begins from zero.
                instance.resetLaunchCounter();
                intent = new Intent(LoginActivity.this, LocationOnBoardingActivity.class);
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

        // The first two extras are set to true; the third is true only when the decider chose
        // UNMANAGED_INFO.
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
            // CLEAR_TOP removes screens above an existing landing page in the task before it is
            // shown.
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
        // When the branding extra is present the method only refreshes the logo and returns,
        // whether or not an image was found.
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
                // numberText is still "0" on this path, so the branding URL is looked up for the
                // default group.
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
                    // Replays the held response through onData as if it had just arrived.
                    onData(pendingData);  // Process the pending data
                }

                // isFlagSet reads the same map; the theme and interface are rebuilt only when its
                // flag matches.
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
                    // With these values tagIndex is -54 - 20 = -74.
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
            // The popup is dismissed before the new screen starts.
            currentPopup.dismiss();
            intent = new Intent(context, ForgotLoginId.class);
            step = 10;
        }
        if (step != 0) {
            wrapper = getStartActivityForResultWrapper();
        } else {
            intent = null;
        }
        // FINISH_FORGOT_PAGE sends the result to the forgot-page branch of
        // onReceiveActivityResult.
        wrapper.launch(intent,FINISH_FORGOT_PAGE, this);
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
        // Other keys return false so the popup's normal key handling still applies.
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
            // changeLanguage does nothing further when LanguageHelper reports no change, so this
            // check can run on every resume.
            changeLanguage(StringDecoder.split(languageSeed * 2 % languageSeed != 0 ? StringDecoder.split("", 71)
                    : "", 4));
        }
    }

    /**
     * Finishes the current activity and sends two broadcast actions.
     */
    private void finishWithBroadcast() {
        // finish only schedules the teardown, so the two broadcasts below are still sent.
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
            // With these values firstIndex becomes 5 + 37 = 42.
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
            // secondIndex becomes 14 + 15 = 29.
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

        // The decider answers through the callback, which moves on to proceedToNextPage; the
        // loading dialog shown above covers the wait.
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

        // The token is read and sent before the lines at the end clear it; with the order reversed
        // there would be nothing to send.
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
        // Both stored values are cleared whether or not a token was sent.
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
            // When there are several rows the last row's value is used.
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
            // The passcode page is offered only when no passcode exists, the feature is on and the
            // base class allows the page.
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
                // Returning here leaves the migration check to the passcode screen's result.
                return;
            }
        }

        // If the passcode is present, or the feature is not enabled, proceed with the login process
        checkUserMigrationAndProceed();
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
        // The single slot is set to 0 before getBitmapValue reads the array; its result is sent as
        // the one request value.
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

    /**
     * Starts biometric authentication when the feature flag is on and neither
     * biometricLoginEnabled nor biometricPromptShown is set, then clears both flags whether it
     * prompted or not. Here keySeed is 291 / 49 = 5 in integer division.
     */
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
        // Both paths end in checkPasscode: directly when a managed card exists, otherwise after
        // the provisioning status call answers.
        if (CardDataHelper.isManageCardPresent()) {
            checkPasscode();
        } else {
            // Both callbacks, the failure included, continue through resetLoginState, so the flow
            // goes on whatever the provisioning outcome.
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

    /**
     * Runs after any biometric result; setting biometricPromptShown makes the next
     * maybeShowBiometricPrompt skip its prompt, and that call then clears the flag.
     */
    private void setSkipFlags() {
        if (Integer.parseInt("0") == 0) {
            biometricAuthPending = false;
        }
        biometricLoginEnabled = false;
        biometricPromptShown = true;
    }

    /**
     * Returns true only when preferences exist, the stored dismissal flag is false and the
     * keyboard check finds a non-system keyboard; keySeed 77 selects the preference key.
     */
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
            // Each enabled keyboard's id is compared with the input method id stored in the secure
            // settings.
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
                    // settingSeed is 586 / 122 = 4 in integer division.
                    settingSeed = settingValue / 122;
                    settingCheck = StringDecryptor.equals();
                }
                // flag 1 marks a system application
                if (currentInputMethodId.equals(Settings.Secure.getString(contentResolver,
                        StringDecryptor.equals(settingSeed,
                        settingCheck * 3 % settingCheck == 0 ? ""
                        : StringDecoder.split("", 112))))
                        && (info.getServiceInfo().applicationInfo.flags & 1) == 0) {
                    // The first match that is not a system application returns true; no match
                    // leaves false.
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
                // tagSeed is 57 * 57 = 3249.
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
            // Errors are logged with the exception message appended and the method returns false,
            // so no warning is shown.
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
            // The visible frame is the part of the window not covered by system windows such as
            // the soft keyboard.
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
            // hiddenHeight is the root height minus (rect.bottom - rect.top); for a 2000 px root
            // and a frame from 80 to 1100 it is 2000 - 1020 = 980 px.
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
        // A hidden height above 200 dp, converted by dpToPx, counts as the keyboard being open;
        // the logo block and language spinner are then hidden to give the fields room.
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
            // The container is scrolled to the top in both cases.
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
        // A showing popup is closed and opened again through setAction, anchored at the
        // forgot-password link, so it follows the new layout.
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

    /**
     * sendResponse returns true when a request was sent; the dialog then stays up until the
     * response arrives.
     */
    private void hideLoadingIfNoResponse() {
        if (!sendResponse()) {
            dismissLoadingDialog();
        }
    }

    /**
     * Sends a request with no params and then enables the login button, which onData disabled 800
     * ms earlier; keySeed 111 picks the request name.
     */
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

    /**
     * Same check as hideLoadingIfNoResponse, used after the delayed step in onLoginAttempt.
     */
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
        // The preference key joins a fixed prefix with the subscriber credentials, so each
        // subscriber keeps a separate migration flag.
        boolean isMigrationSuccessful = sharedPreferences.getBoolean(builder.append(StringDecryptor.equals(5,
                keyCheck * 2 % keyCheck == 0 ? "" : StringDecoder.split("", 96)))
                .append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()).toString(), false);
        // When migration is enabled and not yet done for this subscriber its setup opens and the
        // login screen closes; otherwise the landing-page decision follows.
        if (isUserMigrationEnabled() && !isMigrationSuccessful) {
            startActivity(new Intent(this, UserMigrationSetup.class));
            finishWithBroadcast();
        } else {
            navigateToNextPage();
        }
    }
    TextView headerTextView;
    TextView messageTextView;
    /**
     * Set when a login answer arrives while otpRequired is pending; handleLoginFlow then fetches
     * click-to-call numbers instead of sending its plain request.
     */
    private boolean clickToCallRequested = false;
    /**
     * Set by sendStaticData when, during a biometric login, the typed name equals the stored one;
     * handleLoginFlow then takes the fingerprint branch. buildUserInterface and sendStaticData
     * clear it.
     */
    private boolean fingerprintAvailable = false;

    /**
     * Reached through refreshScreen. It records FINGERPRINT_LOGIN as result, requests the bitmap
     * value and saves remember-me data for non-biometric logins. It then picks one next step: the
     * fingerprint screen for a newly attempted subscriber when the feature and biometrics allow,
     * or one of several controller requests or the click-to-call fetch, chosen from
     * biometricEnabled, autoLoginEnabled, fingerprintAvailable and the fingerprint option.
     */
    private void handleLoginFlow() {
        setResult(FINGERPRINT_LOGIN);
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


        // With stub data enabled a cookie is stored from a fixed value.
        if(getResources()
                .getBoolean(R.bool.app_isStubData_enabled)) {
            OndotAuthObject.persistOndotCookie(StringDecoder.split("", 6), this);
        }

        String subscriberId = MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials();
        String fingerPrintAttemptedSubscriberId = MCSUserModel.getSharedInstance(this).getFingerPrintAttemptedSubscriberId();
        // Example: attempted id "A", current id "B", feature on and biometrics available: the
        // attempted id is cleared and the fingerprint screen starts with no delay.
        if(SystemConfig.getSharedInstance(this).isFeatureEnable(StringDecoder.split("", 152)) && fingerPrintAttemptedSubscriberId != null && !fingerPrintAttemptedSubscriberId.equals(subscriberId) && getCardAppBiometricManager().isBiometricAvailable()) {
                MCSUserModel.getSharedInstance(LoginActivity.this).setFingerPrintAttemptedSubscriberId(null);
                preferences.edit().putBoolean(StringDecoder.split("", 189),
                        rememberMeCheckBox.isChecked()).commit();
                postLoginDelayed(getUsername(), pendingText,null,0);

        } else {
            if(!biometricEnabled){
                // Without biometric login any stored fingerprint token is sent and cleared before
                // moving on.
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
                    // A fingerprint match in sendStaticData, or a fingerprint attempt by this same
                    // subscriber, leads to the fingerprint-option check.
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

    /**
     * Fetches click-to-call numbers when the manager asks for them, otherwise goes to the
     * provisioning check; API key details are requested in both cases, after that choice.
     */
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
            // The status bar colour is set before the interface is rebuilt; a NullPointerException
            // from either step is ignored.
            OnDotAppUtils.setStatusBarColor(getColor(R.color.color_app_theme), LoginActivity.this);
            buildUserInterface();
        }catch (NullPointerException exception){
        }
    }

    // Every receiver is guarded by an app-specific permission and registered as not exported.
    private void registerReceivers() {
        // The null checks keep repeated resumes from creating and registering a second object for
        // these two receivers.
        if (connectivityReceiver == null){
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // The received intent goes to loadBrandingLogo, which refreshes the logo
                        // or replays pendingData.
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
    private boolean loginInProgress;
    private String inputText = "";


    /**
     * Builds the terms line: one description "<label> <terms title> <and> <privacy title>" for the
     * whole layout, underlined titles, and "<title><link text>" descriptions for each title. Both
     * titles send their clicks to onClick, which opens the matching page.
     */
    private void setupTermsText() {
        String termsString = getString(R.string.policy_label);
        String tncTitle = getString(R.string.tnc_page_title);
        String privacyTitle = getString(R.string.privacy_page_title);
        String and = getString(R.string.app_global_placeholderAnd_text);

        StringBuilder contentDescriptionBuilder = new StringBuilder();
        contentDescriptionBuilder.append(termsString).append(" ").append(tncTitle).append(" ").append(and).append(" ").append(privacyTitle);
        tncAndPrivacyLayout.setContentDescription(contentDescriptionBuilder.toString());

        policyLabel.setText(termsString);
        OnDotAppUtils.setUnderLineForTextView(tncLabel, tncTitle);
        StringBuilder tncContentDescription = new StringBuilder();
        tncContentDescription.append(tncTitle).append(this.getString(R.string.link));
        tncLabel.setContentDescription(tncContentDescription.toString());

        OnDotAppUtils.setUnderLineForTextView(privacyLabel, privacyTitle);
        StringBuilder privacyContentDescription = new StringBuilder();
        privacyContentDescription.append(privacyTitle).append(this.getString(R.string.link));
        privacyLabel.setContentDescription(privacyContentDescription.toString());
        tncLabel.setOnClickListener(this);
        privacyLabel.setOnClickListener(this);
    }

    /**
     * Decrypts the stored login and shows it masked through maskLogInName with 2. Right after a
     * pause the field is left alone once and the flag cleared; either way a non-empty stored login
     * ticks remember-me.
     */
    private void restoreSavedUsername(){
        String usernamePrefKey = StringDecryptor.decrypt(861, "");
        String savedLogin = preferences.getString(usernamePrefKey, "");
        // Only a non-empty value is trimmed before decryption.
        String login = OnDotCryptoUtils.decryptData(null, !TextUtils.isEmpty(savedLogin) ? savedLogin.trim() : savedLogin, this);
        if (!TextUtils.isEmpty(login)) {
            if(!isPaused) {
                usernameField.setText(OnDotAppUtils.maskLogInName(login, 2));
            }else{
                isPaused = false;
            }
            rememberMeCheckBox.setChecked(true);
        }
    }

    /**
     * Shows the right title-bar icon as a focusable, accessible button that opens the learn-more
     * menu.
     */
    private void setupMenuIcon() {
        mIconRight.setVisibility(View.VISIBLE);
        mIconRight.setFocusable(true);
        mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mIconRight.setImageResource(R.drawable.sub_menu);
        mIconRight.setOnClickListener(view -> showLearnMoreMenu(view));
    }

    /**
     * Asks the user to enter user name and password; buildUserInterface shows it when an intent
     * extra requests it.
     */
    private void showEnterCredentialsDialog(){
        OnDotDialogUtils.showMessageDialog(this, "", getString(R.string.app_instant_view_enter_username_password_popup_text),
                StringDecoder.decode("", 3213));
    }


    /**
     * Needs both a stored fingerprint token and available biometrics; then the biometric button is
     * shown and biometricEnabled set. Unless the intent's boolean extra is true, authentication
     * starts at once and its result arrives in onBiometricSuccess or onBiometricError.
     */
    private void startBiometricAuth(){
        Intent intent = this.getIntent();
        String biometricsLaunch = StringDecryptor.decrypt(3, "");
        boolean launchBiometrics = intent.getBooleanExtra(biometricsLaunch, false);
        if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && getCardAppBiometricManager().isBiometricAvailable()) {
            biometricButton.setVisibility(View.VISIBLE);
            biometricEnabled = true;
            // Prompt right away unless the intent asked to skip it
            if(!launchBiometrics) {
                biometricCancelled = false;
                biometricLoginEnabled = true;
                biometricPromptShown = false;
                biometricAuthPending = true;
                getCardAppBiometricManager().authenticate(this);
            }
        }
    }

    /**
     * Opens the privacy page in WebViewActivity, joining getBaseURL with the path from the cached
     * assets of the default group; without that asset key a built default URL is used. The page
     * title goes along as an extra.
     */
    private void openPrivacyPolicy() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        String groupId = getApplicationContext().getString(R.string.app_default_group_id);
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        Map assets = assetsSingleton.getAssetsForCategoryWithGroupId(getApplicationContext(), StringDecryptor.decrypt(1363, ""), groupId);

        // Prefer the URL from the cached assets
        if (assets != null && assets.containsKey(StringDecryptor.decrypt(5, "").toLowerCase())) {
            String urlKey = StringDecryptor.decrypt(20, "");
            intent.putExtra(urlKey,
                    getBaseURL() + assets.get(StringDecryptor.decrypt(74, "").toLowerCase()).toString());
        } else {
            // Otherwise load the default page
            String urlKey = StringDecryptor.decrypt(1197, "");
            intent.putExtra(urlKey,
                    getBaseURLBuilt(StringDecryptor.decrypt(76, "")));
        }
        String titleKey = StringDecryptor.decrypt(297, "");
        intent.putExtra(titleKey, getString(R.string.privacy_page_title));
        startActivity(intent);
    }

    /**
     * Same shape as openPrivacyPolicy for the terms page, except that the asset key is used
     * without lowercasing.
     */
    private void openTermsAndConditions() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        String groupId = getApplicationContext().getString(R.string.app_default_group_id);
        AssetsSingleton assetsSingleton = AssetsSingleton.getSharedInstance();
        Map assets = assetsSingleton.getAssetsForCategoryWithGroupId(getApplicationContext(), StringDecryptor.decrypt(182, ""), groupId);

        // Prefer the URL from the cached assets
        if (assets != null && assets.containsKey(StringDecryptor.decrypt(85, ""))) {
            String urlKey = StringDecryptor.decrypt(163, "");
            intent.putExtra(urlKey,
                    getBaseURL() + assets.get(StringDecryptor.decrypt(4, "")).toString());
        } else {
            // Otherwise load the default page
            String urlKey = StringDecryptor.decrypt(-22, "");
            intent.putExtra(urlKey,
                    getBaseURLBuilt(StringDecryptor.decrypt(583, "")));
        }
        String titleKey = StringDecryptor.decrypt(1457, "");
        intent.putExtra(titleKey, getString(R.string.tnc_page_title));
        startActivity(intent);
    }

    /**
     * Lets callbacks resume the login chain at the passcode check.
     */
    public static void resetLoginState(LoginActivity loginActivity) {
        loginActivity.checkPasscode();
    }

    /**
     * Creates the controller if needed, starts its forgot-password flow and shows the loading
     * dialog.
     */
    private void onForgotPasswordClicked() {
        if (controller == null) {
            this.controller = new LoginViewController(this, this);
        }
        ((LoginViewController)controller).startForgotPassword();
        showLoadingDialog(this);
    }

    public static CheckBox getRememberUsernameCheckBox(LoginActivity loginActivity) {
        return loginActivity.rememberMeCheckBox;
    }

    public static boolean isLoginInProgress2(LoginActivity loginActivity) {
        return loginActivity.loginInProgress;
    }

    public static String getCurrentUsername(LoginActivity loginActivity) {
        return loginActivity.getUsername();
    }

    private boolean isFingerprintEnable=false;

    TextView tncLabel;

    private String loginInput = "";

    /**
     * Builds the whole login screen: inflates the layout, resets the biometric flags, wires the
     * inputs, keyboard warnings, accessibility text, language spinner, biometric and forgot links,
     * loads preferences, restores the remembered name, sets the logo and handles intent extras.
     * The body sits in one try block that ignores every exception, so a failure stops the setup at
     * that step without notice.
     */
    @Override
    public void buildUserInterface() {
        try {

            LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.equals(133, ""));
            // Inflate your custom layout
            pendingText = null; // no pending text by default

            View view = inflater.inflate(R.layout.layout_login, null);
            setMainContent(view);

            // Flags from an earlier login are reset for the new screen.
            fingerprintAvailable = false;
            biometricLoginEnabled = false;

            biometricPromptShown = false;

            containerView = findViewById(R.id.layout_login_root);

            TextView companyAppDescText = findViewById(R.id.companionapp_desc_text);
            companyAppDescText.setVisibility(View.GONE);
            // The listener runs on every layout pass, so the logo and spinner follow the keyboard
            // as it opens and closes.
            containerView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> adjustLayoutForKeyboard());

            // OK on the keyboard warning stores a boolean in preferences; it checks for null
            // because preferences is assigned further down this method.
            DialogClickListener dialogListener= new DialogClickListener() {
                @Override
                public void onButton1Click() {
                    if(preferences != null)
                    {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean(StringDecryptor.equals(495, ""), true).apply();
                    }
                }


            };
            loginButton = view.findViewById(R.id.button_login_next);
            loginButton.setOnClickListener(this);
            // The button starts disabled and not clickable; the password text watcher below is
            // given the button.
            loginButton.setEnabled(false);
            loginButton.setClickable(false); // Initially not clickable
            // Set up username and password fields

            usernameField = view.findViewById( R.id.text_login_username);
            usernameField.setFocusable(true);
            usernameField.setContentDescription(getString(R.string.username));
            usernameField.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(this, usernameField));
            // Suggestions are turned off; the visible-password variation keeps the characters
            // shown.
            usernameField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            usernameField.setOnFocusChangeListener((v, hasFocus) -> showCustomKeyboardAlert(dialogListener, v,hasFocus));

            passwordField = view.findViewById(R.id.text_login_password);
            passwordField.setFocusable(true);
            passwordField.setContentDescription(getString(R.string.password_description));
            passwordField.setOnFocusChangeListener((v, hasFocus) -> showCustomKeyboardAlertOnce(dialogListener, v, hasFocus));

            TextView showText=view.findViewById( R.id.show_text);
            showText.setOnClickListener( v -> togglePasswordVisibility(showText,v) );

            // The companion description is shown, with the parent app name formatted into it, only
            // in companion or direct-login setups.
            if (appIsCompanionAppEnabled || getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {

                companyAppDescText.setVisibility(View.VISIBLE);
                String rawText = companyAppDescText.getText().toString();
                String formattedText = String.format(rawText, getString(R.string.app_parentAppName_value));
                companyAppDescText.setText(formattedText);
            }

            usernameLayout=  view.findViewById(
                    R.id.text_input_username);
            // The delegates replace the spoken text of the input layouts with fixed descriptions;
            // errors while building the node are ignored.
            usernameLayout.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    try {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(getString(R.string.username_secure_edittext));
                    } catch (NullPointerException e) {


                    }
                }
            });
            passwordLayout = view.findViewById(
                    R.id.text_input_password);
            View.AccessibilityDelegate passwordDelegate = new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    try {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setText(getText(R.string.password_secure_edittext));
                    } catch (NullPointerException e) {

                    }
                }
            };
            LanguageHelper languageHelper=LanguageHelper.getLanguageHelper();
            // The spinner is filled only when the language feature is enabled, starting on the
            // current language index.
            boolean showLanguageSpinner=languageHelper.isEnabledInMconsole(this);
            if(showLanguageSpinner)
            {
                List<Map.Entry<String, Object>> languages=languageHelper.getLanguageArrayList(this);
                int index=languageHelper.getLanguageIndex(this);
                setupLanguageSpinner(languages,index);
            }

            passwordLayout.setAccessibilityDelegate(passwordDelegate);

            // The shared long-click listener from BaseActivity is used on the password field.
            passwordField.setOnLongClickListener(BaseActivity.passwordFieldLongClickListener);
            OnDotAppUtils.CustomTextWatcher passwordWatcher = new OnDotAppUtils.CustomTextWatcher(this, passwordField);
            passwordWatcher.setmLoginButton(loginButton);
            passwordField.addTextChangedListener(passwordWatcher);
            //Set remember me button
            rememberMeCheckBox = view.findViewById(R.id.remember_me);
              biometricButton =  findViewById(R.id.use_fingerprint);
              biometricButton.setText(String.format(getString(R.string.app_login_useFingerprint_text),biometricText));
              biometricButton.setContentDescription(String.format(getString(R.string.use_fingerprint_link), biometricText));

           biometricCheckBox = findViewById(R.id.is_fingerprint_enable);
            TextView dynamicTextView = biometricCheckBox;
            String fmt = getString(R.string.app_enable_fingerprint_text);
            String biometricName = biometricText;
            String label = String.format(fmt, biometricName);
            dynamicTextView.setText(label);
            // The fingerprint-enable checkbox starts hidden; its tag, when set, still names a
            // request field used by sendStaticData and onBiometricSuccess.
            biometricCheckBox.setVisibility(View.GONE); // Default gone

            // The two checks run in order: the button becomes visible for current servers with the
            // feature and biometric hardware, then a companion app without direct login makes it
            // invisible again.
            if (!appForLowerVersionServer && SystemConfig.getSharedInstance(getApplicationContext())
                .isFeatureEnable(StringDecryptor.equals(6, ""))
                && this.getCardAppBiometricManager().isDeviceBiometricCapable()) {
           biometricButton.setVisibility(View.VISIBLE);
            }

            if(getResources().getBoolean(R.bool.app_isCompanionApp_enabled) && !getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {
           biometricButton.setVisibility(View.INVISIBLE);
            }

            biometricButton.setOnClickListener( this );
            // Set up forgot password link
            TextView forgotPasswordText = view.findViewById( R.id.forgot_password );
            TextView forgotUsernameText = view.findViewById( R.id.forgot_username );

            SystemConfig config=SystemConfig.getSharedInstance(getApplicationContext());
            // The forgot-user-name link appears only with its feature flag.
            if(config.isFeatureEnable(StringDecryptor.equals(75, "")))
            {
                forgotUsernameText.setVisibility(View.VISIBLE);
                forgotUsernameText.setOnClickListener(this);
                forgotUsernameText.setContentDescription(getString(R.string.forgot_username_link));

            }
            else
            {
                forgotUsernameText.setVisibility(View.GONE);
            }

            forgotPasswordText.setOnClickListener(this);
            SpannableString content = null;
            // The link reads "need help" when forgot-user-name is enabled, and onClick answers it
            // with the selector popup; otherwise it reads forgot password.
            if(getResources().getBoolean(R.bool.app_login_showForgotUserName_enabled))
            {
                content = new SpannableString(getString(R.string.app_login_needHelp_text));
            }
            else
                {
                    content = new SpannableString(getString(R.string.app_login_forgotPassword_text));
            }

            // The hyperlink colour spans the whole text, from 0 to its length.
            content.setSpan(new ForegroundColorSpan(this.loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            forgotPasswordText.setText(content);
            forgotPasswordText.setContentDescription(getString(R.string.forgot_password_link));

            // Hidden when disabled or in either companion mode.
            if((!getResources().getBoolean(R.bool.app_login_showForgotPassword_enabled)) || (getResources().getBoolean(R.bool.app_isCompanionApp_enabled))
                    || getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {
                forgotPasswordText.setVisibility(View.GONE);
            }


            // From here on preferences can be read; earlier lines and listeners in this method
            // must not assume it exists.
            preferences = getSharedPreferences(StringDecryptor.equals(35, ""), Context.MODE_PRIVATE);

            tncAndPrivacyLayout = view.findViewById(R.id.layoutTncAndPrivacy);
            tncAndPrivacyLayout.setVisibility(View.VISIBLE);
            policyLabel = findViewById(R.id.policy_label_view);
            tncLabel = findViewById(R.id.policy_label_view_tnc);
            privacyLabel = findViewById(R.id.policy_label_view_pp);
            setupTermsText();
            // When the stored flag is true the saved name is restored; otherwise an enabled
            // fingerprint option ticks remember-me.
            boolean isFristRun =  preferences.getBoolean(StringDecryptor.equals(2835, ""), false);
            if (isFristRun) {
                restoreSavedUsername();
            } else if(MCSUserModel.getSharedInstance(this).isFingerprintOptionEnabled())
            {
                rememberMeCheckBox.setChecked(true);
            }

            // The touch listener marks user interaction before the change listener decides whether
            // to warn.
            rememberMeCheckBox.setOnTouchListener((v, event) -> onFieldTouch(v,event));

            rememberMeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> showFingerprintWarning(buttonView,isChecked));

            setTitleBar(true, false, true, getResources().getString(R.string.app_global_login_text));

            SystemConfig systemConfig=SystemConfig.getSharedInstance(getApplicationContext());

            boolean isLanguageSpinnerEnable=systemConfig.isFeatureEnable(StringDecryptor.equals(35, ""));

            if(isLanguageSpinnerEnable)
                setupMenuIcon();

            String defaultGroupId = getApplicationContext().getString(R.string.app_default_group_id);

            String bankLogo =  AssetsSingleton.getSharedInstance().getBrandingUrl(LoginActivity.this,getString(R.string.app_login_bankLogoImage_value), defaultGroupId);
            // A non-empty branding URL is looked up again for the bitmap; an empty one keeps the
            // logo from the layout.
            if(!bankLogo.equalsIgnoreCase(""))
            {
                Bitmap bitmap = getBrandingImages(AssetsSingleton.getSharedInstance().getBrandingUrl(LoginActivity.this,getString(R.string.app_login_bankLogoImage_value), defaultGroupId));
                if(bitmap != null)
                {
                    ImageView imageView = findViewById(R.id.logo);
                    imageView.setImageBitmap(bitmap);
                }
            }

            isRegistrationProcessCompleted=false;

            if( getIntent() != null  && getIntent().getExtras() != null )
            {

                // A registration result in the extras clears the fingerprint token, marks
                // registration complete, reads its message and removes an extra from the intent.
                if ( getIntent().getExtras().containsKey( StringDecryptor.equals( 58, "" ))) {
                    clearFingerprintToken();
                    isRegistrationProcessCompleted=true;
                    final Bundle bundle = getIntent().getExtras();
                    String key =StringDecryptor.equals( 5, "" );
                    String message = bundle.getString(key);
                    getIntent().removeExtra(StringDecryptor.equals( 529, "" ));

                    if (message != null && message.length() > 0) {
                        // With the feature on, the dialog offers a learn-more button that opens
                        // the user guide video; otherwise a plain OK message is shown.
                        if (SystemConfig.getSharedInstance(getApplicationContext()).isFeatureEnable(StringDecryptor.equals(-24, ""))) {
                            DialogClickListener loginClickListener = new DialogClickListener() {

                                @Override
                                public void onButton2Click() {
                                    try {
                                        Intent intent=new Intent(getApplicationContext(), UserGuideVideoPlay.class);
                                        startActivity(intent);
                                    } catch (NullPointerException ignored) {

                                    }
                                }
                            };

                            showBlockingMessage(loginClickListener, getResources().getString(R.string.app_appName_value), message, getString(R.string.app_global_continue_text),
                                 getString(R.string.app_loging_learnMore_text), null);

                        } else {

                            showBlockingMessage(null, getResources().getString(R.string.app_appName_value), message, getString(R.string.app_global_ok_text),
                                null, null);
                        }
                    }
                }

            }

            if(getIntent() != null)
            {
                // Two boolean extras: one shows the enter-credentials dialog, the other ticks
                // remember-me.
                if(getIntent().getBooleanExtra(StringDecryptor.equals(169, ""), false)){
                    showEnterCredentialsDialog();
                }

                if(getIntent().getBooleanExtra(StringDecryptor.equals(1375, ""), false)){
                    rememberMeCheckBox.setChecked(true);
                    isFingerprintEnable=true;
                }
            }
            // Focus starts on the title, and accessibility services read the menu icon after it.
            mTitlebarText.requestFocus();
            mIconRight.setAccessibilityTraversalAfter(R.id.titlebar_text);
       } catch (Exception ignored) {

        }
    }


    /**
     * Enables or disables the controls under the root container; exceptions are ignored.
     */
    public  void disableEnableControls(boolean enable) {
        try { OnDotAppUtils.disableEnableControls(enable, (ViewGroup) containerView); } catch (LoginActivityNullPointerException ignored) { }
    }

    /**
     * Looks up display fields for the key in the default group.
     */
    public Object getDisplayFields(String key) {
        try {
			return getDisplayFields(key, getApplicationContext().getString(R.string.app_default_group_id));
        } catch (LoginActivityNullPointerException ignored) {
			return null;
		}
    }

    /**
     * String concatenation turns a missing key into the text "null": a HashMap without the key
     * gives "null", anything else gives "". Callers can call equalsIgnoreCase on the result
     * without a null check.
     */
    public String getValueFromObject(Object displayFieldsValue, String key) {
        String value = "";

        if (displayFieldsValue instanceof HashMap<?, ?>) {
            value += ((HashMap<?, ?>) displayFieldsValue).get(key);
        }

        return value;
    }

    /**
     * Sends the click-to-call request with empty params; onData handles the answer.
     */
    @Override
    public void getClickToCallNumbers(){
        HashMap<String, Object> params = new HashMap<>();
        controller.requestData(StringDecoder.decode("", 45), params);
    }

    /**
     * FINISH_LOGIN tells the caller the screen was left with back.
     */
    @Override public void onBackPressed() {
        try { setResult(FINISH_LOGIN); finish(); super.onBackPressed(); } catch (LoginActivityNullPointerException ignored) { }
    }

    /**
     * Dispatches on the biometric error type: 106 keeps authentication pending so regaining focus
     * retries it, 108 starts it again at once, and any other type skips the prompt and shows an
     * error dialog, with 105 also marking the attempt as cancelled so onWindowFocusChanged leaves
     * it.
     */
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

    /**
     * After a successful biometric check, the screen locks its controls, enters auto-login mode
     * and sends a login request built from requestParams. Fields of one display type receive the
     * stored fingerprint token, the user name may be replaced by the stored decrypted one, and the
     * remember-me state goes along.
     */
    @Override public void onBiometricSuccess() {
        setSkipFlags();
        showLoadingDialog(this);
        fingerPrintScannerAuth = true;

        disableEnableControls(false);
        autoLoginEnabled = true;

        HashMap<String, Object> params = new HashMap<>();
        // Both names refer to the same map.
        HashMap<String, Object> requestData = params;

        // Fields of the matching display type receive the stored fingerprint token.
        for (String param : requestParams.keySet()) {
            Object displayFields = this.getDisplayFields(param);
            if (getValueFromObject(displayFields, StringDecoder.decode("", 6)).equalsIgnoreCase(StringDecoder.decode("", -71))) {
                requestParams.put(param, MCSUserModel.getSharedInstance(this).getFingerprintAuthToken());
            }
        }

        requestData.put(StringDecoder.decode("", 6), pendingText);

        // When both keys are present the stored, decrypted user name replaces that parameter and
        // another parameter is set to an empty string.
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
        // requestParams is nested as one value, not merged into the outer map.
        requestData.put(StringDecoder.decode("", -89), requestParams);
        controller.requestData(StringDecoder.decode("", 6), requestData);
    }

    /**
     * Routes clicks by view. The login button shows loading and after 50 ms runs
     * hideLoadingIfNoResponse, which validates and sends through sendResponse. The biometric
     * button explains enrolment, authenticates with the stored token or reports that biometrics
     * are unavailable; the other links open their pages.
     */
    @Override
    public void onClick(View displayView) {
        if (displayView.getId() == R.id.forgot_password) {
            if (getResources().getBoolean(R.bool.app_login_showForgotUserName_enabled)) {
                // With forgot-user-name enabled, the link opens the selector popup instead of
                // starting password recovery.
                setAction(getApplicationContext(), displayView);
            } else {
                onForgotPasswordClicked();
            }
        } else {

            if (displayView.getId() == R.id.button_login_next) {
                showLoadingDialog(this);
                Handler handler = new Handler(Looper.getMainLooper());
                // Validation and sending run 50 ms later on the main looper, after the dialog has
                // been shown.
                handler.postDelayed(() -> hideLoadingIfNoResponse(), 50L);

            } else if (displayView == biometricButton) {
                if (getCardAppBiometricManager().isBiometricAvailable()) {
                    // Without a stored token the dialog's OK ticks remember-me and sets
                    // biometricEnabled, so the next password submit takes the biometric branch of
                    // sendStaticData.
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

	private boolean fingerprintLoginEnabled=false;

	/**
	 * Handles every controller response. A response holding one particular key is held back as
	 * pendingData while a preliminary request runs. Otherwise the status map's success value
	 * decides: errors clear the password, may drop or resend the fingerprint token and show a
	 * message, while success 0 or 4 dispatches on the operation id to the matching next step.
	 */
	@Override
	public void onData(Map<String, Object> data) {
		int key1 = StringDecryptor.getKey();
		if (data.containsKey(StringDecryptor.decrypt(4, key1*5%key1==0?"":StringDecoder.decode("", 124)))) {
			int key2 = StringDecryptor.getKey();
			data.remove(StringDecryptor.decrypt(5, key2*5%key2==0?"":StringDecryptor.decrypt(40, "")));
			if (controller == null) {
				controller = new LoginViewController(LoginActivity.this, this);
			}
			// Kept for loadBrandingLogo, which replays it through onData after the preliminary
			// answer.
			pendingData = data;
			// requestIndex is 1570 / 227 = 6 in integer division.
			int requestIndex = Integer.parseInt("0")!=0?256/227:1570/227;
			int key3 = StringDecryptor.getKey();
			controller.requestData(StringDecryptor.decrypt(requestIndex, key3*4%key3==0?"":StringDecoder.decode("", 90)), null);
			// Makes the next successful answer that passes the cookie check defer the
			// click-to-call fetch.
			otpRequired = true;
			return;
		}
		String opId;
		if(Integer.parseInt("0")!=0)
			opId=null;
		else
			opId = getOpId(data);
		fingerprintTokenParamKey = null;
		int key4 = StringDecryptor.getKey();
		if (data.containsKey(StringDecryptor.decrypt(87, key4*3%key4==0?"":StringDecoder.decode("", 17)))) {
			int key5 = StringDecryptor.getKey();
			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>) (data.get(StringDecryptor.decrypt(119, key5*3%key5==0?"":StringDecoder.decode("", 39))));
			int key6 = StringDecryptor.getKey();
			int success=Integer.parseInt(map.get(StringDecryptor.decrypt(99, key6*5%key6==0?"":StringDecoder.decode("", 6))).toString());
			// Example: success 1 on any other operation takes this error path and returns inside
			// it; success 4 on the excluded operation skips it and reaches the success check
			// below, and success 1 on that operation matches neither.
			if (success != 0) {
				int key7 = StringDecryptor.getKey();
				if (!opId.equalsIgnoreCase(StringDecryptor.decrypt(91, key7*5%key7==0?"":StringDecryptor.decrypt(123, "")))) {
					if (Integer.parseInt("0") == 0) {
						passwordField.setText("");
					}
					disableEnableControls(true);
					int key8 = StringDecryptor.getKey();
					if (map.containsKey(StringDecryptor.decrypt(52, key8*4%key8==0?"":StringDecryptor.decrypt(91, "")))) {
						int key9 = StringDecryptor.getKey();
						if (map.get(StringDecryptor.decrypt(70, key9*2%key9==0?"":StringDecryptor.decrypt(50, ""))) != null) {
							int key10 = StringDecryptor.getKey();
							Object developmentCodeValue = map.get(StringDecryptor.decrypt(35, key10*4%key10==0?"":StringDecoder.decode("", 82)));
							String development_code = Integer.parseInt("0")!=0?null:developmentCodeValue.toString();
							int key11 = StringDecryptor.getKey();
							// the codes are checked in turn; the first match leads to the fingerprint token handling
							boolean codeMatched = development_code.equalsIgnoreCase(StringDecryptor.decrypt(390/73, key11*5%key11==0?"":StringDecoder.decode("", 12)));
							if (!codeMatched) {
								int key12 = StringDecryptor.getKey();
								Object statusCodeValue = map.get(StringDecryptor.decrypt(5, key12*4%key12==0?"":StringDecoder.decode("", 79)));
								String status_code = Integer.parseInt("0")!=0?null:statusCodeValue.toString();
								int key13 = StringDecryptor.getKey();
								codeMatched = status_code.equalsIgnoreCase(StringDecryptor.decrypt(11+46, key13*5%key13==0?"":StringDecryptor.decrypt(125, "")));
								if (!codeMatched) {
									int key14 = StringDecryptor.getKey();
									Object messageValue = map.get(StringDecryptor.decrypt(80, key14*4%key14==0?"":StringDecoder.decode("", 13)));
									String message = Integer.parseInt("0")!=0?null:messageValue.toString();
									int key15 = StringDecryptor.getKey();
									codeMatched = message.equalsIgnoreCase(StringDecryptor.decrypt(256/76, key15*3%key15==0?"":StringDecryptor.decrypt(11, "")));
									if (!codeMatched) {
										int key16 = StringDecryptor.getKey();
										Object alertMessageValue = map.get(StringDecryptor.decrypt(45, key16*2%key16==0?"":StringDecoder.decode("", 44)));
										String aleart_message = Integer.parseInt("0")!=0?null:alertMessageValue.toString();
										int key17 = StringDecryptor.getKey();
										codeMatched = aleart_message.equalsIgnoreCase(StringDecryptor.decrypt(49+47, key17*2%key17==0?"":StringDecryptor.decrypt(35, "")));
									}
								}
							}
							// Only an automatic biometric login reacts: one code drops the stored
							// token, any other resends it to the server.
							if (codeMatched && autoLoginEnabled) {
								if (controller == null) {
									controller = new LoginViewController(LoginActivity.this, this);
								}
								int key18 = Integer.parseInt("0")!=0?1:StringDecryptor.getKey();
								String resetCode = StringDecryptor.decrypt(12, key18*4%key18==0?"":StringDecryptor.decrypt(81, ""));
								int key19 = StringDecryptor.getKey();
								if (resetCode.equalsIgnoreCase(map.get(StringDecryptor.decrypt(129, key19*4%key19==0?"":StringDecoder.decode("", 87))).toString())) {
									MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
								} else {
									HashMap<String, Object> params = new HashMap<>();
									int key20 = StringDecryptor.getKey();
									params.put(StringDecryptor.decrypt(70, key20*2%key20==0?"":StringDecoder.decode("", 83)), MCSUserModel.getSharedInstance(getApplicationContext()).getFingerprintAuthToken());
									int key21 = Integer.parseInt("0")!=0?1:StringDecryptor.getKey();
									controller.requestData(StringDecryptor.decrypt(18, key21*5%key21==0?"":StringDecryptor.decrypt(105, "xxxxxxx")), params);
								}
							}
							int key22 = StringDecryptor.getKey();
							// For one operation an error still continues to the provisioning
							// check.
							if (opId.equalsIgnoreCase(StringDecryptor.decrypt(20, key22*3%key22==0?"":StringDecoder.decode("", 59)))) {
								checkProvisioningAndProceed();
								return;
							}
							int key23 = StringDecryptor.getKey();
							Object errorCode = map.get(StringDecryptor.decrypt(-17, key23*2%key23==0?"":StringDecoder.decode("", 1)));
							if (errorCode != null) {
								int key24 = Integer.parseInt("0")!=0?1:StringDecryptor.getKey();
								// Two error codes end handling without a message; others become a
								// displayable text, with dynamic parts filled in when the map
								// carries them.
								if (!StringDecryptor.decrypt(825, key24*5%key24==0?"":StringDecoder.decode("", 63)).equalsIgnoreCase(errorCode.toString())) {
									int key25 = Integer.parseInt("0")!=0?1:StringDecryptor.getKey();
									if (!StringDecryptor.decrypt(51, key25*2%key25==0?"":StringDecryptor.decrypt(90, "")).equalsIgnoreCase(errorCode.toString())) {
										AssetsSingleton sharedInstance = AssetsSingleton.getSharedInstance();
										Context context = Integer.parseInt("0")!=0?null:getApplicationContext();
										String message = sharedInstance.getDisaplaybleMessage(context, errorCode.toString(), null);
										int key26 = StringDecryptor.getKey();
										if (map.containsKey(StringDecryptor.decrypt(1677, key26*3%key26==0?"":StringDecryptor.decrypt(63, "")))) {
											int key27 = StringDecryptor.getKey();
											if (message.contains(StringDecryptor.decrypt(233, key27*3%key27==0?"":StringDecoder.decode("", 63)))) {
												int key28 = StringDecryptor.getKey();
												message = AssetsSingleton.getDynamicMessageText(message, map.get(StringDecryptor.decrypt(117, key28*3%key28==0?"":StringDecoder.decode("", 24))));
											}
										}
										int key29 = StringDecryptor.getKey();
										// A value in the map decides between a blocking dialog and
										// a toast.
										if (OnDotAppUtils.isAlertShow(map.get(StringDecryptor.decrypt(2709, key29*3%key29==0?"":StringDecoder.decode("", 3))).toString())) {
											showBlockingMessage(null, Integer.parseInt("0")!=0?null:getString(com.beltera.mcs.R.string.app_appName_value), message, getString(com.beltera.mcs.R.string.app_global_ok_text), null, null);
											return;
										}
										showToast(message, false);
									}
									return;
								}
							}
							return;
						}
					}
					int key30 = StringDecryptor.getKey();
					// Without a code entry, a plain error message is toasted when present.
					if (isKeyValueExist(map, StringDecryptor.decrypt(-109, key30*2%key30!=0?StringDecryptor.decrypt(14, ""):""))) {
						int key31 = StringDecryptor.getKey();
						Object errorMessage = map.get(StringDecryptor.decrypt(209, key31*5%key31!=0?StringDecryptor.decrypt(26, ""):""));
						showToast(Integer.parseInt("0")!=0?null:errorMessage.toString(), false);
					}
					return;
				}
			}

			// Success values 0 and 4 lead here; the operation id picks the step.
			if(success==0 || success==4) {
				disableEnableControls(true);
				int key32 = StringDecryptor.getKey();
				// Needs a non-empty stored cookie; a pending OTP answer sets clickToCallRequested
				// and waits instead of fetching now.
				if (opId.equalsIgnoreCase(StringDecryptor.decrypt(78, key32*5%key32==0?"":StringDecryptor.decrypt(25, "")))
						&& !OndotAuthObject.getOndotCookie(LoginActivity.this).equalsIgnoreCase("")) {
					if (otpRequired) {
						otpRequired = false;
						clickToCallRequested = true;
						return;
					}
					fetchClickToCallAndApiKey();
				} else {
					int key33 = StringDecryptor.getKey();
					// This operation clears the stored fingerprint values, and only on success 0.
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(122, key33*4%key33==0?"":StringDecoder.decode("", 94))) && success == 0) {
						MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(LoginActivity.this);
						if (Integer.parseInt("0") == 0) {
							sharedInstance.setFingerPrintAuthToken(null);
						}
						MCSUserModel.getSharedInstance(LoginActivity.this).setFingerPrintForSub(null);
						return;
					}
					int key34 = StringDecryptor.getKey();
					// The login answer: prompts for biometrics when not yet active, clears the
					// request values and hands the response to LoginMultiStepHelper with a handler
					// for the following steps.
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(3, key34*3%key34==0?"":StringDecoder.decode("", 117))) && success == 0) {
						if (!biometricEnabled) {
							maybeShowBiometricPrompt();
						}
						requestParams.clear();
						LoginMultiStepHelper.onLoginAPIResponse(LoginActivity.this, data, new LoginMultiStepHandler(LoginActivity.this, data));
						return;
					}
					int key35 = StringDecryptor.getKey();
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(4, key35*3%key35==0?"":StringDecryptor.decrypt(97, "")))) {
						SharedPreferences.Editor editor = Integer.parseInt("0")!=0?null:preferences.edit();
						int key36 = StringDecryptor.getKey();
						// Index 40 + 73 = 113; the remember-me state and the encrypted name are
						// committed before any message is shown.
						String rememberMeKey = StringDecryptor.decrypt(40+73, key36*2%key36==0?"":StringDecoder.decode("", 8));
						editor.putBoolean(rememberMeKey, Integer.parseInt("0")!=0?false:rememberMeCheckBox.isChecked()).commit();
	                    String usernameToRemember = savedUsername;
	                    if (savedUsername == null) {
	                        usernameToRemember = encryptInput(getUsername());
	                    }
						SharedPreferences.Editor usernameEditor = Integer.parseInt("0")!=0?null:preferences.edit();
						int key37 = StringDecryptor.getKey();
						usernameEditor.putString(StringDecryptor.decrypt(70+105, key37*2%key37==0?"":StringDecoder.decode("", 33)), usernameToRemember).commit();
						int key38 = StringDecryptor.getKey();
	                    if (isKeyValueExist(map, StringDecryptor.decrypt(-77, key38*5%key38==0?"":StringDecoder.decode("", 75)))) {
							int key39 = StringDecryptor.getKey();
							String message = AssetsSingleton.getSharedInstance().getDisaplaybleMessage(getApplicationContext(), map.get(StringDecryptor.decrypt(3, key39*3%key39==0?"":StringDecoder.decode("", 46))).toString(), null);
							int key40 = StringDecryptor.getKey();
	                        if(map.containsKey(StringDecryptor.decrypt(6, key40*2%key40==0?"":StringDecryptor.decrypt(82, "")))) {
								int key41 = StringDecryptor.getKey();
	                            if(message.contains(StringDecryptor.decrypt(5, key41*3%key41==0?"":StringDecoder.decode("", 23)))) {
									int key42 = StringDecryptor.getKey();
	                                message = AssetsSingleton.getDynamicMessageText(message, map.get(StringDecryptor.decrypt(3, key42*5%key42==0?"":StringDecoder.decode("", 119))));
	                            }
	                        }
							int key43 = StringDecryptor.getKey();
							Object statusValue = map.get(StringDecryptor.decrypt(23, key43*4%key43==0?"":StringDecoder.decode("", 82)));
							String status = Integer.parseInt("0")!=0?null:statusValue.toString();
							int key44 = StringDecryptor.getKey();
	                        // Index 34 - (-64) = 98. On that status a toast shows, the login
	                        // button is disabled and 800 ms later requestDataAndEnableButton sends
	                        // the next request and enables it again.
	                        if (status.equalsIgnoreCase(StringDecryptor.decrypt(34-(-64), key44*5%key44==0?"":StringDecryptor.decrypt(18, "")))) {
								showToast(message, true, true);
	                            loginButton.setEnabled(false);
	                            new Handler(Looper.getMainLooper()).postDelayed(() -> requestDataAndEnableButton()
	                            , 800L);
	                        }
	                        else {
								int requestIndex = Integer.parseInt("0")!=0?1:90;
								int key45 = StringDecryptor.getKey();
								this.controller.requestData(StringDecryptor.decrypt(requestIndex, key45*5%key45==0?"":StringDecoder.decode("", 81)), null);
	                        }
	                    }
	                    else {
							int requestIndex = Integer.parseInt("0")!=0?1:2891;
							int key46 = StringDecryptor.getKey();
							this.controller.requestData(StringDecryptor.decrypt(requestIndex, key46*4%key46==0?"":StringDecoder.decode("", 95)), null);
	                    }
						return;
					}
					int key47 = StringDecryptor.getKey();
					// Only the last element of the security list is kept, since the loop
					// overwrites questionAnswer on each pass; with three entries the third
					// supplies the token and subscriber values. The fingerprint option is switched
					// on before they are read.
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(44, key47*2%key47==0?"":StringDecoder.decode("", 30)))) {
						int key48 = StringDecryptor.getKey();
						Object objectSecurity = data.get(StringDecryptor.decrypt(6, key48*5%key48==0?"":StringDecryptor.decrypt(13, "")));
						List<?> listSecurity = null;

						if (objectSecurity instanceof Collection<?>) {
							listSecurity = new ArrayList
									<>((Collection<?>) objectSecurity);
						}
						HashMap<String, Object> questionAnswer=null;
						if(listSecurity!=null) {
							for (Iterator<?> iterator = listSecurity.iterator(); iterator.hasNext();) {
								questionAnswer = (HashMap<String, Object>) iterator.next();
							}
						}
						MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(true);
						if (questionAnswer != null) {
							int key49 = StringDecryptor.getKey();
							if (questionAnswer.get(StringDecryptor.decrypt(46, key49*4%key49==0?"":StringDecoder.decode("", 6))) != null) {
								MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(getApplicationContext());
								int key50 = StringDecryptor.getKey();
								sharedInstance.setFingerPrintAuthToken(questionAnswer.get(StringDecryptor.decrypt(47, key50*5%key50==0?"":StringDecryptor.decrypt(102, ""))).toString());
							}
							int key51 = StringDecryptor.getKey();
							if (questionAnswer.get(StringDecryptor.decrypt(-30, key51*2%key51==0?"":StringDecryptor.decrypt(68, ""))) != null) {
								MCSUserModel sharedInstance = MCSUserModel.getSharedInstance(getApplicationContext());
								int key52 = StringDecryptor.getKey();
								sharedInstance.setFingerPrintForSub(questionAnswer.get(StringDecryptor.decrypt(50, key52*4%key52==0?"":StringDecryptor.decrypt(5, ""))).toString());
							}
						}
						int requestIndex = Integer.parseInt("0")!=0?1:4;
						int key53 = StringDecryptor.getKey();
						controller.requestData(StringDecryptor.decrypt(requestIndex, key53*3%key53==0?"":StringDecoder.decode("", 90)), null);
						return;
					}
					int key54 = StringDecryptor.getKey();
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(-59, key54*4%key54==0?"":StringDecryptor.decrypt(10, "")))) {
	                    checkProvisioningAndProceed();
						return;
					}
					int key55 = StringDecryptor.getKey();
					// Language answer: for each entry the language code is stored under index 548
					// / 98 = 5; then either a language changed on the login screen is pushed to
					// the server, or the app switches to the server's language, shows the
					// changed-language dialog and reloads assets.
					if (opId.equalsIgnoreCase(StringDecryptor.decrypt(3, key55*3%key55==0?"":StringDecryptor.decrypt(34, "")))) {
						int key56 = StringDecryptor.getKey();
						@SuppressWarnings("unchecked")
						List<Map<String, Object>> languageArray = (List<Map<String, Object>>) data.get(StringDecryptor.decrypt(72, key56*5%key56==0?"":StringDecoder.decode("", 34)));
						if (languageArray != null && !languageArray.isEmpty()) {
							for (Map<String, Object> langugeMap : languageArray) {
								int key57 = StringDecryptor.getKey();
								if (isKeyValueExist(langugeMap, StringDecryptor.decrypt(99, key57*4%key57==0?"":StringDecryptor.decrypt(98, "")))) {
									int key58 = StringDecryptor.getKey();
									Map<String, Object> langDetails = (Map<String, Object>) langugeMap.get(StringDecryptor.decrypt(-48, key58*5%key58==0?"":StringDecoder.decode("", 23)));
									int key59 = StringDecryptor.getKey();
									if (isKeyValueExist(langDetails, StringDecryptor.decrypt(6, key59*4%key59==0?"":StringDecryptor.decrypt(98, "")))) {
										int key60 = StringDecryptor.getKey();
										if (!TextUtils.isEmpty(langDetails.get(StringDecryptor.decrypt(23, key60*3%key60==0?"":StringDecoder.decode("", 29))).toString())) {
											int key61 = StringDecryptor.getKey();
											Object languageValue = langDetails.get(StringDecryptor.decrypt(15, key61*5%key61==0?"":StringDecryptor.decrypt(56, "")));
											String language = Integer.parseInt("0")!=0?null:languageValue.toString();
											SharedPreferences.Editor editor = preferences.edit();
											int key62 = Integer.parseInt("0")!=0?1:StringDecryptor.getKey();
											editor.putString(StringDecryptor.decrypt(548/98, key62*3%key62==0?"":StringDecryptor.decrypt(79, "")), language).commit();
										}
									}
									int key63 = StringDecryptor.getKey();
									if (!TextUtils.isEmpty(langDetails.get(StringDecryptor.decrypt(1083, key63*3%key63==0?"":StringDecryptor.decrypt(98, ""))).toString())) {
										LanguageHelper languageHelper = LanguageHelper.getLanguageHelper();
										if (languageHelper.isLanguageChanged()) {
											languageHelper.setLanguageToAPI(LoginActivity.this, true);
											languageHelper.setLanguageChanged(false);
											// continue skips the switch for this entry, so the
											// choice made on the login screen stays in effect.
											continue;
										}
										int key64 = StringDecryptor.getKey();
										if (languageHelper.changeAppLanguage(LoginActivity.this, langDetails.get(StringDecryptor.decrypt(4, key64*5%key64==0?"":StringDecryptor.decrypt(28, ""))).toString())) {
											languageHelper.setShowLangaugeChangedDialog(true);
											languageHelper.callGetAssets(LoginActivity.this, null);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Undoes registerReceivers and releases the controller. The first two receivers are
	 * unregistered when they exist; the other two calls are wrapped because unregisterReceiver
	 * throws IllegalArgumentException for a receiver that is not registered.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (connectivityReceiver != null) {
			this.unregisterReceiver(connectivityReceiver);
		}

		if (cardReceiver != null) {
			this.unregisterReceiver(cardReceiver);
		}

		try {
			if (extraReceiver != null) {
				this.unregisterReceiver(extraReceiver);
			}
		} catch (IllegalArgumentException e) {
		}

		try {
			this.unregisterReceiver(finishReceiver);
		} catch (IllegalArgumentException e) {
		}

		if (controller != null) {
			controller.destroy();
		}
	}

	/**
	 * After a failed request the password is cleared, the controls are enabled again and the
	 * loading dialog is closed.
	 */
	@Override
	public void onError() {
		super.onError();

		int parsed = Integer.parseInt("0");
		LoginActivity activity = null;
		int step;
		TextView field;
		String password_string;
		if (parsed != 0) {
			step = 12;
			field = null;
			password_string = null;
		} else {
			field = passwordField;
			step = 5;
			password_string = "";
		}
		if (step != 0) {
			field.setText(password_string);
			activity = this;
		}
		activity.disableEnableControls(true);

		this.dismissLoadingDialog();
	}

	/**
	 * isPaused makes the next restoreSavedUsername leave the name field as it is.
	 */
	@Override
	public void onPause() {
		try {
			super.onPause();

			isPaused = true;
		} catch (NullPointerException ignored) {
		}
	}

	/**
	 * The password is cleared for every result. A forgot-page result of FINISH_LOGIN toasts its
	 * message, a passcode result (1007) continues to the migration check, a fingerprint result of
	 * FINISH_FORGOT_PAGE shows its message in a dialog, and a fingerprint result of 202 clears
	 * pendingText and requests data again.
	 */
	@Override
	public void onReceiveActivityResult(int requestCode, int resultCode, Intent data) {
		super.onReceiveActivityResult(requestCode, resultCode, data);

		TextView field = passwordField;
		if( field != null )
		{
			field.setText("");
		}

		String key = "";
		int okTextId = 1;
		if( requestCode == FINISH_FORGOT_PAGE && resultCode == FINISH_LOGIN ) {
			if( data != null && data.getExtras() != null ) {
				BaseBundle extras = data.getExtras();
				int seed;
				int divisor;
				int factor;
				if( Integer.parseInt("0") != 0 ) {
					seed = 1;
					divisor = 1;
					factor = 1;
				} else {
					seed = StringDecoder.split();
					divisor = seed;
					factor = 5;
				}
				if( extras.containsKey( StringDecoder.split( seed * factor % divisor != 0
						? StringDecryptor.equals(114, "") : "", -67 ) ) ) {
					BaseBundle messageExtras = data.getExtras();
					int messageSeed;
					int messageDivisor;
					int messageFactor;
					if( Integer.parseInt("0") != 0 ) {
						messageSeed = 1;
						messageDivisor = 1;
						messageFactor = 1;
					} else {
						messageSeed = StringDecoder.split();
						messageFactor = 3;
						messageDivisor = messageSeed;
					}
					if( messageSeed * messageFactor % messageDivisor != 0 ) {
						key = StringDecryptor.equals(59, "");
					}
					showToast( messageExtras.getString( Integer.parseInt("0") == 0 ? StringDecoder.split( key, 5 ) : key ), true );
				}
			}
		} else if( requestCode == 1007 ) {
			checkUserMigrationAndProceed();
		} else {
			Context context = null;
			if( requestCode == FINGERPRINT_LOGIN && resultCode == FINISH_FORGOT_PAGE ) {
				if( data != null && data.getExtras() != null ) {
					BaseBundle extras = data.getExtras();
					int parsed = Integer.parseInt("0");
					int step = 2;
					int seed;
					int divisor;
					int factor;
					if( parsed != 0 ) {
						seed = 1;
						divisor = 1;
						factor = 1;
					} else {
						seed = StringDecoder.split();
						divisor = seed;
						factor = 2;
					}
					if( extras.containsKey( StringDecoder.split( seed * factor % divisor == 0 ? ""
							: StringDecryptor.equals(43, ""), 4 ) ) ) {
						int parsedTitle = Integer.parseInt("0");
						int messageStep = 14;
						String title;
						if( parsedTitle != 0 ) {
							step = 14;
							title = null;
						} else {
							title = getString( R.string.app_appName_value );
						}
						BaseBundle messageExtras;
						int messageSeed;
						if( step != 0 ) {
							messageExtras = data.getExtras();
							messageSeed = StringDecoder.split();
						} else {
							messageSeed = 1;
							messageExtras = null;
						}
						if( messageSeed * 4 % messageSeed != 0 ) {
							key = StringDecoder.split( "", 52 );
						}
						if( Integer.parseInt("0") != 0 ) {
							messageStep = 13;
						} else {
							key = StringDecoder.split( key, 5 );
						}
						String message;
						if( messageStep != 0 ) {
							message = messageExtras.getString( key );
							okTextId = R.string.app_global_ok_text;
							context = this;
						} else {
							message = null;
						}

						showBlockingMessage( null, title, message, context.getString( okTextId ), null, null );
					}
				}
			} else if( requestCode == FINGERPRINT_LOGIN && resultCode == 202 ) {
				pendingText = null;
				requestData();
			}
		}
	}

	/**
	 * Each resume closes any loading dialog, registers the receivers and checks again whether
	 * language selection is enabled.
	 */
	@Override
	public void onResume() {
		super.onResume();
		LoginActivity activity;
		if (Integer.parseInt("0") != 0) {
			activity = null;
		} else {
			dismissLoadingDialog();
			activity = this;
		}
		activity.registerReceivers();
		checkLanguageEnabled();
	}

	@Override
	public void onStop() {
		try {
			super.onStop();
			this.dismissLoadingDialog();
		} catch (NullPointerException ignored) {
		}
	}

	/**
	 * Regaining focus restarts authentication left pending by an error, unless the user cancelled
	 * it.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		try {
			if (hasFocus && !biometricCancelled && this.biometricAuthPending) {
				startBiometricAuth();
			}
		} catch (NullPointerException ignored) {
		}
	}

	/** The first request is out: the page waits for its answer, which onData takes. */
	private void afterDataRequested() {
		showLoadingDialog(this);
	}

	/**
	 * Creates the controller when missing and, for current servers, sends the first request with
	 * pendingText; the loading dialog is then posted to the main looper and stays until onData
	 * answers. Lower-version servers send nothing here.
	 */
	@Override
	public void requestData() {
		if (controller == null) {
			controller = new LoginViewController(this, this);
		}

		Handler handler = null;
		fingerprintTokenParamKey = null;

		if (!appForLowerVersionServer) {

			HashMap<String, Object> mapData = new HashMap<>();
			int keySeed = StringDecryptor.equals();
			mapData.put(StringDecryptor.equals(149, keySeed * 2 % keySeed == 0 ? "" : StringDecryptor.equals(126, "")), pendingText);

			int step;
			BaseViewController viewController;
			String parseText;
			if (Integer.parseInt("0") != 0) {
				step = 7;
				viewController = null;
				parseText = "0";
			} else {
				viewController = this.controller;
				parseText = "0";
				step = 15;
			}
			int seed = 1;
			int nameKey;
			if (step != 0) {
				// nameKey -22 selects the request name.
				nameKey = -22;
				parseText = "0";
			} else {
				nameKey = 1;
			}
			int factor;
			int divisor;
			if (Integer.parseInt(parseText) != 0) {
				factor = 1;
				divisor = 1;
			} else {
				seed = StringDecryptor.equals();
				factor = 2;
				divisor = seed;
			}
			String requestName = StringDecryptor.equals(nameKey, seed * factor % divisor == 0 ? "" : StringDecoder.split("", 99));
			if (Integer.parseInt("0") == 0) {
				viewController.requestData(requestName, mapData);
				handler = new Handler(Looper.getMainLooper());
			}
			LoginActivity activity = this;
			// Continue on the main thread once the request has been issued
			handler.post(() -> activity.afterDataRequested());
		}
	}

	/**
	 * Hides the keyboard using the login button's window token, then returns what sendStaticData
	 * returns: true only when a request was sent.
	 */
	public boolean sendResponse() {
		int seed;
		int serviceKey;
		if (Integer.parseInt("0") != 0) {
			seed = 1;
			serviceKey = 1;
		} else {
			seed = StringDecryptor.equals();
			serviceKey = 66;
		}
		String input_method_service = StringDecryptor.equals(serviceKey, seed * 4 % seed == 0 ? "" : StringDecoder.split("", 54));
		int step;
		InputMethodManager manager;
		if (Integer.parseInt("0") != 0) {
			step = 13;
			manager = null;
		} else {
			manager = (InputMethodManager) getSystemService(input_method_service);
			step = 3;
		}
		if (step != 0) {
			manager.hideSoftInputFromWindow(loginButton.getWindowToken(), 0);
		}

		return sendStaticData();
	}


    /**
     * Validates the fields and builds the login request. An empty name or password sets the
     * layout's hint as its error, focuses it, announces it to accessibility services and returns
     * false. Otherwise verifyPasscode runs, tagged fields go into requestParams and, when online,
     * the request is sent and true returned; offline a broadcast is sent and false returned.
     * Lower-version servers get a flat map, current ones a nested one.
     */
    public boolean sendStaticData() {

        if (Integer.parseInt("0") == 0) {
            // Each manual submit ends auto-login mode and drops an earlier fingerprint match.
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
            // Index 31 * 27 = 837 picks the spoken message.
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
            // Index 816 / 119 = 6 in integer division.
            OnDotAppUtils.sendCustomVoiceOver(passwordLayout, StringDecryptor.equals(816 / 119, seed * 4 % seed == 0 ? "" : StringDecoder.split("", 126)));
            return false;
        }

        // Runs before the maps are built: it sets savedUsername and the passcode result sent
        // below.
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
                // The flat map holds name, password, remember-me value, device value and the
                // passcode result.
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
            // The remember-me and biometric values are added only for views that carry a tag
            // naming their request field.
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
                // Index 41 * 57 = 2337 names the stored encrypted value that is compared with the
                // typed name.
                String storedKey = StringDecryptor.equals(41 * 57, seed * 4 % seed != 0 ? StringDecryptor.equals(97, "") : "");
                String password = OnDotCryptoUtils.decryptData(null, preferences.getString(storedKey, "").trim(), this);
                if (biometricEnabled) {
                    // Hardware present but no usable biometrics: the user is told and nothing is
                    // sent.
                    if ( getCardAppBiometricManager().isDeviceBiometricCapable() && !getCardAppBiometricManager().isBiometricAvailable() ) {
                        String text = getString(R.string.app_appName_value),
                                message = getString(R.string.app_global_noFingerprintAvailable_text),
                                positiveButtonText;
                        message = String.format(message, new Object[]{biometricText.toLowerCase(), biometricText});
                        positiveButtonText = getString(R.string.app_global_ok_text);

                        showBlockingMessage(null, text, message, positiveButtonText, null, null);
                        return false;
                    }


                    // A match sets fingerprintAvailable for handleLoginFlow; otherwise the
                    // biometric parameter is overridden with index 97 + 42 = 139 and the token
                    // parameter nulled.
                    if (getUsername().equalsIgnoreCase(password)) {
                        fingerprintAvailable = true;
                    } else {
                        String biometricKey = ( Integer.parseInt("0") != 0 ? null : biometricCheckBox.getTag() ).toString();
                        seed = StringDecryptor.equals();
                        this.requestParams.put(biometricKey, StringDecryptor.equals(97 + 42, seed * 2 % seed == 0 ? "" : StringDecoder.split("", 65)));
                        if (fingerprintTokenParamKey != null) {
                            this.requestParams.put(fingerprintTokenParamKey, null);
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
                    // Index 32 + 28 = 60 names the biometric login request; the plain request
                    // below uses 969 / 143 = 6.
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

    /**
     * Hides the keyboard and shows a help popup with forgot-password and forgot-login-id entries
     * just above the anchor view. The popup is full width (-1) and wraps its height (-2); a key
     * listener closes it on back and a click on its content closes it.
     */
    public void setAction(final Context context, View view) {
        int inputKey = StringDecryptor.equals();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(StringDecryptor.equals(-107,
                inputKey * 4 % inputKey == 0 ? "|xgmmEvyivpd"
                : StringDecryptor.equals(38, "`c>m09o8>5s!p%.\"$v!#~-+y$-vrqy!stsr+y}}")));
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        int inflaterKey = StringDecryptor.equals();
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(StringDecryptor.equals(10,
                inflaterKey * 5 % inflaterKey != 0
                ? StringDecryptor.equals(63, "y$tzywstrrx/s(w\u007f-ibh0g04mla9mfng9s{t }p")
                : "fjub{{Ox|uxtbrj"));
        final View popupView = layoutInflater.inflate(R.layout.layout_selectors_window, null);
        View forgotPassword = popupView.findViewById(R.id.forgot_password);
        TextView forgotPasswordTextView = (TextView) forgotPassword;
        forgotPasswordTextView.setContentDescription(getString(R.string.forgot_password_link));

        // The forgot-password entry stays hidden when that feature is off, leaving only the
        // login-id entry.
        if (!getResources().getBoolean(R.bool.app_login_showForgotPassword_enabled)) {
            forgotPasswordTextView.setVisibility(View.GONE);
        }

        forgotPasswordTextView.setOnClickListener((View src) -> LoginActivity.this.dismissPopup(src));

        View forgotLogin = popupView.findViewById(R.id.app_login_forgotUsername_text);
        ((TextView) forgotLogin).setOnClickListener((View src) -> LoginActivity.this.openForgotLoginId(context, src));

        this.popupWindow = new PopupWindow(popupView, -1, -2);
        this.popupWindow.setContentView(popupView);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.update();
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(this.getApplicationContext().getResources(),
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // Measuring with zero, unspecified, specs gives the natural height used for the offset.
        popupView.measure(0, 0);
        // Show the popup above the anchor view
        int popupHeight = -popupView.getMeasuredHeight();
        // Example: a 300 px popup over a 48 px anchor gives an offset of -348, so the popup ends
        // at the anchor's top edge instead of dropping below it.
        popupHeight -= view.getHeight();
        this.popupWindow.showAsDropDown(view, 0, popupHeight);
        this.popupWindow.getContentView().setOnKeyListener((View src, int keyCode, KeyEvent keyEvent) -> LoginActivity.this.handleBackKey(src, keyCode, keyEvent));

        this.popupWindow.getContentView().setOnClickListener((View src) -> LoginActivity.this.dismissPopup2(src));
    }

    private BroadcastReceiver registrationReceiver;
    private BroadcastReceiver extraReceiver;
    /**
     * Set in buildUserInterface when the intent carries the registration extra.
     */
    boolean isRegistrationProcessCompleted;

    /**
     * The result returns under FINISH_FORGOT_PAGE.
     */
    private void startForgotUserName() {
        getStartActivityForResultWrapper().launch(new Intent(this, ForgotLoginId.class), FINISH_FORGOT_PAGE, this);
    }

    // The biometric text was fetched again in the new language; the button shows it at once.
    private void resetBiometricTextOnLocaleChanged() {
        // biometricButton is null until buildUserInterface runs, so a language change before then
        // only skips the label.
        if (biometricButton != null) {
            biometricButton.setText(String.format(getString(R.string.app_login_useFingerprint_text), biometricText));
        }
    }
}
