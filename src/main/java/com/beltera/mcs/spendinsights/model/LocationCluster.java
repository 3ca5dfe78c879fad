package com.beltera.mcs.spendinsights.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The centroids of the spend locations, keyed by the reference id of each transaction.
 */
public class LocationCluster {

    private Map<String, LocationCentroid> centroids = new HashMap<>();

    public Map<String, LocationCentroid> getCentroids() {
        return centroids;
    }

    public void setCentroids(Map<String, LocationCentroid> centroids) {
        this.centroids = centroids;
    }
}
