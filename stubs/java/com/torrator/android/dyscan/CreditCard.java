// Stand-in for the DyScan card-scanner SDK (a camera device SDK that no registry serves): the
// card a scan recognised.
package com.torrator.android.dyscan;

public class CreditCard {

    private final String cardNumber;
    private final int expiryMonth;
    private final int expiryYear;

    public CreditCard(String cardNumber, int expiryMonth, int expiryYear) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }
}
