/*
 * Reads the Google Play advertising ID on a background thread and writes it into the DeviceInfo's
 * mAdvertisingId field. Context and DeviceInfo are held weakly, so nothing is fetched if either
 * has already been collected. The task always returns null.
 */
package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;

public class AdvertisementTask extends AsyncTask<Void, Void, String> {

    private static final String TAG = "AdvertisementTask";
    private WeakReference<DeviceInfo> mDeviceInfoWeakReference;
    private WeakReference<Context> mContextWeakReference;

    public AdvertisementTask(Context context, DeviceInfo deviceInfo) {
        mContextWeakReference = new WeakReference<>(context);
        mDeviceInfoWeakReference = new WeakReference<>(deviceInfo);
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            Context context = mContextWeakReference.get();
            DeviceInfo deviceInfo = mDeviceInfoWeakReference.get();
            if (context != null && deviceInfo != null) {
                // This call blocks, which is why it runs in doInBackground rather than on the main
                // thread.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                deviceInfo.mAdvertisingId = adInfo.getId();
                Log.d(TAG, "Collected Advertisement ID");
            }
        } catch (Throwable e) {
            Log.e(TAG, "Exception while getting Advertisement ID:Either necessary dependency is not added or Play Services is not available");
        }
        return null;
    }
}
