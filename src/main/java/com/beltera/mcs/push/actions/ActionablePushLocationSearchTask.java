package com.beltera.mcs.push.actions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Finds where the device is: the latest location a provider knows, when location is permitted.
 */
public class ActionablePushLocationSearchTask {
    private final Context context;
    private final LocationResultListener listener;

    public interface LocationResultListener {
        void onResult(Location location);

        void onFailed();
    }

    public ActionablePushLocationSearchTask(Context context, LocationResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Reports the location found, or that there is none. */
    public void initLocationRegister() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    listener.onResult(location);
                    return;
                }
            }
        }
        listener.onFailed();
    }
}
