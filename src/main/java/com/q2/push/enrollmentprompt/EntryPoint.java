/*
 * UI module that opens the push-enrollment screen. start() builds the activity's intent with the
 * shared SdkUtils and launches it for a result, and stop() does nothing.
 */
package com.q2.push.enrollmentprompt;

import android.app.Activity;
import android.content.Intent;

import com.q2.sdk_interfaces.SdkUtils;
import com.q2.sdk_interfaces.UIModule;

import org.json.JSONObject;

public class EntryPoint implements UIModule {

    public final SdkUtils sdkUtils;

    public EntryPoint(SdkUtils sdkUtils) {
        this.sdkUtils = sdkUtils;
    }

    @Override
    public void start(Activity activity, JSONObject json, int themeId) {
        Intent intent = PushEnrollmentActivity.createIntent(activity, sdkUtils);

        if (activity != null) {
            // Uses request code 0, so the calling activity receives the enrollment result in
            // onActivityResult under that code.
            activity.startActivityForResult(intent, 0);
        }
    }

    @Override
    public void stop() {
    }

}
