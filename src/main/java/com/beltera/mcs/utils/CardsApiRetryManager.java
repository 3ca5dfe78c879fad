package com.beltera.mcs.utils;

/**
 * Retries a failed card API call for the screen that owns it, until the owner is gone for good.
 */
public class CardsApiRetryManager {

    private Runnable retry;

    public CardsApiRetryManager(Runnable retry) {
        this.retry = retry;
    }

    /** The owner is gone: nothing is retried after this. */
    public void onDestroy() {
        retry = null;
    }
}
