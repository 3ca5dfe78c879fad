package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;
import com.beltera.mcs.R;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SystemConfig;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;
import activityresult.launcher.ActivityResultListener;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class LandingPageActivity extends BaseActivity implements
        ViewSwitcher.ViewFactory,
        ActivityResultListener,
        View.OnClickListener{
    private Button companionButton;
    boolean fromPush = false;
    boolean extraFlagOne = false;
    boolean extraFlagTwo = false;
    boolean biometricLoginDisabled = false;

    // Moves on to the login screen (or the landing page intent), or hands over to the installed parent app.
    private void launchNextScreen() {
        if (fromPush){
            biometricLoginDisabled = (Integer.parseInt("0")) == 0;

            fromPush = !biometricLoginDisabled;
            if (!getResources().getBoolean(R.bool.app_isCompanionApp_enabled) || getResources().getBoolean(R.bool.app_companionapp_directLogin_enabled)) {
                Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                String numberText = "0";
                int messageSeed = 1;
                int builderStep = 11;
                int keyFactor = 3;
                StringBuilder messageBuilder = null;
                prepare: {
                    Throwable error;
                    onError: {
                        onEarlyError: {
                            int factor;
                            Intent landingPageIntent;
                            int flagCheck;
                            try {
                                if (getIntent() == null) {
                                    break prepare;
                                }
                                Intent currentIntent = getIntent();
                                int check = Integer.parseInt("0");
                                factor = 2;
                                int seed;
                                int divisor;
                                int multiplier;
                                if (check != 0) {
                                    seed = 1;
                                    divisor = 1;
                                    multiplier = 1;
                                } else {
                                    seed = StringDecoder.split();
                                    divisor = seed;
                                    multiplier = 2;
                                }
                                if (!currentIntent.getBooleanExtra(StringDecoder.split(seed * multiplier % divisor != 0
                                        ? StringDecoder.split("", 121)
                                        : "", 6), false) || !isLandingPageEnabled()) {
                                    break prepare;
                                }
                                landingPageIntent = OnDotAppUtils.getLandingPageIntent(LandingPageActivity.this);
                                flagCheck = Integer.parseInt("0");
                            } catch (Exception e) {
                                error = e;
                                break onEarlyError;
                            }
                            int step;
                            String keyText;
                            if (flagCheck != 0) {
                                step = 12;
                                keyText = "0";
                                loginIntent = null;
                            } else {
                                try {
                                    Intent flaggedIntent = landingPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    keyText = "0";
                                    loginIntent = landingPageIntent;
                                    landingPageIntent = flaggedIntent;
                                    step = 11;
                                } catch (Exception e) {
                                    error = e;
                                    loginIntent = landingPageIntent;
                                    break onError;
                                }
                            }
                            if (step != 0) {
                                try {
                                    landingPageIntent = getIntent();
                                    keyText = "0";
                                } catch (Exception e) {
                                    error = e;
                                    break onEarlyError;
                                }
                            }
                            try {
                                int seed;
                                int divisor;
                                int multiplier;
                                if (Integer.parseInt(keyText) != 0) {
                                    seed = 1;
                                    divisor = 1;
                                    multiplier = 1;
                                } else {
                                    seed = StringDecoder.split();
                                    divisor = seed;
                                    multiplier = 2;
                                }
                                String extraName;
                                if (seed * multiplier % divisor != 0) {
                                    extraName = StringDecryptor.equals(32, "");
                                } else {
                                    extraName = "";
                                }
                                String checkText;
                                int removeStep;
                                if (Integer.parseInt("0") != 0) {
                                    checkText = "0";
                                    removeStep = 6;
                                } else {
                                    extraName = StringDecoder.split(extraName, 187);
                                    removeStep = 9;
                                    checkText = "0";
                                }
                                MCSLogger debugLogger;
                                if (removeStep != 0) {
                                    landingPageIntent.removeExtra(extraName);
                                    debugLogger = this.logger;
                                    checkText = "0";
                                } else {
                                    debugLogger = null;
                                }
                                int tagSeed;
                                int tagDivisor;
                                int tagMultiplier;
                                if (Integer.parseInt(checkText) != 0) {
                                    tagSeed = 1;
                                    tagDivisor = 1;
                                    tagMultiplier = 1;
                                } else {
                                    tagSeed = StringDecoder.split();
                                    tagMultiplier = 3;
                                    tagDivisor = tagSeed;
                                }
                                String tag;
                                if (tagSeed * tagMultiplier % tagDivisor == 0) {
                                    tag = "";
                                } else {
                                    tag = StringDecryptor.equals(6, "");
                                }
                                int tagStep;
                                if (Integer.parseInt("0") != 0) {
                                    tagStep = 4;
                                } else {
                                    tag = StringDecoder.split(tag, 80);
                                    tagStep = 7;
                                }
                                int messageKeySeed;
                                if (tagStep != 0) {
                                    messageKeySeed = StringDecoder.split();
                                } else {
                                    factor = 1;
                                    messageKeySeed = 1;
                                }
                                debugLogger.debug(tag,
                                        StringDecoder.split(messageKeySeed * factor % messageKeySeed != 0
                                        ? StringDecryptor.equals(97, "")
                                        : "", 799));
                                break prepare;
                            } catch (Exception e) {
                                error = e;
                            }
                        }
                    }
                    int errorSeed;
                    int errorDivisor;
                    MCSLogger errorLogger;
                    if (Integer.parseInt("0") != 0) {
                        errorSeed = 1;
                        errorDivisor = 1;
                        errorLogger = null;
                    } else {
                        errorLogger = this.logger;
                        errorSeed = StringDecoder.split();
                        errorDivisor = errorSeed;
                    }
                    String errorTag;
                    if (errorSeed * 4 % errorDivisor == 0) {
                        errorTag = "";
                    } else {
                        errorTag = StringDecryptor.equals(13, "");
                    }
                    if (Integer.parseInt("0") != 0) {
                        numberText = "0";
                    } else {
                        errorTag = StringDecoder.split(errorTag, 3);
                        builderStep = 13;
                    }
                    if (builderStep != 0) {
                        messageBuilder = new StringBuilder();
                        numberText = "0";
                    }
                    int messageDivisor;
                    if (Integer.parseInt(numberText) != 0) {
                        messageDivisor = 1;
                        keyFactor = 1;
                    } else {
                        messageSeed = StringDecoder.split();
                        messageDivisor = messageSeed;
                    }
                    String prefix;
                    if (messageSeed * keyFactor % messageDivisor != 0) {
                        prefix = StringDecoder.split("", 68);
                    } else {
                        prefix = "";
                    }
                    errorLogger.debug(errorTag,
                            messageBuilder.append(Integer.parseInt("0") == 0 ? StringDecoder.split(prefix, 1995) : prefix)
                            .append(error.getMessage()).toString());
                }

                int extraSeed = StringDecoder.split();
                loginIntent.putExtra(StringDecoder.split(extraSeed * 2 % extraSeed != 0
                        ? StringDecryptor.equals(27, "")
                        : "", -12), extraFlagOne);
                int flagSeed = StringDecoder.split();
                loginIntent.putExtra(StringDecoder.split(flagSeed * 5 % flagSeed == 0 ? ""
                        : StringDecoder.split("", 105), 20), extraFlagTwo);
                getStartActivityForResultWrapper().launch(loginIntent, 0, this);
            } else if (isAppInstalled(getString(R.string.app_parentAppPackageName_value))) {
                openParentApp(false);
            }
        }
    }

    KeyStore keyStore;
    List<String> keyStoreAliases;
    private void loadKeyStoreAliases(){
        try {
            int seed;
            int decodeKey;
            if (Integer.parseInt("0") != 0) {
                seed = 1;
                decodeKey = 1;
            } else {
                seed = StringDecryptor.equals();
                decodeKey = 6;
            }
            keyStore = KeyStore.getInstance(StringDecryptor.equals(decodeKey,
                    seed * 4 % seed != 0
                    ? StringDecryptor.equals(84, "")
                    : ""));
            keyStore.load(null);
        } catch (Exception e){}

        keyStoreAliases = new ArrayList<String>();
        try {
            Enumeration<String> aliasEnum = keyStore.aliases();
            while (aliasEnum.hasMoreElements()) {
                keyStoreAliases.add(aliasEnum.nextElement());
            }
        } catch (Exception e){}
    }

    // Removes the stored key entry and blanks the parent app's saved values.
    @SuppressLint("WrongConstant")
    private void clearParentAppSession(){
        Context parentAppContext = null;
        try {
            parentAppContext = createPackageContext(getString(R.string.app_parentAppPackageName_value), 0);
        } catch (PackageManager.NameNotFoundException e) { }

        try {
            int seed;
            int multiplier;
            int divisor;
            if (Integer.parseInt("0") != 0) {
                seed = 1;
                multiplier = 1;
                divisor = 1;
            } else {
                seed = StringDecoder.split();
                multiplier = 3;
                divisor = seed;
            }
            keyStore.deleteEntry(StringDecoder.split(seed * multiplier % divisor == 0 ? ""
                    : StringDecryptor.equals(96, ""), 2583));
        } catch (KeyStoreException ignored) {}

        if (parentAppContext==null){
            return;
        }
        int prefsSeed = StringDecoder.split();
        SharedPreferences.Editor editor = parentAppContext.getSharedPreferences(StringDecoder.split(prefsSeed * 4 % prefsSeed
                == 0 ? ""
                : StringDecryptor.equals(28, ""), 3233), Context.MODE_PRIVATE).edit();
        int firstSeed = StringDecoder.split();
        editor.putString(StringDecoder.split(firstSeed * 2 % firstSeed == 0 ? ""
                : StringDecoder.split("", 68), 1485), "");
        int secondSeed = StringDecoder.split();
        editor.putString(StringDecoder.split(secondSeed * 2 % secondSeed != 0
                ? StringDecoder.split("", 8) : "", 7), "");
        editor.putString(OndotConstants.PrefName.FI_TKN.getName(), "");
        int thirdSeed = StringDecoder.split();
        editor.putString(StringDecoder.split(thirdSeed * 4 % thirdSeed == 0 ? ""
                : StringDecryptor.equals(36, ""), 5), "");
        editor.commit();
    }

    private void setNewUserButtonText(){
        Button button = companionButton;
        int step;
        String text;
        if (Integer.parseInt("0") != 0) {
            step = 11;
            text = null;
        } else {
            text = getString(R.string.app_landingpage_newUser_text);
            step = 13;
        }
        if (step != 0) {
            button.setContentDescription(text);
            button = companionButton;
        }
        button.setText(getString(R.string.app_landingpage_newUser_text));
    }

    // True when the biometric feature is switched on in the system config and the device supports biometrics.
    private boolean isBiometricLoginAvailable(){
        Context applicationContext = getApplicationContext();
        int check = Integer.parseInt("0");
        boolean available = false;
        int step;
        SystemConfig config;
        int keyBase;
        int keyOffset;
        if (check != 0) {
            step = 5;
            config = null;
            keyBase = 0;
            keyOffset = 0;
        } else {
            config = SystemConfig.getSharedInstance(applicationContext);
            keyBase = 78;
            step = 6;
            keyOffset = 92;
        }
        int seed;
        int decodeKey;
        int divisor;
        if (step != 0) {
            seed = StringDecryptor.equals();
            decodeKey = keyBase + keyOffset;
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            decodeKey = 1;
        }
        return config.isFeatureEnable(StringDecryptor.equals(decodeKey,
                seed * 3 % divisor == 0 ? ""
                : StringDecryptor.equals(113, "")))
                && getCardAppBiometricManager().isBiometricAvailable() ? true : available;
    }
}
