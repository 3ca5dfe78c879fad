/*
 * Builds the click-to-call request parameters by passing null to CommonRequest.create.
 */
package com.beltera.mcs.sdk.internal.api.request;

import java.util.Map;

public final class ClickToCallRequest {
    private ClickToCallRequest() {
    }

    public static Map<String, Object> create() {
        return CommonRequest.create(null);
    }
}
