/*
 * Holds one shared record of the spend-insight map state: the selected month and card, the
 * centroid requests for them, the current location cluster, and a map keyed by month and card.
 * Callers reach it through getInstance, record a selection with setRequest, and then read the
 * values back through the getters.
 */
package com.beltera.mcs.spendinsights.controller;

import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.LocationCentroid;
import com.beltera.mcs.spendinsights.model.LocationCluster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClusterDataManager {

    /**
     * Built by the first getInstance call and returned unchanged by every later call.
     */
    private static ClusterDataManager instance;
    /**
     * Keys are the month followed directly by the card id with no separator; for example, month 3
     * and card "A7" give "3A7". setRequest stores null as the value for each new key.
     */
    private HashMap<String, List<LocationCentroid>> centroidMap = new HashMap<>();
    private LocationCluster locationCluster = new LocationCluster();
    private int selectedMonth;
    private String selectedCardId;
    private List<CentroidRequest> centroidRequestList = new ArrayList<>();

    private ClusterDataManager() {
    }

    /***
     * Return the instance of the ClusterDataManager
     */
    public static ClusterDataManager getInstance() {
        if (instance == null) {
            instance = new ClusterDataManager();
        }
        return instance;
    }

    public List<CentroidRequest> getCentroidRequestList() {
        return centroidRequestList;
    }

    public LocationCluster getLocationCluster() {
        return this.locationCluster;
    }

    public String getSelectedCardId() {
        return selectedCardId;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public void setLocationCluster(LocationCluster locationCluster) {
        try {
            this.locationCluster = locationCluster;
        } catch (NullPointerException npe) {
        }

    }

    /**
     * Replaces the stored month, card and request list; the list reference is kept as given, not
     * copied. An existing key keeps whatever value it already has.
     */
    public void setRequest(int selectedMonth, String selectedCardId, List<CentroidRequest> centroidRequests) {
        this.selectedMonth = selectedMonth;
        this.selectedCardId = selectedCardId;
        this.centroidRequestList = centroidRequests;
        StringBuilder builder = new StringBuilder();
        builder.append(selectedMonth);
        builder.append(selectedCardId);
        // Register the request key (month + card id) in the map
        if (!centroidMap.containsKey(builder.toString()))
            centroidMap.put(builder.toString(),null);
    }
}
