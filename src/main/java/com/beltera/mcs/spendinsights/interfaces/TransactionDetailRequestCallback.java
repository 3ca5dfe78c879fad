package com.beltera.mcs.spendinsights.interfaces;

/**
 * Single notification that a transaction detail request failed; it carries no details.
 */
public interface TransactionDetailRequestCallback {
    void onTransactionDetailRequestFailed();
}
