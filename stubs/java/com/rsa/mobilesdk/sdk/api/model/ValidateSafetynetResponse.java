// Stand-in for the RSA mobile SDK's attestation-check answer (the SDK isn't served).
package com.rsa.mobilesdk.sdk.api.model;

public class ValidateSafetynetResponse {
    private final int responseValidation;
    private final String ctsProfileMatch, basicIntegrity;

    public ValidateSafetynetResponse(int responseValidation, String ctsProfileMatch, String basicIntegrity) {
        this.responseValidation = responseValidation;
        this.ctsProfileMatch = ctsProfileMatch;
        this.basicIntegrity = basicIntegrity;
    }

    public int getResponseValidation() {
        return responseValidation;
    }

    public String getCtsProfileMatch() {
        return ctsProfileMatch;
    }

    public String getBasicIntegrity() {
        return basicIntegrity;
    }
}
