/*
 * Builds launch-time request parameters by passing null to CommonRequest.create.
 */
package com.beltera.mcs.sdk.internal.api.request;

import java.util.Map;

public final class LoadAtLaunchRequest {
    private LoadAtLaunchRequest() {
    }

    public static Map<String, Object> create() {
        return CommonRequest.create(null);
    }
}
