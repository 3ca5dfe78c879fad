// Stand-in for the RSA mobile SDK's validation-server answer (the SDK isn't served).
package com.rsa.mobilesdk.sdk.api;

public class ApiResponse<T> {
    private final boolean status;
    private final T response;

    public ApiResponse(boolean status, T response) {
        this.status = status;
        this.response = response;
    }

    public boolean isStatus() {
        return status;
    }

    public T getResponse() {
        return response;
    }
}
