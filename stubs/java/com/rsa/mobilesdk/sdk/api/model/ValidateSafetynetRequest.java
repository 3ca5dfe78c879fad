// Stand-in for the RSA mobile SDK's attestation-check request (the SDK isn't served).
package com.rsa.mobilesdk.sdk.api.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateSafetynetRequest {
    private final String url, accessKey, tenantId, androidId, jwsResponse;

    public ValidateSafetynetRequest(String url, String accessKey, String tenantId, String androidId, String jwsResponse) {
        this.url = url;
        this.accessKey = accessKey;
        this.tenantId = tenantId;
        this.androidId = androidId;
        this.jwsResponse = jwsResponse;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("accessKey", accessKey).put("tenantId", tenantId).put("androidId", androidId)
                    .put("jwsResponse", jwsResponse);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
