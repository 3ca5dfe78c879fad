package com.beltera.mcs.spendinsights.interfaces;

import com.beltera.mcs.model.OndotTransaction;

import java.util.List;

/**
 * Delivers a list of transactions with an operation id and a String named cursor.
 */
public interface TransactionDetailLoaderCallback {
    void onTransactionDataReceived(List<OndotTransaction> list, int opId, String cursor);
}
