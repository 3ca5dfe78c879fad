/*
 * Passes the result of a device location lookup back to the web page through the shared
 * DynamicLinkJavaScriptInterface. On failure it sends a translated error key. On success it sends
 * the formatted coordinates. Both paths wrap the value with buildLocationQuery and run it through
 * executeScript.
 */
package com.beltera.mcs.views.dynamiclink;

import android.location.Location;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.push.actions.ActionablePushLocationSearchTask;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

class DynamicLinkLocationCallback implements ActionablePushLocationSearchTask.LocationResultListener {

    final DynamicLinkJavaScriptInterface dynamicLinkInterface;

    public DynamicLinkLocationCallback(DynamicLinkJavaScriptInterface dynamicLinkInterface){
        this.dynamicLinkInterface = dynamicLinkInterface;
    }

    @Override
    public void onFailed(){
        // The error key is decoded at run time and translated before it is wrapped, so the page
        // receives text rather than the raw key.
        String errorCode = DynamicLinkJavaScriptInterface.translateKey(dynamicLinkInterface, StringDecoder.split("", -68));
        dynamicLinkInterface.executeScript(DynamicLinkJavaScriptInterface.buildLocationQuery(dynamicLinkInterface, errorCode));
    }

    @Override
    public void onResult(Location location) {
        // Latitude and longitude are joined around a decoded separator using Double.toString, so
        // 12.5 and -3.25 become "12.5", then the separator, then "-3.25".
        String rawLocation = new StringBuilder().append(location.getLatitude()).append(StringDecryptor.equals(-32, "")).append(location.getLongitude()).toString();
        String value = DynamicLinkJavaScriptInterface.formatResultValue(dynamicLinkInterface, rawLocation);
        dynamicLinkInterface.executeScript(DynamicLinkJavaScriptInterface.buildLocationQuery(dynamicLinkInterface, value));
    }
}
