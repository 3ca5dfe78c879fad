package com.beltera.mcs.views.dynamiclink;

import com.beltera.mcs.logger.MCSLogger;

/**
 * The dynamic links' log.
 */
public final class DynamicLinkLogger {

    private static final String TAG = "DynamicLink";

    private DynamicLinkLogger() {
    }

    public static void printDynamicLinkLogs(String message) {
        MCSLogger.debug(TAG, message);
    }
}
