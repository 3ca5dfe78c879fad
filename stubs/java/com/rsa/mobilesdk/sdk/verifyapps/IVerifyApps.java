// Stand-in for the RSA mobile SDK's Verify Apps client type (the SDK isn't served).
package com.rsa.mobilesdk.sdk.verifyapps;

public interface IVerifyApps {
    void isVerifyAppsEnabled(VerifyAppsApi.OnCompleteListener<VerifyAppsApi.VerifyAppsResponse> listener);

    void listHarmfulApps(VerifyAppsApi.OnCompleteListener<VerifyAppsApi.HarmfulAppsResponse> listener);

    void releaseResources();
}
