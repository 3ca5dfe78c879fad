/*
 * Builds app-info request parameters by passing null to CommonRequest.create.
 */
package com.beltera.mcs.sdk.internal.api.request;

import java.util.Map;

public final class GetAppInfoRequest {
    private GetAppInfoRequest() {}

    public static Map<String, Object> create() {
        return CommonRequest.create(null);
    }
}
