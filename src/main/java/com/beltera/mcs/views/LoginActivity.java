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

public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {
    private String deviceId = "";

    public static final int FINISH_LOGIN = 100;
    public static final int FINISH_FORGOT_PAGE = 101;
    public static final int FINGERPRINT_LOGIN = 102;
    SharedPreferences preferences;
    private boolean biometricEnabled2;
    private boolean biometricEnabled = false;
    private boolean isPaused = false;
    private String pendingText = null;
    HashMap<String, Object> requestParams = new HashMap<String, Object>();
    private LinearLayout appNameLayout;
    TextView policyLabel;

    TextView messageText;

    TextView forgotPasswordText;

    private Button loginButton;
    private View containerView;
    private EditText usernameField;
    private CustomEditText passwordField;
    private CheckBox rememberMeCheckBox;
    private CheckBox biometricCheckBox;
    private TextView biometricButton;
    private TextInputLayout usernameLayout;
    private TextInputLayout passwordLayout;
    private boolean otpRequired = false;
    private BroadcastReceiver connectivityReceiver;
    private boolean autoLoginEnabled = false;
    private boolean pendingLoginCheck = false;
    private boolean biometricEnabled3 = false;
    private boolean pendingLayoutUpdate = false;
    private BroadcastReceiver cardReceiver;

    String deviceId2 = null;

    private boolean biometricLoginEnabled = false;
    private boolean biometricPromptShown = false;
    private boolean activityStopped = false;
    private String savedUsername = null;
    private PopupWindow popupWindow;
    private boolean biometricCancelled;
    private boolean biometricAuthPending;
    Map<String, Object> pendingData;

    ClickableSpan termsSpan = new TermsClickableSpan(this);
    ClickableSpan privacySpan = new PrivacyPolicyClickableSpan(this);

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
                // The finish is posted to the main looper 500 ms later instead of running inside
                // onReceive, and a NullPointerException from it is swallowed.
                new Handler(Looper.getMainLooper()).postDelayed(this::finishActivity, 500);
            } catch (NullPointerException e) {
            }
        }
    };

    /**
     * Returning false leaves the touch unconsumed, so the field still gets its normal focus and
     * keyboard handling; the only effect is setting biometricEnabled3.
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
     * A null obj or a NullPointerException raised while changing the language is swallowed,
     * leaving the screen as it was.
     */
    public static void onLanguageSelected2(LoginActivity obj, String languageId) {
        try {
            obj.changeLanguage(languageId);

        } catch (NullPointerException e) {
        }
    }

    public static void refreshScreen(LoginActivity obj) {
        obj.handleLoginFlow();
    }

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

    public static boolean isActivityStopped(LoginActivity obj) {
        return obj.activityStopped;
    }

    public static boolean isLoginInProgress(LoginActivity obj) {
        return obj.biometricEnabled;
    }

    private void startOtpFlow(Map<String, Object> data) {
        String pending = null;
        LoginViewController loginControllerObj = null;
        {
            loginControllerObj = ((LoginViewController) controller);
            // pendingText is copied here because it is set to null further down; the OTP flow gets
            // the value it held on entry.
            pending = pendingText;
        }

        loginControllerObj.startOTPFlow(pending, data);
        // The password field is cleared only after the OTP flow has been started with the captured
        // text.
        showLoadingDialog(this);
        if (passwordField != null) {
            passwordField.setText("");
        }

        // The extra request below is sent only when appForLowerVersionServer is false.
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

    private void changeLanguage(String languageId) {

        LanguageHelper getInstance = LanguageHelper.getLanguageHelper();

        boolean changed = getInstance.changeAppLanguage(this, languageId);
        // If the helper reports no change, nothing is reloaded and no loading dialog is shown.
        if (!changed) {

            return;
        }

        // Cleared before the asset request so that onResponse does not take the activity for
        // stopped and skip the rebuild.
        activityStopped = false;

        {
            // The biometric text is fetched again after the switch so it comes in the new
            // language.
            biometricText = OnDotAppUtils.getBiometricText(this);
            getInstance.setLanguageChangedInLogin(true);
        }

        showLoadingDialog(this);
        resetBiometricTextOnLocaleChanged();

        getInstance.callGetAssets(this, new MCSApiResponseListener() {
            @Override
            public void onOperationComplete(String data) {

            }

            @Override
            public void onResponse(Map<String, Object> data) {
                // If the activity has stopped by the time the assets arrive, the interface is not
                // rebuilt and the dialog stays open.
                if (isActivityStopped(LoginActivity.this)) {

                    return;
                }

                {
                    // The interface is rebuilt before requestData runs, and the dialog is
                    // dismissed only after both.
                    buildUserInterface();
                    requestData();
                }

                {
                    dismissLoadingDialog();
                }
                setRememberFingerprint(LoginActivity.this, true);
            }

            @Override
            public void onError(int code, String errorVal) {
                // On error only the dialog is closed; the interface keeps the old language's
                // assets.
                try {
                    dismissLoadingDialog();

                } catch (NullPointerException e) {
                }
            }
        });
    }

    /**
     * Whitespace is trimmed from both the input and the encrypted output; a null input raises a
     * NullPointerException on trim, which is caught, and null is returned.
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

}
