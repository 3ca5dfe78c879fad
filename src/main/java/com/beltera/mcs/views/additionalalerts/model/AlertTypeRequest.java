/*
 * Mutable request bean carrying an alert type code, an integer channel bitmap, an enabled flag and
 * an optional list of alert attributes, with plain getters and setters.
 */
package com.beltera.mcs.views.additionalalerts.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.beltera.mcs.model.AlertAttribute;

import java.util.List;

public class AlertTypeRequest {

    /**
     * When Jackson serializes this object, the attributes key is left out entirely while the list
     * is null, instead of being written as null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<AlertAttribute> alertAttributes;

    private String alertTypeCode;

    private int channelBitmap;

    private boolean enabled;

    public List<AlertAttribute> getAlertAttributes() {
        return alertAttributes;
    }

    public String getAlertTypeCode() {
        return alertTypeCode;
    }

    public int getChannelBitmap() {
        return channelBitmap;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAlertAttributes(List<AlertAttribute> alertAttributes) {
        this.alertAttributes = alertAttributes;
    }

    public void setAlertTypeCode(String alertTypeCode) {
        this.alertTypeCode = alertTypeCode;
    }

    public void setChannelBitmap(int channelBitmap) {
        this.channelBitmap = channelBitmap;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
