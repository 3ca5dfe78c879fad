/*
 * Holds the card number and expiry strings taken from a scan result. Either one may be null when
 * its extra was missing from the result intent.
 */
package com.beltera.mcs.views.scancard;

public class ScannedCardDetails {

    private String cardNumber;
    private String expiryDate;

    /**
     * Returns the value stored by setCardNumber.
     */
    public String getCrdNo() {
        return cardNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setCardNumber(String cardNumber) {
        try {
            this.cardNumber = cardNumber;
        } catch (ScannedCardException e) {
            return;
        }
    }

    public void setExpiryDate(String expiryDate) {
        try {
            this.expiryDate = expiryDate;
        } catch (ScannedCardException e) {
            return;
        }
    }
}
