package com.beltera.mcs.views;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.cardappbiometric.CardAppBiometricCallback;
import com.beltera.mcs.R;
import com.beltera.mcs.assets.AssetsSingleton;
import com.beltera.mcs.interfaces.DialogClickListener;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.multilingual.LanguageHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import com.beltera.mcs.widgets.CustomEditText;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements View.OnClickListener, CardAppBiometricCallback {
    private EditText usernameField;
    private CustomEditText passwordField;
    private Button loginButton;
    private CheckBox rememberMeCheckBox, biometricCheckBox;

    private TextView biometricButton;

    private boolean isFingerprintEnable=false;

    TextView tncLabel,messageText,policyLabel;
    private View containerView;
    SharedPreferences preferences;
    private TextInputLayout usernameLayout,passwordLayout;

    private String loginInput = "";
    private String pendingText = null;
    private LinearLayout appNameLayout;

    private boolean fingerprintAvailable = false;
    private boolean biometricLoginEnabled = false;
    private boolean biometricPromptShown = false;

    @Override
    public void buildUserInterface() {
        try {

            LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecryptor.equals(133, ""));
            // Inflate your custom layout
            pendingText = null; // no pending text by default

            View view = inflater.inflate(R.layout.layout_login, null);
            setMainContent(view);

            fingerprintAvailable = false;
            biometricLoginEnabled = false;

            biometricPromptShown = false;

            containerView = findViewById(R.id.layout_login_root);

            TextView companyAppDescText = findViewById(R.id.companionapp_desc_text);
            companyAppDescText.setVisibility(View.GONE);
            containerView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> adjustLayoutForKeyboard());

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
            loginButton.setEnabled(false);
            loginButton.setClickable(false); // Initially not clickable
            // Set up username and password fields

            usernameField = view.findViewById( R.id.text_login_username);
            usernameField.setFocusable(true);
            usernameField.setContentDescription(getString(R.string.username));
            usernameField.addTextChangedListener(new OnDotAppUtils.CustomTextWatcher(this, usernameField));
            usernameField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            usernameField.setOnFocusChangeListener((v, hasFocus) -> showCustomKeyboardAlert(dialogListener, v,hasFocus));

            passwordField = view.findViewById(R.id.text_login_password);
            passwordField.setFocusable(true);
            passwordField.setContentDescription(getString(R.string.password_description));
            passwordField.setOnFocusChangeListener((v, hasFocus) -> showCustomKeyboardAlertOnce(dialogListener, v, hasFocus));

            TextView showText=view.findViewById( R.id.show_text);
            showText.setOnClickListener( v -> togglePasswordVisibility(showText,v) );

            if (appIsCompanionAppEnabled || getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {

                companyAppDescText.setVisibility(View.VISIBLE);
                String rawText = companyAppDescText.getText().toString();
                String formattedText = String.format(rawText, getString(R.string.app_parentAppName_value));
                companyAppDescText.setText(formattedText);
            }

            usernameLayout=  view.findViewById(
                    R.id.text_input_username);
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
            boolean showLanguageSpinner=languageHelper.isEnabledInMconsole(this);
            if(showLanguageSpinner)
            {
                ArrayList<String> languages=languageHelper.getLanguageArrayList(this);
                int index=languageHelper.getLanguageIndex(this);
                setupLanguageSpinner(languages,index);
            }

            passwordLayout.setAccessibilityDelegate(passwordDelegate);

            passwordField.setOnLongClickListener(BaseActivity.longClickListener);
            OnDotAppUtils.CustomTextWatcher passwordWatcher = new OnDotAppUtils.CustomTextWatcher(this, passwordField);
            passwordWatcher.setmLoginButton(loginButton);
            passwordField.addTextChangedListener(passwordWatcher);
            //Set remember me button
            rememberMeCheckBox = (CheckBox) view.findViewById(R.id.remember_me);
              biometricButton =  findViewById(R.id.use_fingerprint);
              biometricButton.setText(String.format(getString(R.string.app_login_useFingerprint_text),biometricText));
              biometricButton.setContentDescription(String.format(getString(R.string.use_fingerprint_link), biometricText));

           biometricCheckBox = findViewById(R.id.is_fingerprint_enable);
            TextView dynamicTextView = biometricCheckBox;
            String fmt = getString(R.string.app_enable_fingerprint_text);
            String biometricName = biometricText;
            String label = String.format(fmt, biometricName);
            dynamicTextView.setText(label);
            biometricCheckBox.setVisibility(View.GONE); // Default gone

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
            if(getResources().getBoolean(R.bool.app_login_showForgotUserName_enabled))
            {
                content = new SpannableString(getString(R.string.app_login_needHelp_text));
            }
            else
                {
                    content = new SpannableString(getString(R.string.app_login_forgotPassword_text));
            }

            content.setSpan(new ForegroundColorSpan(this.loadColorFromAttribRes(R.attr.color_attr_app_hyperlink)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            forgotPasswordText.setText(content);
            forgotPasswordText.setContentDescription(getString(R.string.forgot_password_link));

            if((!getResources().getBoolean(R.bool.app_login_showForgotPassword_enabled)) || (getResources().getBoolean(R.bool.app_isCompanionApp_enabled))
                    || getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {
                forgotPasswordText.setVisibility(View.GONE);
            }


            preferences = getSharedPreferences(StringDecryptor.equals(35, ""), Context.MODE_PRIVATE);

            appNameLayout = (LinearLayout) view.findViewById(R.id.layoutTncAndPrivacy);
            appNameLayout.setVisibility(View.VISIBLE);
            policyLabel = findViewById(R.id.policy_label_view);
            tncLabel = findViewById(R.id.policy_label_view_tnc);
            messageText = findViewById(R.id.policy_label_view_pp);
            setupTermsText();
            boolean isFristRun =  preferences.getBoolean(StringDecryptor.equals(2835, ""), false);
            if (isFristRun) {
                restoreSavedUsername();
            } else if(MCSUserModel.getSharedInstance(this).isFingerprintOptionEnabled())
            {
                rememberMeCheckBox.setChecked(true);
            }

            rememberMeCheckBox.setOnTouchListener((v, event) -> onFieldTouch(v,event));

            rememberMeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> showFingerprintWarning(buttonView,isChecked));

            setTitleBar(true, false, true, getResources().getString(R.string.app_global_login_text));

            SystemConfig systemConfig=SystemConfig.getSharedInstance(getApplicationContext());

            boolean isLanguageSpinnerEnable=systemConfig.isFeatureEnable(StringDecryptor.equals(35, ""));

            if(isLanguageSpinnerEnable)
                setupMenuIcon();

            String defaultGroupId = getApplicationContext().getString(R.string.app_default_group_id);

            String bankLogo =  AssetsSingleton.getSharedInstance().getBrandingUrl(LoginActivity.this,getString(R.string.app_login_bankLogoImage_value), defaultGroupId);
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

                if ( getIntent().getExtras().containsKey( StringDecryptor.equals( 58, "" ))) {
                    clearFingerprintToken();
                    isRegistrationProcessCompleted=true;
                    final Bundle bundle = getIntent().getExtras();
                    String key =StringDecryptor.equals( 5, "" );
                    String message = bundle.getString(key);
                    getIntent().removeExtra(StringDecryptor.equals( 529, "" ));

                    if (message != null && message.length() > 0) {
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
                if(getIntent().getBooleanExtra(StringDecryptor.equals(169, ""), false)){
                    showEnterCredentialsDialog();
                }

                if(getIntent().getBooleanExtra(StringDecryptor.equals(1375, ""), false)){
                    rememberMeCheckBox.setChecked(true);
                    isFingerprintEnable=true;
                }
            }
            mTitlebarText.requestFocus();
            mIconRight.setAccessibilityTraversalAfter(R.id.titlebar_text);
       } catch (Exception ignored) {

        }
    }

}
