package com.beltera.mcs.spendinsights.utils;

/**
 * The columns that the spend-insight loaders read. Their readers look the columns up by their own
 * names, so each projection is every column of its table (null).
 */
public final class MySpendConstants {

    private MySpendConstants() {
    }

    public static String[] getTxnProjection() {
        return null;
    }

    public static String[] getCardsProjection() {
        return null;
    }

    public static String[] getEnrichmentDataProjection() {
        return null;
    }
}
