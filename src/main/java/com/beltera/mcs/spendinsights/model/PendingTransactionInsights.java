package com.beltera.mcs.spendinsights.model;

/**
 * The spend insights of a month's pending transactions.
 */
public class PendingTransactionInsights {
}
