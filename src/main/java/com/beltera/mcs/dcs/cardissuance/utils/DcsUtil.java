package com.beltera.mcs.dcs.cardissuance.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * Helpers of the card-issuance requests.
 */
public final class DcsUtil {

    private DcsUtil() {
    }

    /** The content ids after the prefix, separated by commas: ("ids=", [3, 4]) gives "ids=3,4". */
    public static String getContentIdListQueryString(String prefix, List<Integer> contentIds) {
        return prefix + (contentIds == null ? "" : TextUtils.join(",", contentIds));
    }
}
