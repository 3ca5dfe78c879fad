package com.q2.push.pushsettings;

import android.app.Activity;

import com.q2.sdk_interfaces.SdkUtils;
import com.q2.sdk_interfaces.UIModule;

import org.json.JSONObject;

/**
 * The push settings module: opens PushSettingsActivity, whose result (a route to show) comes back
 * under the request code.
 */
public class EntryPoint implements UIModule {

    public final SdkUtils sdkUtils;

    public EntryPoint(SdkUtils sdkUtils) {
        this.sdkUtils = sdkUtils;
    }

    @Override
    public void start(Activity activity, JSONObject json, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(PushSettingsActivity.createIntent(activity, sdkUtils), requestCode);
        }
    }

    @Override
    public void stop() {
    }
}
