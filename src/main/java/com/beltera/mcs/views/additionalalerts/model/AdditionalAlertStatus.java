/*
 * Holds an alert's on/off flag with a display label and an alert-type label, all changeable
 * through setters. Equality and hash code use only the flag and the label, so two instances that
 * differ only in alert-type label compare equal.
 */
package com.beltera.mcs.views.additionalalerts.model;

import java.util.Objects;

public class AdditionalAlertStatus {

    private boolean enabled;

    private String label;

    private String alertTypeLabel;

    public AdditionalAlertStatus(boolean enabled){
        this.enabled = enabled;
    }

    public AdditionalAlertStatus(boolean enabled, String label){
        this.enabled = enabled;
        this.label = label;
    }

    /**
     * Keeps in step with hashCode: both use enabled and label but not alertTypeLabel, and a null
     * label equals only another null label.
     */
    public boolean equals(Object o) {

        if(this == o) return true;

        if(!(o instanceof AdditionalAlertStatus)) return false;

        AdditionalAlertStatus that = (AdditionalAlertStatus) o;

        return isEnabled() == that.isEnabled() &&
                Objects.equals(getLabel(), that.getLabel());
    }

    public String getAlertTypeLabel() {
        return alertTypeLabel;
    }

    public String getLabel() {
        return label;
    }

    public int hashCode() {
        return Objects.hash(isEnabled(), getLabel());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAlertTypeLabel(String alertTypeLable) {
        this.alertTypeLabel = alertTypeLable;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
