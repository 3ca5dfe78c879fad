/*
 * Holds four spend-limit amounts as doubles, two for alerts and two for authorization, in a
 * mutable serializable object with no explicit constructor, so every amount starts at 0.0 until
 * its setter runs. Equality and hashing cover all four amounts, which lets ControlAlertData
 * compare its nested limits by value.
 */
package com.beltera.mcs.views.controlsalerts.model;

import java.io.Serializable;
import java.util.Objects;

public class ControlAlertDynamicAttributeValue implements Serializable
{
    private double alertMonthlySpend;
    private double alertMinimumTransactionAmount;
    private double authMonthlySpend;
    private double authMaxTransactionAmount;

    @SuppressWarnings("ControlFlowStatementWithoutBraces")
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ControlAlertDynamicAttributeValue))
        {
            return false;
        }
        ControlAlertDynamicAttributeValue that = (ControlAlertDynamicAttributeValue) o;
        // Double.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 differ; for
        // example alertMonthlySpend 0.0 against -0.0 makes this return false even though 0.0 ==
        // -0.0 is true.
        return !(Double.compare(that.getAlertMonthlySpend(), getAlertMonthlySpend()) != 0 ||
                Double.compare(that.getAlertMinimumTransactionAmount(), getAlertMinimumTransactionAmount()) != 0 ||
                Double.compare(that.getAuthMonthlySpend(), getAuthMonthlySpend()) != 0 ||
                Double.compare(that.getAuthMaxTransactionAmount(), getAuthMaxTransactionAmount()) != 0);
    }

    public double getAlertMinimumTransactionAmount() {
        return alertMinimumTransactionAmount;
    }

    public double getAlertMonthlySpend() {
        return alertMonthlySpend;
    }

    public double getAuthMaxTransactionAmount()
    {
        return authMaxTransactionAmount;
    }

    public double getAuthMonthlySpend() {
        return authMonthlySpend;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each double and uses Double.hashCode, which agrees with
        // Double.compare on NaN and signed zero, so equal instances always hash alike.
        return Objects.hash(getAlertMonthlySpend(), getAlertMinimumTransactionAmount(), getAuthMonthlySpend(), getAuthMaxTransactionAmount());
    }

    /**
     * No setter checks for negative or NaN values; whatever is passed is stored and compared as
     * is.
     */
    public void setAlertMinimumTransactionAmount(double alertMinimumTransactionAmount) {
        this.alertMinimumTransactionAmount = alertMinimumTransactionAmount;
    }

    public void setAlertMonthlySpend(double alertMonthlySpend) {
        this.alertMonthlySpend = alertMonthlySpend;
    }

    public void setAuthMaxTransactionAmount(double authMaxTransactionAmount)
    {
        this.authMaxTransactionAmount = authMaxTransactionAmount;
    }

    public void setAuthMonthlySpend(double authMonthlySpend) {
        this.authMonthlySpend = authMonthlySpend;
    }
}
