/*
 * Success and error callbacks for a session check, neither carrying any data.
 */
package com.beltera.mcs.interfaces;

public interface OndotCheckSessionUtilListener {
    void onSuccess();
    void onError();
}
