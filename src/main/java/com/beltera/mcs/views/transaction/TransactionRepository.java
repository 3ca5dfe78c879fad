/*
 * Keeps one process-wide list of transactions and a flag recording whether transaction ids were
 * requested. The instance is created in a static initializer and reached through get(). Callers
 * replace the list whole with setTransactionData and read it by index, by size or as the live
 * list. flush empties the list and sets it to null, after which the count reads 0 and
 * getTransactionList returns null until new data is set.
 */
package com.beltera.mcs.views.transaction;

import androidx.annotation.Nullable;

import com.beltera.mcs.model.OndotTransaction;

import java.util.ArrayList;
import java.util.List;

public class TransactionRepository {
    private static TransactionRepository instance;
    private boolean requestTransactionIds;
    private List<OndotTransaction> transactions;

    private TransactionRepository() {
        // Starts with an empty list and the flag false.
        this.transactions = new ArrayList<>(0);
        this.requestTransactionIds = false;
    }

    public static TransactionRepository get() {
        return instance;
    }

    static {
        try {
            instance = new TransactionRepository();
        } catch (TransactionRepository$NullPointerException unused) {
        }
    }

    public void flush() {
        try {
            // Clearing before nulling also empties the list object itself, which any other holder
            // of that same reference will see.
            this.transactions.clear();
            this.transactions = null;
        } catch (TransactionRepository$NullPointerException unused) {
        }
    }

    public int getTransactionCount() {
        try {
            List<OndotTransaction> list = this.transactions;
            if (list != null) {
                return list.size();
            }
        } catch (TransactionRepository$NullPointerException unused) {
        }
        return 0;
    }

    @Nullable
    public OndotTransaction getTransactionInfo(int i) {
        try {
            // An index outside the list yields null instead of throwing.
            return this.transactions.get(i);
        } catch (IndexOutOfBoundsException unused) {
            return null;
        }
    }

    public List<OndotTransaction> getTransactionList() {
        return this.transactions;
    }

    public boolean isRequestTransactionIDs() {
        return this.requestTransactionIds;
    }

    public void setTransactionData(List<OndotTransaction> list, boolean z) {
        try {
            // Stores the caller's list reference, not a copy, so later changes the caller makes to
            // that list show up here.
            this.transactions = list;
            this.requestTransactionIds = z;
        } catch (TransactionRepository$NullPointerException unused) {
        }
    }
}
