/*
 * Spreads one CardAppConfiguration across the per-area configuration managers and reports whether
 * debug logging is on. init first stores the whole configuration in its own singleton, then always
 * hands the deployment, server and device parts to their managers, and the user and branding parts
 * only when present. isDebugModeEnabled reads the flag from CardAppSDK in SDK mode, otherwise from
 * an app boolean resource.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.utils.OnDotAppUtils;

public class CardAppConfigManager {
    private static CardAppConfigManager instance;

    private CardAppConfiguration cardAppConfiguration;

    public static CardAppConfigManager getInstance() {
        return instance;
    }

    /**
     * Init the CardAppConfigManager instance class
     * @param context the app context
     * @param configuration a CardAppConfiguration object
     */
    public static void init(Context context, CardAppConfiguration configuration) {
        // The configuration must be non-null: its getters are called next, so a null argument
        // throws after this manager's instance has already been replaced.
        CardAppConfigManager.instance = new CardAppConfigManager(configuration);
        CardAppDeploymentConfigManager.init(context, configuration.getCardAppDeploymentConfiguration());
        CardAppServerConfigManager.init(context, configuration.getCardAppServerConfiguration());
        CardAppDeviceConfigManager.init(context, configuration.getCardAppDeviceConfiguration());

        if (configuration.getCardAppUserConfiguration() != null) {
            CardAppUserConfigManager.init(context, configuration.getCardAppUserConfiguration());
        }

        // The ADA branding is passed on only together with a non-null main branding, so an ADA
        // configuration on its own is never stored.
        if (configuration.getCardAppBrandingConfiguration() != null) {
            CardAppBrandingConfigManager.init(context, configuration.getCardAppBrandingConfiguration(), configuration.getCardAppADABrandingConfiguration());
        }
    }

    private CardAppConfigManager(CardAppConfiguration cardAppConfiguration) {
        super();
        this.cardAppConfiguration = cardAppConfiguration;
    }

    public static boolean isDebugModeEnabled() {

        try {
            if (OnDotAppUtils.isSDKMode()) {
                return CardAppSDK.isDebugModeEnabled();
            } else {
                return MCSApplicationInstance.getInstance().getResources().getBoolean(R.bool.app_global_debugLog_enabled);
            }
        } catch (CardAppConfigManager$Exception el) {
            // A failure of the caught type while reading either source reports debug mode as off.
            return false;
        }
    }

    public CardAppConfiguration getCardAppConfiguration() {
        return cardAppConfiguration;
    }
}
