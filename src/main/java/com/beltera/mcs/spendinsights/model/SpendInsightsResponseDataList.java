package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One entry of the spend insights reply's data list: the insights of each card and of all cards
 * together.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpendInsightsResponseDataList {

    @JsonProperty("perCardInsights")
    private List<PerCardInsight> perCardInsights;

    @JsonProperty("aggregatedInsights")
    private AggregatedInsights aggregatedInsights;

    public List<PerCardInsight> getPerCardInsights() {
        return perCardInsights;
    }

    public AggregatedInsights getAggregatedInsights() {
        return aggregatedInsights;
    }
}
