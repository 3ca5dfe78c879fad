/*
 * Generic serializable envelope for an API reply, holding an operation id, an API version, a
 * response status and a list of T items. Jackson skips unknown JSON properties instead of failing,
 * so added server fields are tolerated; the accessors only read and write the fields.
 */
package com.beltera.mcs.dynamicworkflow.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * MCS api response wrapper.
 *
 * @param <T> data model type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class McsApiResponse<T> implements Serializable {
    private String opId;
    private String apiVersion;
    private McsResponseStatus responseStatus;
    /**
     * Null until set or deserialized; nothing defaults it to an empty list.
     */
    private List<T> responseDataList;

    public String getApiVersion() {
        return apiVersion;
    }

    public String getOpId() {
        return opId;
    }

    public List<T> getResponseDataList() {
        return responseDataList;
    }

    public McsResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public void setResponseDataList(List<T> responseDataList) {
        this.responseDataList = responseDataList;
    }

    public void setResponseStatus(McsResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
