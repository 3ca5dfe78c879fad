/*
 * Keeps the deployment configuration in a static singleton: init wraps the given configuration in
 * a new instance and stores it, and getInstance returns null until init has run. Repeated init
 * calls replace the instance, and the Context is not used.
 */
package com.beltera.mcs.sdk.internal;

import android.content.Context;

import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;

/**
 * Managing the deployment configuration of the Card App
 */
public class CardAppDeploymentConfigManager {

    private static CardAppDeploymentConfigManager instance;

    private CardAppDeploymentConfiguration cardAppDeploymentConfiguration;

    public static CardAppDeploymentConfigManager getInstance() {
        return instance;
    }

    /**
     * Init the CardAppDeploymentConfigManager instance class
     * @param context the app context
     * @param cardAppDeploymentConfiguration a CardAppDeploymentConfiguration object
     */
    public static void init(Context context, CardAppDeploymentConfiguration cardAppDeploymentConfiguration) {
        try {
            // A null configuration is stored as is, so getCardAppDeploymentConfiguration can
            // return null.
            CardAppDeploymentConfigManager.instance = new CardAppDeploymentConfigManager(context, cardAppDeploymentConfiguration);

        } catch (CardAppDeploymentConfigManager$Exception e) {
        }
    }

    private CardAppDeploymentConfigManager(Context context, CardAppDeploymentConfiguration cardAppDeploymentConfiguration) {
        super();

        this.cardAppDeploymentConfiguration = cardAppDeploymentConfiguration;
    }

    public CardAppDeploymentConfiguration getCardAppDeploymentConfiguration() {
        return cardAppDeploymentConfiguration;
    }
}
