// Stand-in for the RSA mobile SDK's attestation check on its server (the SDK isn't served).
package com.rsa.mobilesdk.sdk.api;

import com.rsa.mobilesdk.sdk.api.model.ValidateSafetynetRequest;
import com.rsa.mobilesdk.sdk.api.model.ValidateSafetynetResponse;

import org.json.JSONObject;

public class TaskValidateSafetynetResponse extends Task<ValidateSafetynetResponse> {
    public TaskValidateSafetynetResponse(ValidateSafetynetRequest request, TaskCallback<ValidateSafetynetResponse> callback) {
        super(request.getUrl(), request.toJson(), callback);
    }

    @Override
    protected ValidateSafetynetResponse parse(JSONObject answer) {
        return new ValidateSafetynetResponse(answer.optInt("responseValidation"),
                answer.optString("ctsProfileMatch", null), answer.optString("basicIntegrity", null));
    }
}
