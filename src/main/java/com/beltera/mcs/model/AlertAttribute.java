/*
 * Plain mutable holder for one alert attribute: an untyped value, an untyped delayed parameter and
 * an int id, with no equality override.
 */
package com.beltera.mcs.model;

public class AlertAttribute {
    private Object attributeValue;
    private Object delayedParam;
    /**
     * Stays 0 until setDynamicAttributeId is called.
     */
    private int dynamicAttributeId;

    public Object getAttributeValue() {
        return this.attributeValue;
    }

    public Object getDelayedParam() {
        return this.delayedParam;
    }

    public int getDynamicAttributeId() {
        return this.dynamicAttributeId;
    }

    public void setAttributeValue(Object attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setDelayedParam(Object delayedParam) {
        this.delayedParam = delayedParam;
    }

    public void setDynamicAttributeId(int dynamicAttributeId) {
        this.dynamicAttributeId = dynamicAttributeId;
    }
}
