/*
 * Jackson-bound status block of a server response: a message code, a trace id, a numeric response
 * code and nested extra info. Each field, getter and setter carries the same JSON name, so reading
 * and writing use the same keys.
 */
package com.beltera.mcs.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResponseStatus {
    /**
     * Nested object mapped into AdditionalInfo. It stays null when the key is absent.
     */
    @JsonProperty("additionalInfo")
    private AdditionalInfo additionalInfo;
    @JsonProperty("messageCode")
    private String messageCode;
    @JsonProperty("operationTraceId")
    private String operationTraceId;
    /**
     * A boxed Integer, so it stays null when the response lacks this key. Callers must check for
     * null before unboxing it.
     */
    @JsonProperty("responseCode")
    private Integer responseCode;

    @JsonProperty("additionalInfo")
    public AdditionalInfo getAdditionalInfo() {
        return this.additionalInfo;
    }

    @JsonProperty("messageCode")
    public String getMessageCode() {
        return this.messageCode;
    }

    @JsonProperty("operationTraceId")
    public String getOperationTraceId() {
        return this.operationTraceId;
    }

    @JsonProperty("responseCode")
    public Integer getResponseCode() {
        return this.responseCode;
    }

    @JsonProperty("additionalInfo")
    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        try {
            this.additionalInfo = additionalInfo;
        } catch (ResponseStatusArrayOutOfBoundsException ignored) {
        }
    }

    @JsonProperty("messageCode")
    public void setMessageCode(String messageCode) {
        try {
            this.messageCode = messageCode;
        } catch (ResponseStatusArrayOutOfBoundsException ignored) {
        }
    }

    @JsonProperty("operationTraceId")
    public void setOperationTraceId(String operationTraceId) {
        try {
            this.operationTraceId = operationTraceId;
        } catch (ResponseStatusArrayOutOfBoundsException ignored) {
        }
    }

    @JsonProperty("responseCode")
    public void setResponseCode(Integer responseCode) {
        try {
            this.responseCode = responseCode;
        } catch (ResponseStatusArrayOutOfBoundsException ignored) {
        }
    }
}
