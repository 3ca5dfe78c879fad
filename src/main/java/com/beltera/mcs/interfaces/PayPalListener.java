/*
 * Callback with the list position whose remove control was clicked.
 */
package com.beltera.mcs.interfaces;

public interface PayPalListener {
    void onRemoveClick(int position);
}
