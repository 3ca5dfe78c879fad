package com.beltera.mcs.sdk;

/**
 * The host app's branding of the card app's screens.
 */
public final class CardAppBrandingConfiguration {

    private CardAppBrandingConfiguration() {
    }
}
