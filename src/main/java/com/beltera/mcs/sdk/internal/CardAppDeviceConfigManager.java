/*
 * Stores the device configuration in a static singleton and, while building it, persists the push
 * notification token from that configuration. init creates the instance; the constructor keeps the
 * configuration and then calls handleDeviceConfiguration, which skips a null configuration or an
 * empty token and otherwise writes the token into private SharedPreferences. The preferences file
 * name and key are produced at run time by StringDecryptor.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public class CardAppDeviceConfigManager {
    private static CardAppDeviceConfigManager instance;
    private CardAppDeviceConfiguration cardAppDeviceConfiguration;

    public static CardAppDeviceConfigManager getInstance() {
        return instance;
    }

    public static void init(Context context, CardAppDeviceConfiguration cardAppDeviceConfiguration) {
        try {
            CardAppDeviceConfigManager.instance = new CardAppDeviceConfigManager(context, cardAppDeviceConfiguration);
        } catch (CardAppDeviceConfigManager$NullPointerException e) {
        }
    }

    private CardAppDeviceConfigManager(Context context, CardAppDeviceConfiguration cardAppDeviceConfiguration) {
        super();
        this.cardAppDeviceConfiguration = cardAppDeviceConfiguration;
        // Runs after the field is set, so the token is written again on every init call, including
        // repeated ones.
        handleDeviceConfiguration(context, cardAppDeviceConfiguration);
    }

    public CardAppDeviceConfiguration getCardAppDeviceConfiguration() {
        return cardAppDeviceConfiguration;
    }

    private void handleDeviceConfiguration(Context context, CardAppDeviceConfiguration cardAppDeviceConfiguration) {
        if (cardAppDeviceConfiguration == null) {
            return;
        }

        try {
            // TextUtils.isEmpty treats both null and an empty string as empty, so neither is
            // written.
            if (!TextUtils.isEmpty(cardAppDeviceConfiguration.getPushNotificationToken())) {
                savePushNotificationToken(context, cardAppDeviceConfiguration.getPushNotificationToken());
            }
        } catch (CardAppDeviceConfigManager$NullPointerException e) {
        }
    }

    // Stores the push notification token in the app's private preferences
    private void savePushNotificationToken(Context context, String token) {
        try {
            int prefsKey = StringDecryptor.equals();
            SharedPreferences settings = context.getSharedPreferences(StringDecryptor.equals(13, prefsKey * 4 % prefsKey != 0 ? StringDecoder.split("", 47) : ""), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            int tokenKey = StringDecryptor.equals();
            // apply commits the edit asynchronously and reports no failure back to this method.
            editor.putString(StringDecryptor.equals(157, tokenKey * 5 % tokenKey != 0 ? StringDecryptor.equals(41, "") : ""), token).apply();
        } catch (CardAppDeviceConfigManager$NullPointerException e) {
        }
    }
}
