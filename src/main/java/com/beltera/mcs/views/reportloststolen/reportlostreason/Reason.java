package com.beltera.mcs.views.reportloststolen.reportlostreason;

/**
 * One selectable reason of a report-lost or re-issuance list.
 */
public class Reason {

    private String reasonCode;
    private String reasonName;
    private String reasonSubTitle;
    private int displayOrder;
    private boolean reasonSelected;

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public String getReasonSubTitle() {
        return reasonSubTitle;
    }

    public void setReasonSubTitle(String reasonSubTitle) {
        this.reasonSubTitle = reasonSubTitle;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public boolean isReasonSelected() {
        return reasonSelected;
    }

    public void setReasonSelected(boolean reasonSelected) {
        this.reasonSelected = reasonSelected;
    }
}
