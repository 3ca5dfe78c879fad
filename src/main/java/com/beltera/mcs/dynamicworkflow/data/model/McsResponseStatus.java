package com.beltera.mcs.dynamicworkflow.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * The status part of an MCS api response: 0 is success; a message code names the reason
 * otherwise, and additionalInfo carries what the server adds to it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class McsResponseStatus implements Serializable {
    private int responseCode;
    private String messageCode;
    private Map<String, Object> additionalInfo;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public Map<String, Object> getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(Map<String, Object> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }
}
