/*
 * Top-level JSON reply for spend insights: an API version, an operation id kept as a String, a
 * ResponseStatus and a list of SpendInsightsResponseDataList entries. Unknown keys are ignored, so
 * extra server fields do not stop parsing. No field is checked, so callers inspect the status and
 * the list themselves.
 */
package com.beltera.mcs.spendinsights.model;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.beltera.mcs.model.ResponseStatus;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SpendInsightResponse {
    /**
     * Starts non-null so the NonNull getter has a value when the JSON omits apiVersion; the setter
     * does no null check, so an explicit JSON null can still replace it.
     */
    @JsonProperty("apiVersion")
    @NonNull
    private String apiVersion = "";
    @JsonProperty("opId")
    private String opId;
    @JsonProperty("responseStatus")
    private ResponseStatus responseStatus;
    @JsonProperty("responseDataList")
    private List<SpendInsightsResponseDataList> responseDataList = null;

    public SpendInsightResponse() {
        // default constructor for json deserialization
    }

    @NonNull
    @JsonProperty("apiVersion")
    public String getApiVersion() {
        return apiVersion;
    }

    @JsonProperty("apiVersion")
    public void setApiVersion(@NonNull String apiVersion) {
        this.apiVersion = apiVersion;
    }

    @JsonProperty("opId")
    public String getOpId() {
        return opId;
    }

    @JsonProperty("opId")
    public void setOpId(String opId) {
        this.opId = opId;
    }

    @JsonProperty("responseStatus")
    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    @JsonProperty("responseStatus")
    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * May be null when the reply has no responseDataList, so check before iterating.
     */
    @JsonProperty("responseDataList")
    public List<SpendInsightsResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    @JsonProperty("responseDataList")
    public void setResponseDataList(List<SpendInsightsResponseDataList> responseDataList) {
        this.responseDataList = responseDataList;
    }
}
