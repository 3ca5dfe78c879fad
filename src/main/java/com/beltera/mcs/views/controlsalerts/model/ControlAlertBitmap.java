/*
 * Holds twelve int bitmaps, set and read through plain accessors, and defines value equality so
 * that two instances with the same bits compare and hash alike. The fields form an alert group and
 * an auth group, each with enabled, merchant type, transaction type, and read and write
 * capability, plus a client-end read/write pair. equals and hashCode both cover all twelve fields,
 * which keeps the rule that equal objects give equal hashes. Every field is a non-transient
 * primitive, so Java serialization writes all of them.
 */
package com.beltera.mcs.views.controlsalerts.model;

import java.io.Serializable;
import java.util.Objects;

public class ControlAlertBitmap implements Serializable {
    /**
     * Each field defaults to 0, so two freshly built objects are equal until a setter changes one
     * of them.
     */
    private int alertEnabledBitmap;
    private int alertMerchantTypeBitmap;
    private int alertReadCapabilityBitmap;
    private int alertTransactionTypeBitmap;
    private int alertWriteCapabilityBitmap;
    private int authEnabledBitmap;
    private int authMerchantTypeBitmap;
    private int authReadCapabilityBitmap;
    private int authTransactionTypeBitmap;
    private int authWriteCapabilityBitmap;
    /**
     * The client-end pair has no enabled, merchant or transaction counterpart, unlike the alert
     * and auth groups.
     */
    private int clientEndReadCapabilityBitmap;
    private int clientEndWriteCapabilityBitmap;

    /**
     * Compares all twelve ints with ==. The checks run in a different order from the field
     * declarations but cover the same set, and && stops at the first mismatch. A subclass instance
     * passes the instanceof test, so equality is not limited to the exact class.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference returns early, before any field is read.
        if(this == obj){
            return true;
        }
        // instanceof is false for null, so equals(null) reaches the false branch without an
        // explicit null check.
        if(obj instanceof ControlAlertBitmap){
            ControlAlertBitmap objBitmap = (ControlAlertBitmap)obj;
            return getAlertEnabledBitmap() == objBitmap.getAlertEnabledBitmap() &&
                    getAlertTransactionTypeBitmap() == objBitmap.getAlertTransactionTypeBitmap() &&
                    getAlertMerchantTypeBitmap() == objBitmap.getAlertMerchantTypeBitmap() &&
                    getAuthEnabledBitmap() == objBitmap.getAuthEnabledBitmap() &&
                    getAuthTransactionTypeBitmap() == objBitmap.getAuthTransactionTypeBitmap() &&
                    getAuthMerchantTypeBitmap() == objBitmap.getAuthMerchantTypeBitmap() &&
                    getAlertReadCapabilityBitmap() == objBitmap.getAlertReadCapabilityBitmap() &&
                    getAlertWriteCapabilityBitmap() == objBitmap.getAlertWriteCapabilityBitmap() &&
                    getAuthReadCapabilityBitmap() == objBitmap.getAuthReadCapabilityBitmap() &&
                    getAuthWriteCapabilityBitmap() == objBitmap.getAuthWriteCapabilityBitmap() &&
                    getClientEndReadCapabilityBitmap() == objBitmap.getClientEndReadCapabilityBitmap() &&
                    getClientEndWriteCapabilityBitmap() == objBitmap.getClientEndWriteCapabilityBitmap();
        }else{
            return false;
        }
    }

    /**
     * equals and hashCode call these getters rather than reading the fields, so a subclass that
     * overrides a getter changes both.
     */
    public int getAlertEnabledBitmap() {
        return alertEnabledBitmap;
    }

    public int getAlertMerchantTypeBitmap() {
        return alertMerchantTypeBitmap;
    }

    public int getAlertReadCapabilityBitmap() {
        return alertReadCapabilityBitmap;
    }

    public int getAlertTransactionTypeBitmap() {
        return alertTransactionTypeBitmap;
    }

    public int getAlertWriteCapabilityBitmap() {
        return alertWriteCapabilityBitmap;
    }

    public int getAuthEnabledBitmap() {
        return authEnabledBitmap;
    }

    public int getAuthMerchantTypeBitmap() {
        return authMerchantTypeBitmap;
    }

    public int getAuthReadCapabilityBitmap() {
        return authReadCapabilityBitmap;
    }

    public int getAuthTransactionTypeBitmap() {
        return authTransactionTypeBitmap;
    }

    public int getAuthWriteCapabilityBitmap() {
        return authWriteCapabilityBitmap;
    }

    public int getClientEndReadCapabilityBitmap() {
        return clientEndReadCapabilityBitmap;
    }

    public int getClientEndWriteCapabilityBitmap() {
        return clientEndWriteCapabilityBitmap;
    }

    /**
     * Each argument evaluates to its getter's value, boxed, in the same order that equals lists
     * them. Objects.hash folds them as 31 * result + value, starting from 1, so a bit's position
     * counts. For example, alertEnabled = 1 with all else 0 hashes differently from
     * alertTransactionType = 1 with all else 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                (Integer.parseInt("0") != 0) ? null : getAlertEnabledBitmap(),
                (Integer.parseInt("0") != 0) ? null : getAlertTransactionTypeBitmap(),
                (Integer.parseInt("0") != 0) ? null : getAlertMerchantTypeBitmap(),
                (Integer.parseInt("0") != 0) ? null : getAuthEnabledBitmap(),
                (Integer.parseInt("0") != 0) ? null : getAuthTransactionTypeBitmap(),
                (Integer.parseInt("0") != 0) ? null : getAuthMerchantTypeBitmap(),
                (Integer.parseInt("0") != 0) ? null : getAlertReadCapabilityBitmap(),
                (Integer.parseInt("0") != 0) ? null : getAlertWriteCapabilityBitmap(),
                (Integer.parseInt("0") != 0) ? null : getAuthReadCapabilityBitmap(),
                (Integer.parseInt("0") != 0) ? null : getAuthWriteCapabilityBitmap(),
                (Integer.parseInt("0") != 0) ? null : getClientEndReadCapabilityBitmap(),
                (Integer.parseInt("0") != 0) ? null : getClientEndWriteCapabilityBitmap());
    }

    /**
     * Setters accept any int without a range check. Changing a field while the object is a HashMap
     * key or sits in a HashSet changes its hash and strands that entry.
     */
    public void setAlertEnabledBitmap(int alertEnabledBitmap) {
        this.alertEnabledBitmap = alertEnabledBitmap;
    }

    public void setAlertMerchantTypeBitmap(int alertMerchantTypeBitmap) {
        this.alertMerchantTypeBitmap = alertMerchantTypeBitmap;
    }

    public void setAlertReadCapabilityBitmap(int alertReadCapabilityBitmap) {
        this.alertReadCapabilityBitmap = alertReadCapabilityBitmap;
    }

    public void setAlertTransactionTypeBitmap(int alertTransactionTypeBitmap) {
        this.alertTransactionTypeBitmap = alertTransactionTypeBitmap;
    }

    public void setAlertWriteCapabilityBitmap(int alertWriteCapabilityBitmap) {
        this.alertWriteCapabilityBitmap = alertWriteCapabilityBitmap;
    }

    public void setAuthEnabledBitmap(int authEnabledBitmap) {
        this.authEnabledBitmap = authEnabledBitmap;
    }

    public void setAuthMerchantTypeBitmap(int authMerchantTypeBitmap) {
        this.authMerchantTypeBitmap = authMerchantTypeBitmap;
    }

    public void setAuthReadCapabilityBitmap(int authReadCapabilityBitmap) {
        this.authReadCapabilityBitmap = authReadCapabilityBitmap;
    }

    public void setAuthTransactionTypeBitmap(int authTransactionTypeBitmap) {
        this.authTransactionTypeBitmap = authTransactionTypeBitmap;
    }

    public void setAuthWriteCapabilityBitmap(int authWriteCapabilityBitmap) {
        this.authWriteCapabilityBitmap = authWriteCapabilityBitmap;
    }

    public void setClientEndReadCapabilityBitmap(int clientEndReadCapabilityBitmap) {
        this.clientEndReadCapabilityBitmap = clientEndReadCapabilityBitmap;
    }

    /**
     * The client-end write bitmap counts toward equals and hashCode like every other field.
     */
    public void setClientEndWriteCapabilityBitmap(int clientEndWriteCapabilityBitmap) {
        this.clientEndWriteCapabilityBitmap = clientEndWriteCapabilityBitmap;
    }
}
