package com.beltera.mcs.views.dynamiclink.uicomponent;

import com.beltera.mcs.views.dynamiclink.DynamicLink;

/**
 * Hears a tap on a dynamic link's view (a banner or an overlay component).
 */
public interface DynamicLinkListener {
    void onDynamicLinkViewClick(DynamicLink dynamicLink, Object component);
}
