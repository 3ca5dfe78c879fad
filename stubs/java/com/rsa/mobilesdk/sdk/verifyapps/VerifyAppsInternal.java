// Stand-in for the RSA mobile SDK's Verify Apps client (the SDK isn't served): Google's Verify
// Apps service can't be reached here, so each query answers with a failed status.
package com.rsa.mobilesdk.sdk.verifyapps;

import android.content.Context;

import java.util.List;

public class VerifyAppsInternal implements IVerifyApps {
    public static IVerifyApps getInstance(Context context) {
        return new VerifyAppsInternal();
    }

    @Override
    public void isVerifyAppsEnabled(VerifyAppsApi.OnCompleteListener<VerifyAppsApi.VerifyAppsResponse> listener) {
        listener.onComplete(new VerifyAppsApi.VerifyAppsResponse() {
            @Override public boolean getStatus() { return false; }
            @Override public boolean isVerifyAppsEnabled() { return false; }
        });
    }

    @Override
    public void listHarmfulApps(VerifyAppsApi.OnCompleteListener<VerifyAppsApi.HarmfulAppsResponse> listener) {
        listener.onComplete(new VerifyAppsApi.HarmfulAppsResponse() {
            @Override public boolean getStatus() { return false; }
            @Override public List<String> getHarmfulAppsList() { return null; }
        });
    }

    @Override
    public void releaseResources() {
    }
}
