package com.beltera.mcs.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.controller.LoginViewController;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotCryptoUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.CustomEditText;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {

    private EditText usernameField;
    private boolean isPaused = false;
    private boolean biometricLoginEnabled = false;
    private boolean biometricEnabled = false;
    private TextView biometricButton;

    private LinearLayout appNameLayout;
    TextView policyLabel;
    TextView forgotPasswordText;
    TextView messageText;
    private CheckBox rememberMeCheckBox;
    private CustomEditText passwordField;
    private TextInputLayout usernameLayout;

    private TextInputLayout passwordLayout;
    private CheckBox biometricCheckBox;
    SharedPreferences preferences;
    private boolean biometricCancelled;
    private boolean biometricAuthPending;
    private boolean biometricPromptShown = false;
    private boolean loginInProgress;
    private String inputText = "";


    private void setupTermsText() {
        String termsString = getString(R.string.policy_label);
        String tncTitle = getString(R.string.tnc_page_title);
        String privacyTitle = getString(R.string.privacy_page_title);
        String and = getString(R.string.app_global_placeholderAnd_text);

        StringBuilder contentDescriptionBuilder = new StringBuilder();
        contentDescriptionBuilder.append(termsString).append(" ").append(tncTitle).append(" ").append(and).append(" ").append(privacyTitle);
        appNameLayout.setContentDescription(contentDescriptionBuilder.toString());

        policyLabel.setText(termsString);
        OnDotAppUtils.setUnderLineForTextView(forgotPasswordText, tncTitle);
        StringBuilder tncContentDescription = new StringBuilder();
        tncContentDescription.append(tncTitle).append(this.getString(R.string.link));
        forgotPasswordText.setContentDescription(tncContentDescription.toString());

        OnDotAppUtils.setUnderLineForTextView(messageText, privacyTitle);
        StringBuilder privacyContentDescription = new StringBuilder();
        privacyContentDescription.append(privacyTitle).append(this.getString(R.string.link));
        messageText.setContentDescription(privacyContentDescription.toString());
        forgotPasswordText.setOnClickListener(this);
        messageText.setOnClickListener(this);
    }

    private void restoreSavedUsername(){
        String usernamePrefKey = StringDecryptor.decrypt(861, "");
        String savedLogin = preferences.getString(usernamePrefKey, "");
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

    private void setupMenuIcon() {
        mIconRight.setVisibility(View.VISIBLE);
        mIconRight.setFocusable(true);
        mIconRight.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mIconRight.setImageResource(R.drawable.sub_menu);
        mIconRight.setOnClickListener(view -> showLearnMoreMenu(view));
    }

    private void showEnterCredentialsDialog(){
        OnDotDialogUtils.showMessageDialog(this, "", getString(R.string.app_instant_view_enter_username_password_popup_text),
                StringDecoder.decode("", 3213));
    }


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

    public static void resetLoginState(LoginActivity loginActivity) {
        loginActivity.checkPasscode();
    }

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

    public static boolean isLoginInProgress(LoginActivity loginActivity) {
        return loginActivity.loginInProgress;
    }

    public static String getCurrentUsername(LoginActivity loginActivity) {
        return loginActivity.getUsername();
    }
}
