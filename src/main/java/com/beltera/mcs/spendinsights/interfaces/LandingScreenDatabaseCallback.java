package com.beltera.mcs.spendinsights.interfaces;

/**
 * Receives collected data as a plain Object keyed by an int type.
 */
public interface LandingScreenDatabaseCallback {
    void onCursorDataCollected(int type, Object cursor);
}
