/*
 * Jackson-bound description of a rewards request: a destination URL, an HTTP method, a body map
 * and a display title. Unknown JSON keys are ignored. The title keeps its constructor default when
 * the JSON gives null for it.
 */
package com.beltera.mcs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;

import java.util.Map;

/**
 * Extra keys in the JSON are skipped instead of making the parse fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardsURLModel {
    /**
     * Body values stay generic Objects. Under Jackson's default mapping, nested JSON objects
     * become maps and arrays become lists.
     */
    @JsonProperty("body")
    private Map<String, Object> body;
    @JsonProperty("destURL")
    private String destURL;
    @JsonProperty("method")
    private String method;
    /**
     * Nulls.SKIP stops an explicit null title in the JSON from reaching the field, so the decoded
     * default from the constructor stays.
     */
    @JsonSetter(nulls = Nulls.SKIP)
    @JsonProperty("title")
    private String title;

    /**
     * Runs before Jackson fills the fields, so title starts with a default that only a non-null
     * JSON title replaces.
     */
    public RewardsURLModel() {
        // default title is decoded at runtime
        int key = StringDecoder.key();
        this.title = StringDecoder.decode(key * 2 % key == 0 ? ""
                : StringDecoder.decode("", 105), 5);
    }

    public Map<String, Object> getBody() {
        return this.body;
    }

    @JsonProperty("destURL")
    public String getDestURL() {
        return this.destURL;
    }

    @JsonProperty("method")
    public String getMethod() {
        return this.method;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBody(Map<String, Object> body) {
        try {
            this.body = body;
        } catch (RewardsURLModelParseException ignored) {
        }
    }

    @JsonProperty("destURL")
    public void setDestURL(String destURL) {
        try {
            this.destURL = destURL;
        } catch (RewardsURLModelParseException ignored) {
        }
    }

    @JsonProperty("method")
    public void setMethod(String method) {
        try {
            this.method = method;
        } catch (RewardsURLModelParseException ignored) {
        }
    }

    public void setTitle(String title) {
        try {
            this.title = title;
        } catch (RewardsURLModelParseException ignored) {
        }
    }
}
