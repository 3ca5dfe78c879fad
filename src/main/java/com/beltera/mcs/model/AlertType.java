/*
 * Serializable description of one alert type, built either through the six-argument constructor or
 * field by field through setters. equals and hashCode use the same eight fields, so instances
 * behave consistently in hash-based collections. categoryBitmap, expanded and listPosition are
 * left out of that identity.
 */
package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.Objects;

public class AlertType implements Serializable {
    /**
     * Neither constructor sets this; only setCategoryBitmap changes it, and it does not affect
     * equality.
     */
    private int categoryBitmap;
    private String alertTypeCode;
    private String description;
    /**
     * Compared with Objects.equals in equals, so DynamicAttribute's own equals decides a match,
     * and null matches null.
     */
    private DynamicAttribute dynamicAttribute;
    private String displayLabel;
    /**
     * Compared as a whole int, so two types differ if any single channel bit differs.
     */
    private int channelBitmap;
    private boolean enabled;
    /**
     * Left out of equals and hashCode, so toggling it never changes an instance's identity in a
     * set or map.
     */
    private boolean expanded;
    private boolean integrationBitmapEnabled;
    /**
     * Being transient, Java serialization skips it, so a deserialized instance reads 0 here; it is
     * also left out of equality.
     */
    private transient int listPosition;
    private boolean mandatory;

    /**
     * Leaves categoryBitmap at 0, dynamicAttribute null, and expanded and integrationBitmapEnabled
     * false until their setters run.
     */
    public AlertType(String displayLabel, String description, String alertTypeCode, boolean mandatory, boolean enabled, int channelBitmap) {
        this.displayLabel = displayLabel;
        this.description = description;
        this.alertTypeCode = alertTypeCode;
        this.mandatory = mandatory;
        this.enabled = enabled;
        this.channelBitmap = channelBitmap;
    }

    public AlertType() {
    }

    public String getAlertTypeCode() {
        return this.alertTypeCode;
    }

    public int getCategoryBitmap() {
        return this.categoryBitmap;
    }

    public int getChannelBitmap() {
        return this.channelBitmap;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDisplayLabel() {
        return this.displayLabel;
    }

    public DynamicAttribute getDynamicAttribute() {
        return this.dynamicAttribute;
    }

    public int getListPosition() {
        return this.listPosition;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public boolean isIntegrationBitmapEnabled() {
        return this.integrationBitmapEnabled;
    }

    public boolean isMandatory() {
        return this.mandatory;
    }

    public void setAlertTypeCode(String alertTypeCode) {
        try {
            this.alertTypeCode = alertTypeCode;
        }catch (Exception e){}
    }

    public void setCategoryBitmap(int categoryBitmap) {
        try {
            this.categoryBitmap = categoryBitmap;
        }catch (Exception e){}
    }

    public void setChannelBitmap(int channelBitmap) {
        try {
            this.channelBitmap = channelBitmap;
        }catch (Exception e){}
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        }catch (Exception e){}
    }

    public void setDisplayLabel(String displayLabel) {
        try
        {
            this.displayLabel = displayLabel;
        }catch (Exception e){}

    }

    public void setDynamicAttribute(DynamicAttribute dynamicAttribute) {
        try {
            this.dynamicAttribute = dynamicAttribute;
        }catch (Exception e){}
    }

    public void setEnabled(boolean enabled) {
        try {
            this.enabled = enabled;
        }catch (Exception e){}
    }

    /**
     * The parameter is named enabled, but the setter writes expanded, not the enabled field.
     */
    public void setExpanded(boolean enabled) {
        try {
            this.expanded = enabled;
        } catch (Exception e){}
    }

    public void setIntegrationBitmapEnabled(boolean enabled) {
        try {
            this.integrationBitmapEnabled = enabled;
        }catch (Exception e){}
    }

    public void setListPosition(int listPosition) {

        try {
            this.listPosition = listPosition;
        }catch (Exception e){}
    }

    public void setMandatory(boolean mandatory) {
        try {
            this.mandatory = mandatory;
        }catch (Exception e){}
    }

    /**
     * Example: two instances that differ only in expanded or listPosition compare equal, while
     * changing channelBitmap from 3 to 1 makes them unequal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertType)) {
            return false;
        }
        AlertType obj2 = (AlertType) obj;
        // Boxing the integrationBitmapEnabled flags for Objects.equals gives the same result as a
        // plain == on the booleans.
        if (isMandatory() == obj2.isMandatory() && isEnabled() == obj2.isEnabled() && Objects.equals(Boolean.valueOf(isIntegrationBitmapEnabled()), Boolean.valueOf(obj2.isIntegrationBitmapEnabled())) && getChannelBitmap() == obj2.getChannelBitmap() && Objects.equals(getDisplayLabel(), obj2.getDisplayLabel()) && Objects.equals(getDescription(), obj2.getDescription()) && Objects.equals(getAlertTypeCode(), obj2.getAlertTypeCode()) && Objects.equals(getDynamicAttribute(), obj2.getDynamicAttribute())) {
            z = true;
        }
        return z;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal instances get equal hash codes;
     * Objects.hash also accepts null strings and a null dynamicAttribute.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getDisplayLabel(), getDescription(), getAlertTypeCode(), isMandatory(), isEnabled(),
                isIntegrationBitmapEnabled(), getChannelBitmap(), getDynamicAttribute());
    }
}
