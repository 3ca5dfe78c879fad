package com.beltera.mcs.sdk.internal.api.request;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of an SDK request that sends only what its caller gives (no parameters when the
 * caller gives none).
 */
final class CommonRequest {

    private CommonRequest() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> create(Object parameters) {
        return parameters instanceof Map ? new HashMap<>((Map<String, Object>) parameters) : new HashMap<>();
    }
}
