/*
 * Builds a LocationCluster from an already parsed response map on a background task and passes it
 * to an optional listener. doInBackground runs buildCluster, which takes the first element of a
 * list in the response, reads its nested map of entries keyed by cluster id, and converts each
 * entry to LocationClusterData with Jackson. Each cluster is then joined by id to a
 * CentroidRequest, and every transaction reference id of that request is mapped to one
 * LocationCentroid. The request list and response map are set in the constructor and only read
 * after that.
 */
package com.beltera.mcs.spendinsights.database;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.beltera.mcs.spendinsights.model.CentroidRequest;
import com.beltera.mcs.spendinsights.model.LocationCentroid;
import com.beltera.mcs.spendinsights.model.LocationCluster;
import com.beltera.mcs.spendinsights.model.LocationClusterData;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocationClusterOperation extends OnDotAsyncTask<Void, Void, LocationCluster> {

    public interface OnLocationClusterResponseListener {
        public void onClusterDataCollected(LocationCluster response);
    }

    private final Map<String, Object> response;

    /**
     * May be null, in which case mapRequestsById returns an empty map and no centroids are filled.
     */
    private List<CentroidRequest> requests;

    private final OnLocationClusterResponseListener listener;

    /**
     * There are two kinds of early exit: an empty or null cluster list, or null entries, returns a
     * cluster whose centroids were never set. A missing outer or inner key instead falls through
     * with no clusters and sets an empty centroid map.
     */
    private LocationCluster buildCluster(Map<String, Object> apiResponse, List<CentroidRequest> sourceRequests) {
        LocationCluster locationCluster = new LocationCluster();
        List<LocationClusterData> clusters = new ArrayList<>();

        if (apiResponse.containsKey(StringDecryptor.decrypt(5, "wctxfdxiIo{q]{``"))) {
            List clusterData = (ArrayList) apiResponse.get(StringDecryptor.decrypt(4, "v`uwggynHlzn\\xag"));

            if (clusterData == null || clusterData.isEmpty()) {
                return locationCluster;
            }

            // Only the first list element is read and any later ones are ignored; a non-map
            // element fails the cast.
            Map gData = (Map) clusterData.get(0);

            if (gData != null && gData.containsKey(StringDecryptor.decrypt(-1, "<eovqklbt"))) {
                Map entries = (Map) gData.get(StringDecryptor.decrypt(4, "g`hszfco\u007f"));

                if (entries == null) {
                    return locationCluster;
                }

                addClusters(clusters, entries);
            }
        }

        Map<String, CentroidRequest> requestMap = mapRequestsById(sourceRequests);
        Map<String, LocationCentroid> centroids = new HashMap<>();

        fillCentroids(clusters, requestMap, centroids);

        locationCluster.setCentroids(centroids);

        return locationCluster;
    }

    @Override
    public void onPostExecute(LocationCluster clusterData) {
        // The listener is optional, and the result is null when doInBackground caught
        // ClusterOperationException.
        if (listener != null) {
            listener.onClusterDataCollected(clusterData);
        }

        super.onPostExecute(clusterData);
    }

    @Override
    public LocationCluster doInBackground(Void... voids) {
        try {
            return buildCluster(response, requests);
        } catch (ClusterOperationException e) {
            return null;
        }
    }

    public LocationClusterOperation(List<CentroidRequest> requests,
                                    Map<String, Object> response,
                                    OnLocationClusterResponseListener listener) {
        this.requests = requests;
        this.response = response;
        this.listener = listener;
    }

    /**
     * For example, cluster "a" whose request has reference ids {"t1","t2"} yields one centroid
     * stored under both "t1" and "t2", so both keys share the same instance. Clusters whose id has
     * no request are skipped. If reference ids repeat across requests, the cluster processed last
     * wins.
     */
    private void fillCentroids(List<LocationClusterData> clusters,
                               Map<String, CentroidRequest> requestMap,
                               Map<String, LocationCentroid> centroids) {
        LocationCentroid newCentroid;

        for (LocationClusterData data : clusters) {
            // A new instance per cluster keeps centroids from different requests separate.
            newCentroid = new LocationCentroid();
            CentroidRequest request = requestMap.get(data.getId());

            if (request == null) {
                continue;
            }

            Set<String> transactionReferenceIds = request.getTransactionReferenceIds();

            copyCityCentroid(newCentroid, data);
            copyPostalCodeCentroid(newCentroid, data);
            copyStateCentroid(newCentroid, data);
            copyCountryCentroid(newCentroid, data);

            for (String referenceId : transactionReferenceIds) {
                centroids.put(referenceId, newCentroid);
            }
        }
    }

    /**
     * When two requests share an id, the later one in the list replaces the earlier.
     */
    private Map<String, CentroidRequest> mapRequestsById(List<CentroidRequest> requests) {
        Map<String, CentroidRequest> result = new HashMap<>();

        if (requests != null) {
            for (CentroidRequest centroidRequest : requests) {
                result.put(centroidRequest.getId(), centroidRequest);
            }
        }

        return result;
    }

    /**
     * Each value must be a map or the cast fails. The entry key is set as the id afterwards, so it
     * overrides any id field in the converted value.
     */
    private void addClusters(List<LocationClusterData> clusters, Map<String, Object> entries) {
        for (Map.Entry entry : entries.entrySet()) {
            LocationClusterData lcd = toClusterData((Map<String, Object>) entry.getValue());

            lcd.setId((String) entry.getKey());

            clusters.add(lcd);
        }
    }

    /**
     * A null centroid is skipped, so a missing level stays at the new centroid's default rather
     * than being explicitly set; the other three copy methods follow the same rule.
     */
    private void copyCityCentroid(LocationCentroid centroid, LocationClusterData clusterData) {
        if (clusterData.getCityCentroid() != null) {
            centroid.setCityCentroid(clusterData.getCityCentroid());
        }
    }

    private LocationClusterData toClusterData(Map<String, Object> entryMap) {
        ObjectMapper mapper = new ObjectMapper();

        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        // Unknown properties are ignored, so extra fields in an entry do not make the conversion
        // throw.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        return mapper.convertValue(entryMap, LocationClusterData.class);
    }

    private void copyCountryCentroid(LocationCentroid centroid, LocationClusterData clusterData) {
        if (clusterData.getCountryCentroid() != null) {
            centroid.setCountryCentroid(clusterData.getCountryCentroid());
        }
    }

    private void copyPostalCodeCentroid(LocationCentroid centroid, LocationClusterData clusterData) {
        if (clusterData.getPostalCodeCentroid() != null) {
            centroid.setPostalCodeCentroid(clusterData.getPostalCodeCentroid());
        }
    }

    private void copyStateCentroid(LocationCentroid centroid, LocationClusterData clusterData) {
        if (clusterData.getStateCentroid() != null) {
            centroid.setStateCentroid(clusterData.getStateCentroid());
        }
    }

}
