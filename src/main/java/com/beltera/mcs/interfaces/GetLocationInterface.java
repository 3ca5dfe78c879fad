/*
 * Receives the JSON from OnDotGetLocationTask with its search string, which is null for coordinate
 * lookups.
 */
package com.beltera.mcs.interfaces;

import org.json.JSONObject;

public interface GetLocationInterface {
    void setSearchedLocationGeoPoint( JSONObject jsonObject, String searchString );
}
