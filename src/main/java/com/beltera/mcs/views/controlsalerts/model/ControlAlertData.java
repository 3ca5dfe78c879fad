/*
 * Holds the control and alert settings of one card as a mutable, serializable value object: a
 * bitmap object, a set of spend-limit amounts, the card summary, six boolean switches, an end-time
 * string and an int named isPrimary. An instance is filled either all at once through the full
 * constructor or field by field through the empty constructor and the setters. Equality and
 * hashing are defined over all eleven fields, so two instances holding the same settings compare
 * equal even when they are separate objects.
 */
package com.beltera.mcs.views.controlsalerts.model;

import com.beltera.mcs.model.CardSummary;

import java.io.Serializable;
import java.util.Objects;

/**
 * Class to contain Alerts Controls Data.
 */
@SuppressWarnings("InnerClassMayBeStatic")
public class ControlAlertData implements Serializable
{
    /**
     * Control Alert Bitmap
     * @see ControlAlertBitmap
     */
    private ControlAlertBitmap controlAlertBitmap;

    /**
     * Dynamic values of spend limits
     */
    private ControlAlertDynamicAttributeValue dynamicAttributeValue;

    /**
     * Card Summary basic information
     * @see CardSummary
     */
    private CardSummary cardSummary;

    /**
     * Whether the Alert None option is set
     */
    private boolean alertNone;
    /**
     * Whether the Alert Always option is set
     */
    private boolean alertAlways;
    /**
     * Whether Follow Me alerts are enabled.
     */
    private boolean isFollowMeEnabled;
    /**
     * Whether Dependent Card controls are enabled.
     */
    private boolean isDependentCardEnabled;
    /**
     * Whether One Time Allowance controls are enabled
     */
    private boolean isOneTimeAllowanceEnabled;
    /**
     * Whether Authorization override is enabled.
     */
    private boolean isAuthOverrideEnabled;
    /**
     * String of when the Authorization Override ends
     */
    private String authOverrideEndTime;

    /**
     * Stored as an int, not a boolean, and no range is checked here; equals and hashCode treat it
     * as a plain number, so values 1 and 2 make two instances unequal.
     */
    private int isPrimary;

    /**
     * Leaves every reference field null, every boolean false and isPrimary 0, so the object
     * carries data only once setters are called; equals and hashCode tolerate the nulls through
     * Objects.
     */
    public ControlAlertData()
    {

    }

    /**
     * Copies each argument straight into its field with no validation and keeps the same
     * references, so a later change made through the setters of the passed
     * ControlAlertDynamicAttributeValue is seen by this object and changes its equality and hash.
     */
    public ControlAlertData(boolean alertNone, boolean alertAlways, boolean isFollowMeEnabled, ControlAlertBitmap controlAlertBitmap, CardSummary cardSummary, ControlAlertDynamicAttributeValue dynamicAttributeValue, boolean isDependentCardEnabled, boolean isOneTimeAllowanceEnabled, boolean isAuthOverrideEnabled, String authOverrideEndTime, int isPrimary)
    {
        this.alertNone = alertNone;
        this.alertAlways = alertAlways;
        this.isFollowMeEnabled = isFollowMeEnabled;
        this.controlAlertBitmap = controlAlertBitmap;
        this.cardSummary = cardSummary;
        this.dynamicAttributeValue = dynamicAttributeValue;
        this.isDependentCardEnabled = isDependentCardEnabled;
        this.isOneTimeAllowanceEnabled = isOneTimeAllowanceEnabled;
        this.isAuthOverrideEnabled = isAuthOverrideEnabled;
        this.authOverrideEndTime = authOverrideEndTime;
        this.isPrimary = isPrimary;
    }

    /**
     * Booleans and isPrimary are compared by value, reference fields through Objects.equals so two
     * nulls count as equal, and nested objects through their own equals methods.
     */
    @SuppressWarnings({"SimplifiableIfStatement", "ControlFlowStatementWithoutBraces"})
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // The instanceof test also rejects null and accepts instances of subclasses.
        if (!(o instanceof ControlAlertData))
        {
            return false;
        }
        ControlAlertData that = (ControlAlertData) o;
        // The negated OR chain stops at the first differing field; for example two instances that
        // differ only in authOverrideEndTime, a non-null string against null, reach that term and
        // the method returns false.
        return !(isAlertNone() != that.isAlertNone() ||
                isAlertAlways() != that.isAlertAlways() ||
                isFollowMeEnabled() != that.isFollowMeEnabled() ||
                !Objects.equals(getControlAlertBitmap(), that.getControlAlertBitmap()) ||
                !Objects.equals(getCardSummary(), that.getCardSummary()) ||
                !Objects.equals(getDynamicAttributeValue(), that.getDynamicAttributeValue()) ||
                !Objects.equals(isDependentCardEnabled(), that.isDependentCardEnabled()) ||
                !Objects.equals(isOneTimeAllowanceEnabled(), that.isOneTimeAllowanceEnabled()) ||
                !Objects.equals(isAuthOverrideEnabled(), that.isAuthOverrideEnabled()) ||
                !Objects.equals(getAuthOverrideEndTime(), that.getAuthOverrideEndTime()) ||
                !Objects.equals(isPrimary(), that.isPrimary()));
    }

    public String getAuthOverrideEndTime() 
    {
        return authOverrideEndTime;
    }

    public CardSummary getCardSummary() {
        return cardSummary;
    }

    public ControlAlertBitmap getControlAlertBitmap()
    {
        return controlAlertBitmap;
    }

    public ControlAlertDynamicAttributeValue getDynamicAttributeValue() {
        return dynamicAttributeValue;
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal instances get equal hashes; the
     * field order differs from equals but does not affect that agreement.
     */
    @Override
    public int hashCode() {
        return Objects.hash(isAlertNone(), isAlertAlways(), isFollowMeEnabled(), getControlAlertBitmap(), getCardSummary(), getDynamicAttributeValue(), isDependentCardEnabled(), isAuthOverrideEnabled(), isOneTimeAllowanceEnabled(), getAuthOverrideEndTime(), isPrimary());
    }

    public boolean isAlertAlways() {
        return alertAlways;
    }

    public boolean isAlertNone() {
        return alertNone;
    }

    public boolean isAuthOverrideEnabled() {
        return isAuthOverrideEnabled;
    }

    public boolean isDependentCardEnabled() 
    {
        return isDependentCardEnabled;
    }

    public boolean isFollowMeEnabled() {
        return isFollowMeEnabled;
    }

    public boolean isOneTimeAllowanceEnabled() 
    {
        return isOneTimeAllowanceEnabled;
    }

    public int isPrimary()
    {
        return isPrimary;
    }

    /**
     * Every setter changes a field that is hashed, so an instance changed while held in a HashSet
     * or used as a HashMap key is no longer found under its new hash.
     */
    public void setAlertAlways(boolean alertAlways) {
        this.alertAlways = alertAlways;
    }

    public void setAlertNone(boolean alertNone) {
        this.alertNone = alertNone;
    }

    public void setAuthOverrideEnabled(boolean authOverrideEnabled) 
    {
        isAuthOverrideEnabled = authOverrideEnabled;
    }

    public void setAuthOverrideEndTime(String authOverrideEndTime) 
    {
        this.authOverrideEndTime = authOverrideEndTime;
    }

    public void setCardSummary(CardSummary cardSummary) 
    {
        this.cardSummary = cardSummary;
    }

    public void setControlAlertBitmap(ControlAlertBitmap controlAlertBitmap)
    {
        this.controlAlertBitmap = controlAlertBitmap;
    }

    public void setDependentCardEnabled(boolean dependentCardEnabled) 
    {
        isDependentCardEnabled = dependentCardEnabled;
    }

    public void setDynamicAttributeValue(ControlAlertDynamicAttributeValue dynamicAttributeValue) {
        this.dynamicAttributeValue = dynamicAttributeValue;
    }

    public void setFollowMeEnabled(boolean followMeEnabled) {
        isFollowMeEnabled = followMeEnabled;
    }

    public void setOneTimeAllowanceEnabled(boolean oneTimeAllowanceEnabled) 
    {
        isOneTimeAllowanceEnabled = oneTimeAllowanceEnabled;
    }

    /**
     * Like the other setters, this changes equality, so the object no longer equals copies made
     * before the call.
     */
    public void setPrimary(int primary)
    {
        isPrimary = primary;
    }
}
