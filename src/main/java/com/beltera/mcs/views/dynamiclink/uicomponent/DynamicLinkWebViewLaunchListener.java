package com.beltera.mcs.views.dynamiclink.uicomponent;

import com.beltera.mcs.views.dynamiclink.DynamicLink;

/**
 * Hears a dynamic link that is to open in the card hub's web view.
 */
public interface DynamicLinkWebViewLaunchListener {
    void onDynamicLinkWebViewLaunch(DynamicLink dynamicLink);
}
