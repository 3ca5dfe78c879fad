/*
 * Runs a location lookup as an OnDotAsyncTask in one of two modes, chosen by the constructor: a
 * text search, or a street view availability check for a latitude and longitude. doInBackground
 * picks the lookup by whether searchString is set and returns its JSON. onPostExecute then passes
 * that JSON and the search string to the listener.
 */
package com.beltera.mcs.location;

import android.app.Activity;
import android.content.Context;

import com.beltera.mcs.interfaces.GetLocationInterface;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;

import org.json.JSONObject;

public class OnDotGetLocationTask extends OnDotAsyncTask<Context, Void, JSONObject> {

    private String searchString;
    private GetLocationInterface getLocationInterface;

    private Double latitude;
    private Double longitude;

    public OnDotGetLocationTask(GetLocationInterface getLocationInterface, String searchString) {
        this.getLocationInterface = getLocationInterface;
        this.searchString = searchString;
    }

    public OnDotGetLocationTask(GetLocationInterface getLocationInterface, Double latitude, Double longitude) {
        this.getLocationInterface = getLocationInterface;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public JSONObject doInBackground(Context... context) {

        JSONObject jsonObject;

        if (searchString != null) {
            // Uses the first context when one is passed; otherwise the listener itself must be an
            // Activity, or the cast fails.
            if(context.length > 0)
                jsonObject = OnDotAppUtils.getLocation(searchString, context[0]);
            else
                jsonObject = OnDotAppUtils.getLocation(searchString, (Activity) getLocationInterface);


        } else {
            // Coordinate mode needs at least one context argument.
            jsonObject = OnDotAppUtils.getStreetViewAvailability(latitude, longitude, context[0]);
        }

        return jsonObject;
    }

    @Override
    public void onPostExecute(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);

        getLocationInterface.setSearchedLocationGeoPoint( jsonObject, searchString );

    }
}
