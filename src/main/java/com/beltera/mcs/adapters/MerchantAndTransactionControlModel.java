/*
 * Holds the state of one row in a merchant or transaction control list: a label, an optional
 * description, a bit position, and flags for checked, enabled and single-line display. The adapter
 * reads these fields to build each row and writes checked and singleLine back as the user
 * interacts, so each row's state outlives view recycling.
 */
package com.beltera.mcs.adapters;

public class MerchantAndTransactionControlModel {

    //region Properties
    private String displayLabel;
    private String displayDesc;
    private boolean checked;
    /**
     * Defaults to true, so a description starts collapsed to one line until its toggle changes it.
     */
    private boolean singleLine = true;
    private int bitPosition;
    /**
     * Package-private and true by default; the adapter copies it to the row checkbox's enabled
     * state.
     */
    boolean enabled = true;
    //endregion

    //region Constructor 
    public MerchantAndTransactionControlModel(int position, String label, String description) {
        bitPosition = position;
        displayLabel = label;
        displayDesc = description;
    }
    //endregion

    //region Public Methods
    public int getBitPosition() {
        return bitPosition;
    }

    /**
     * Reads the same field as getBitPosition, so the two getters always agree.
     */
    public int getBitmapPosition() {
        return bitPosition;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getDisplayDesc() {
        return displayDesc;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setBitPosition(int bitPosition) {
        try {
            this.bitPosition = bitPosition;
        } catch (MerchantAndTransactionControlModel$Exception e) {
        }
    }

    public void setChecked(boolean checked) {
        try {
            this.checked = checked;
        } catch (MerchantAndTransactionControlModel$Exception e) {
        }
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        } catch (MerchantAndTransactionControlModel$Exception e) {
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        try {
            this.singleLine = singleLine;
        } catch (MerchantAndTransactionControlModel$Exception e) {
        }
    }


    //endregion
}
