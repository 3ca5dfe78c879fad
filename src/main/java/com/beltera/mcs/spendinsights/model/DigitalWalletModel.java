package com.beltera.mcs.spendinsights.model;

/**
 * A card that the user may add to a digital wallet: its type and number as shown, and whether it
 * can still be added.
 */
public class DigitalWalletModel {
    private final String crdTypeWithNo;
    private final boolean cardCanAddToPush;

    public DigitalWalletModel(String crdTypeWithNo, boolean cardCanAddToPush) {
        this.crdTypeWithNo = crdTypeWithNo;
        this.cardCanAddToPush = cardCanAddToPush;
    }

    public String getCrdTypeWithNo() {
        return crdTypeWithNo;
    }

    public boolean isCardCanAddToPush() {
        return cardCanAddToPush;
    }
}
