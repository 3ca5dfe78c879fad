/*
 * Carries the inputs of a multi-step login: a session id, an SSO payload, an auth token and a flag
 * for auth token authentication. The values are set once in the constructor and exposed only
 * through getters, since the class has no setters.
 */
package com.beltera.mcs.sdk.internal.api.request;

public class LoginMultiStepRequest {
    private String ondotSessionId;
    private String ssoPayload;
    private String authToken;
    private boolean enableAuthTokenAuthentication;
    public LoginMultiStepRequest(String ondotSessionId, String ssoPayload, String authToken, boolean enableAuthTokenAuthentication) {
        this.ondotSessionId = ondotSessionId;
        this.ssoPayload = ssoPayload;
        this.authToken = authToken;
        this.enableAuthTokenAuthentication = enableAuthTokenAuthentication;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getOndotSessionId() {
        return ondotSessionId;
    }

    public String getSsoPayload() {
        return ssoPayload;
    }

    public boolean isEnableAuthTokenAuthentication() {
        return enableAuthTokenAuthentication;
    }
}
