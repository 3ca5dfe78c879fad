package com.beltera.mcs.spendinsights.model;

import java.util.HashSet;
import java.util.Set;

/**
 * A request for the centroid of one place: its id, and the transactions that took place there.
 */
public class CentroidRequest {

    private String id;
    private Set<String> transactionReferenceIds = new HashSet<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Set<String> getTransactionReferenceIds() {
        return transactionReferenceIds;
    }
}
