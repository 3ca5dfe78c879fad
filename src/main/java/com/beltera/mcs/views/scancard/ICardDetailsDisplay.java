/*
 * Lets a view show the card details produced by a scan.
 */
package com.beltera.mcs.views.scancard;

public interface ICardDetailsDisplay {

    void displayCardDetails(ScannedCardDetails scannedCardDetails);

}
