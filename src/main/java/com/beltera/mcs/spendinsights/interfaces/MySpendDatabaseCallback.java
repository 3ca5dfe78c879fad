package com.beltera.mcs.spendinsights.interfaces;

/**
 * Receives collected data as an Object by int type, with status and message.
 */
public interface MySpendDatabaseCallback {
    void onDatabaseDataCollected(int type, Object cursor, int status, String message);
}
