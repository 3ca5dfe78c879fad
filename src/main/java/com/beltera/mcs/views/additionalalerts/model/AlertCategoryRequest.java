package com.beltera.mcs.views.additionalalerts.model;

import java.util.List;

/**
 * One alert category of the save-alerts request, with its alert types.
 */
public class AlertCategoryRequest {

    private int bitPosition;

    private boolean enabled;

    private int channelBitmap;

    private List<AlertTypeRequest> alertChannelMappings;

    public int getBitPosition() {
        return bitPosition;
    }

    public void setBitPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getChannelBitmap() {
        return channelBitmap;
    }

    public void setChannelBitmap(int channelBitmap) {
        this.channelBitmap = channelBitmap;
    }

    public List<AlertTypeRequest> getAlertChannelMappings() {
        return alertChannelMappings;
    }

    public void setAlertChannelMappings(List<AlertTypeRequest> alertChannelMappings) {
        this.alertChannelMappings = alertChannelMappings;
    }
}
