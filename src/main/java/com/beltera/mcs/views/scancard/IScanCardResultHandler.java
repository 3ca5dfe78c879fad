/*
 * Receives the ScannedCardDetails built from a finished scan's result intent.
 */
package com.beltera.mcs.views.scancard;

public interface IScanCardResultHandler {

    void handleScanCardResult(ScannedCardDetails scannedCardDetails);

}
