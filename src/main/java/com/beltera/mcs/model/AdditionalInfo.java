/*
 * Jackson-bound holder for the JSON keys APPLICATION_NAME, FI_CONTACT and FI_NAME; @JsonProperty
 * on both the fields and the accessors ties each key to one property despite the differing Java
 * names.
 */
package com.beltera.mcs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are skipped rather than failing deserialization, so extra server fields don't
 * break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdditionalInfo {
    @JsonProperty("APPLICATION_NAME")
    private String applicationName;
    /**
     * Without this annotation, the Java name fICONTACT would not map to the FI_CONTACT key.
     */
    @JsonProperty("FI_CONTACT")
    private String fICONTACT;
    @JsonProperty("FI_NAME")
    private String fINAME;

    @JsonProperty("APPLICATION_NAME")
    public String getApplicationName() {
        return applicationName;
    }

    @JsonProperty("APPLICATION_NAME")
    public void setApplicationName(String applicationName) {
        try {
            this.applicationName = applicationName;
        } catch (Exception e) {
        }
    }

    @JsonProperty("FI_CONTACT")
    public String getFICONTACT() {
        return fICONTACT;
    }

    @JsonProperty("FI_CONTACT")
    public void setFICONTACT(String fICONTACT) {
        try {
            this.fICONTACT = fICONTACT;
        } catch (Exception e) {
        }

    }

    @JsonProperty("FI_NAME")
    public String getFINAME() {
        return fINAME;
    }

    @JsonProperty("FI_NAME")
    public void setFINAME(String fINAME) {
        try {
            this.fINAME = fINAME;
        } catch (Exception e) {
        }
    }
}
