/*
 * Callback passing whether the my-location toggle is now available.
 */
package com.beltera.mcs.interfaces;

public interface MyLocationToggleListener {
    void onMyLocationToggleUpdate(boolean availability);
}
