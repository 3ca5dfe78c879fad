// Stand-in for the RSA mobile SDK's location query (the SDK isn't served): the freshest last
// known fix of the device's providers that is recent and accurate enough.
package com.rsa.mobilesdk.sdk;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

class LocationRetriever {
    interface OnLocationDataChangedListener {
        void onLocationDataChanged();
    }

    void queryLocation(Context context, int timeout, int silentPeriod, int bestAgeMinutes, int maxAgeDays,
                       int maxAccuracy, DeviceInfo.GeoLocation geoLocation, OnLocationDataChangedListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        long oldest = System.currentTimeMillis() - maxAgeDays * 24L * 3600 * 1000;
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && fix.getTime() >= oldest && (maxAccuracy <= 0 || fix.getAccuracy() <= maxAccuracy)
                        && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            RsaLogger.log("LocationRetriever", "No location permission");
        }
        if (best != null) {
            geoLocation.location = best;
            listener.onLocationDataChanged();
        }
    }

    void release() {
    }
}
