/*
 * Holds the app's branding configuration and an optional ADA variant in a process-wide singleton.
 * init builds the single instance from the two configurations and stores it in a static field;
 * getInstance returns that field, so it yields null until init has run, and each later init
 * replaces the previous instance. The Context argument is accepted but not used.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.sdk.CardAppBrandingConfiguration;

/**
 * Managing the branding configuration of the Card App
 */
public class CardAppBrandingConfigManager {

    private static CardAppBrandingConfigManager instance;

    private CardAppBrandingConfiguration cardAppBrandingConfig;
    private CardAppBrandingConfiguration cardAppADABrandingConfig;

    public static CardAppBrandingConfigManager getInstance() {
        return instance;
    }

    /**
     * Init the CardAppBrandingConfigManager instance class
     * @param context the app context
     * @param brandingConfiguration a cardAppBrandingConfig object
     * @param adaBrandingConfiguration (optional) a ADABrandingConfig object
     */
    public static void init(Context context,
                            CardAppBrandingConfiguration brandingConfiguration,
                            CardAppBrandingConfiguration adaBrandingConfiguration) {

        try {
            // Construction only assigns the two fields; if the caught exception type is thrown,
            // the previous instance, or null, stays in place.
            CardAppBrandingConfigManager.instance = new CardAppBrandingConfigManager(context, brandingConfiguration, adaBrandingConfiguration);

        } catch (CardAppBrandingConfigManager$ParseException e) {
        }
    }

    private CardAppBrandingConfigManager(Context context,
                                         CardAppBrandingConfiguration brandingConfiguration,
                                         CardAppBrandingConfiguration adaBrandingConfiguration) {

        super();

        this.cardAppBrandingConfig = brandingConfiguration;
        // The ADA configuration may be null, and getAdaBrandingConfig then returns null.
        this.cardAppADABrandingConfig = adaBrandingConfiguration;
    }

    public CardAppBrandingConfiguration getAdaBrandingConfig() {
        return cardAppADABrandingConfig;
    }

    public CardAppBrandingConfiguration getAppBrandingConfig() {
        return cardAppBrandingConfig;
    }
}
