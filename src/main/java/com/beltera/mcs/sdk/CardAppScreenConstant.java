/*
 * Screen-type codes; CardAppScreenParams.isFullScreen treats codes 2 and 3 as full screen.
 */
package com.beltera.mcs.sdk;

public class CardAppScreenConstant {

    public static final int UNKNOWN_SCREEN = 0;
    public static final int CARD_DETAIL_SCREEN = 1;
    public static final int ONBOARDING_SCREEN = 2;
    public static final int LOCATION_ENRICHMENT_SCREEN = 3;
}
