/*
 * Read access to workflow states, state parameters, card summaries and category assets, each
 * lookup keyed by a string.
 */
package com.beltera.mcs.dynamicworkflow.data;

import java.util.Map;

public interface AssetsInstance {
    Map<String, Object> getStates(String key);

    Map<String, Object> getStateParameters(String key);

    Object getCrdSummary(String cardId, String key);

    Map<String, Object> getAssetsByCategory(String category, String key);
}
