package com.beltera.mcs.spendinsights.model;

/**
 * One cluster of the server's reply: its id (the request's) and its centroids at each level.
 */
public class LocationClusterData extends LocationCentroid {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
