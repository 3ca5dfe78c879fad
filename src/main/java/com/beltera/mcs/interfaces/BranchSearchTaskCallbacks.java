/*
 * Callbacks for a branch search: its start, its completion with raw JSON and the last location, a
 * parsed places list, and whether a map location is set.
 */
package com.beltera.mcs.interfaces;

import android.location.Location;

import com.beltera.mcs.location.PlacesList;

public interface BranchSearchTaskCallbacks {

    public void searchTaskStarted();

    public void searchTaskCompleted(String jsonContent, Location lastKnownLocation);

    void setResultPlaces(PlacesList placesList, Location lastKnownLocation);

    void isMapLocationSet(boolean isMapLocationSet);
}
