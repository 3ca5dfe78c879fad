package com.beltera.mcs.dcs.cardissuance.views.interfaces;

/**
 * Notify how the application is discarded through the UI
 */
public interface DiscardApplicationViewListener{

    /**
     * Each exit choice has its own method rather than a shared flag.
     */
    void saveAndReturnLater();

    void exitApplication();

    void discardApplication();

}
