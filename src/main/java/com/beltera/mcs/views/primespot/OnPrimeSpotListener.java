/*
 * Callback contract: one method reports a clicked prime spot, the other a tap-and-pay response.
 */
package com.beltera.mcs.views.primespot;

public interface OnPrimeSpotListener {
    void onClick(PrimeSpotManager.PRIME_SPOT spot);
    void onReceivedTapAndPayResponse();
}
