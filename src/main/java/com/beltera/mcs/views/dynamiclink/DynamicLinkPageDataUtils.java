package com.beltera.mcs.views.dynamiclink;

import android.text.TextUtils;

/**
 * What the dynamic-link page structure tells of a page.
 */
public final class DynamicLinkPageDataUtils {

    private DynamicLinkPageDataUtils() {
    }

    /**
     * Whether a page group holds the links of the named page: a group is named after its page.
     */
    public static boolean isDynamicLinksForPage(String groupName, String pageName) {
        return !TextUtils.isEmpty(pageName) && pageName.equalsIgnoreCase(groupName);
    }
}
