package com.beltera.mcs.model.transactionenrichment;

/**
 * The card-on-file status of a transaction's merchant, as the transaction list stores it.
 */
public class CofStatus {

    private boolean active;
    private String statusReason;
    private String detectionReason;
    private boolean needCofFeedback;
    private String cofType;
    private String merchantClass;
    private String merchantClassId;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public String getDetectionReason() {
        return detectionReason;
    }

    public void setDetectionReason(String detectionReason) {
        this.detectionReason = detectionReason;
    }

    public boolean isNeedCofFeedback() {
        return needCofFeedback;
    }

    public void setNeedCofFeedback(boolean needCofFeedback) {
        this.needCofFeedback = needCofFeedback;
    }

    public String getCofType() {
        return cofType;
    }

    public void setCofType(String cofType) {
        this.cofType = cofType;
    }

    public String getMerchantClass() {
        return merchantClass;
    }

    public void setMerchantClass(String merchantClass) {
        this.merchantClass = merchantClass;
    }

    public String getMerchantClassId() {
        return merchantClassId;
    }

    public void setMerchantClassId(String merchantClassId) {
        this.merchantClassId = merchantClassId;
    }
}
