/*
 * Keeps, in one lazily created shared instance, whether navigation started from a deep link and
 * the link's Uri. Callers set both values, read them later and clear them with resetValues.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.net.Uri;

public class DeepLinkNavigationHelper {

    private static DeepLinkNavigationHelper instance;
    private boolean deepLinkNavigation;
    private Uri deepLinkUri;

    public static DeepLinkNavigationHelper getInstance() {
        if (instance == null) {
            instance = new DeepLinkNavigationHelper();
        }
        return instance;
    }

    public Uri getDeepLinkUri() {
        return deepLinkUri;
    }

    public boolean isDeepLinkNavigation() {
        return deepLinkNavigation;
    }

    /**
     * Clears both fields and also resets the state of PayPalPushProvisioningHelper, so the two
     * helpers are cleared together.
     */
    public void resetValues(Context context) {
        try {
            deepLinkNavigation = false;
            deepLinkUri = null;

            PayPalPushProvisioningHelper.getInstance().resetValues(context);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    public void setDeepLinkNavigation(boolean deepLinkNavigation) {
        try {
            this.deepLinkNavigation = deepLinkNavigation;

        } catch (ArrayOutOfBoundsException e) {
        }
    }

    public void setDeepLinkUri(Uri deepLinkUri) {
        try {
            this.deepLinkUri = deepLinkUri;
        } catch (ArrayOutOfBoundsException e) {
        }
    }
}
