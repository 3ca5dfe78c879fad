/*
 * Models a fraud alert whose fields Gson maps by the JSON names given in @SerializedName. It
 * covers ids, alert type, description, two long timestamps, read and response flags, a nested
 * pop-up message and a list of response options. Five fields have getters and three have setters;
 * the others have no accessors in this class.
 */
package com.beltera.mcs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs FraudAlertPopUpMessage to be serializable whenever
 * one is held.
 */
public class FraudAlert implements Serializable {

    @SerializedName("fraudAlertReferenceId")
    @Expose
    private int fraudAlertReferenceId;
    @SerializedName("fraudStatusId")
    @Expose
    private int fraudStatusId;
    @SerializedName("alertTypeCode")
    @Expose
    private String alertTypeCode;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A key absent from the JSON leaves this at 0, as with every primitive field here.
     */
    @SerializedName("messageDate")
    @Expose
    private long messageDate;
    @SerializedName("deleteOnTime")
    @Expose
    private long deleteOnTime;
    @SerializedName("cardReferenceId")
    @Expose
    private int cardReferenceId;

    @SerializedName("read")
    @Expose
    private boolean read;

    @SerializedName("responseReceived")
    @Expose
    private boolean responseReceived;

    @SerializedName("fraudAlertPopUpMessage")
    @Expose
    private FraudAlertPopUpMessage fraudAlertPopUpMessage;

    @SerializedName("fraudResponseOptions")
    @Expose
    private List<String> fraudResponseOptions;

    public int getCardReferenceId() {
        return cardReferenceId;
    }

    public FraudAlertPopUpMessage getFraudAlertPopUpMessage() {
        return fraudAlertPopUpMessage;
    }

    public int getFraudAlertReferenceId() {
        return fraudAlertReferenceId;
    }

    public int getFraudStatusId() {
        return fraudStatusId;
    }

    public boolean isRead() {
        return read;
    }

    public void setFraudAlertPopUpMessage(FraudAlertPopUpMessage fraudAlertPopUpMessage) {
        this.fraudAlertPopUpMessage = fraudAlertPopUpMessage;
    }

    public void setFraudAlertReferenceId(int fraudAlertReferenceId) {
        this.fraudAlertReferenceId = fraudAlertReferenceId;
    }

    public void setFraudStatusId(int fraudStatusId) {
        this.fraudStatusId = fraudStatusId;
    }
}
