package com.beltera.mcs.database;

/**
 * Counts the rows that a sync operation has written against the rows it has to write.
 */
public class InsertionCount {

    private static InsertionCount instance;
    private int counts;
    private int totalCounts;

    public static synchronized InsertionCount getInstance() {
        if (instance == null) {
            instance = new InsertionCount();
        }
        return instance;
    }

    public synchronized void resetValues() {
        counts = 0;
        totalCounts = 0;
    }

    public synchronized void setCounts(int counts) {
        this.counts = counts;
    }

    public synchronized void setTotalCounts(int totalCounts) {
        this.totalCounts = totalCounts;
    }
}
