package com.beltera.mcs.utils;

/**
 * Keeps the retry of a card API call for the screen that owns it, and drops it when the owner is
 * destroyed. It runs nothing itself.
 */
public class CardsApiRetryManager {

    private Runnable retry;

    public CardsApiRetryManager(Runnable retry) {
        this.retry = retry;
    }

    /** The owner is gone: the retry is dropped. */
    public void onDestroy() {
        retry = null;
    }
}
