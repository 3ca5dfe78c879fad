// Stand-in for the RSA mobile SDK's Verify Apps contract (the SDK isn't served).
package com.rsa.mobilesdk.sdk.verifyapps;

import java.util.List;

public interface VerifyAppsApi {
    interface OnCompleteListener<T> {
        void onComplete(T response);
    }

    interface VerifyAppsResponse {
        boolean getStatus();

        boolean isVerifyAppsEnabled();
    }

    interface HarmfulAppsResponse {
        boolean getStatus();

        List<String> getHarmfulAppsList();
    }
}
