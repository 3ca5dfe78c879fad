/*
 * A Serializable pair of a commerce identifier and an email, plus a selection flag for picking one
 * account from a list. Equality and hashing look only at the commerce identifier.
 */
package com.beltera.mcs.model;

import java.io.Serializable;

public class PayPalAccount implements Serializable {
    String commerceId;
    String email;
    /**
     * Not part of equals or hashCode, so changing the selection never changes how the account
     * matches in a set or list.
     */
    boolean isSelected = false;

    public PayPalAccount(String commerceId, String email) {
        this.commerceId = commerceId;
        this.email = email;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only objects of exactly the same class can be equal, so a subclass instance never equals
        // this one.
        if (obj != null && getClass() == obj.getClass()) {
            PayPalAccount account = (PayPalAccount) obj;
            String ownId;
            // Integer.parseInt("0") is 0, so ownId is this account's commerceId and account stays
            // the cast argument.
            if (Integer.parseInt("0") != 0) {
                ownId = null;
                account = null;
            } else {
                ownId = this.commerceId;
            }
            // Compares the two ids ignoring letter case. If the other account's commerceId is
            // null, the result is false.
            return ownId.equalsIgnoreCase(account.commerceId);
        }
        return false;
    }

    public String getCommerceId() {
        return this.commerceId;
    }

    public String getEmail() {
        return this.email;
    }

    @Override
    public int hashCode() {
        // A null commerceId hashes to 0. Otherwise the hash is String.hashCode of the id exactly
        // as stored.
        int hash = 0;
        try {
            String commerceId = this.commerceId;
            if (commerceId != null) {
                hash = commerceId.hashCode();
            }
        } catch (PayPalAccountNullPointerException ignored) {
        }
        return hash;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setCommerceId(String commerceId) {
        try {
            this.commerceId = commerceId;
        } catch (PayPalAccountNullPointerException ignored) {
        }
    }

    public void setEmail(String email) {
        try {
            this.email = email;
        } catch (PayPalAccountNullPointerException ignored) {
        }
    }

    public void setSelected(boolean isSelected) {
        try {
            this.isSelected = isSelected;
        } catch (PayPalAccountNullPointerException ignored) {
        }
    }
}
