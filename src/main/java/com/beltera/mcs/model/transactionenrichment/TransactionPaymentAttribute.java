/*
 * Gson model of six payment attribute lists read from JSON by key, each field with a getter and
 * setter that pass the list reference through unchanged; any key absent from the JSON leaves its
 * field null, so callers must null-check before iterating.
 */
package com.beltera.mcs.model.transactionenrichment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionPaymentAttribute {

    /**
     * Elements are typed Object, so Gson fills them with whatever JSON value arrives, numbers as
     * Double and strings as String, and readers must check the type before casting.
     */
    @SerializedName("panEntryMode")
    @Expose
    private List<Object> panEntryMode = null;

    @SerializedName("pinEntryMode")
    @Expose
    private List<Object> pinEntryMode = null;

    @SerializedName("presentationType")
    @Expose
    private List<String> presentationType = null;

    @SerializedName("terminalClass")
    @Expose
    private List<String> terminalClass = null;

    @SerializedName("terminalType")
    @Expose
    private List<String> terminalType = null;

    @SerializedName("securityCondition")
    @Expose
    private List<String> securityCondition = null;

    public List<Object> getPanEntryMode() {
        return panEntryMode;
    }

    public List<Object> getPinEntryMode() {
        return pinEntryMode;
    }

    public List<String> getPresentationType() {
        return presentationType;
    }

    public List<String> getSecurityCondition() {
        return securityCondition;
    }

    public List<String> getTerminalClass() {
        return terminalClass;
    }


    public List<String> getTerminalType() {
        return terminalType;
    }

    public void setPanEntryMode(List<Object> panEntryMode) {
        this.panEntryMode = panEntryMode;
    }

    public void setPinEntryMode(List<Object> pinEntryMode) {
        this.pinEntryMode = pinEntryMode;
    }

    public void setPresentationType(List<String> presentationType) {
        this.presentationType = presentationType;
    }

    public void setSecurityCondition(List<String> securityCondition) {
        this.securityCondition = securityCondition;
    }

    public void setTerminalClass(List<String> terminalClass) {
        this.terminalClass = terminalClass;
    }

    public void setTerminalType(List<String> terminalType) {
        this.terminalType = terminalType;
    }

}
