/*
 * Holds three on/off flags for push categories (account alerts, sac and security alerts) and
 * compares instances by those flags alone. An instance created with no arguments has all three
 * flags off.
 */
package com.app.q2.modules.push.q2_push_service.data.model;

import androidx.annotation.Nullable;

public class Q2PushCategories {
    private boolean accountAlertsEnabled;
    private boolean sacEnabled;
    private boolean secAlertsEnabled;

    public Q2PushCategories() {
        this(false, false, false);
    }

    /**
     * The arguments come in the order account alerts, security alerts, sac, which differs from the
     * field order, so positional calls must follow this signature.
     */
    public Q2PushCategories(boolean accountAlertsEnabled, boolean secAlertsEnabled, boolean sacEnabled) {
        this.accountAlertsEnabled = accountAlertsEnabled;
        this.secAlertsEnabled = secAlertsEnabled;
        this.sacEnabled = sacEnabled;
    }


    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(@Nullable Object object) {

        if (object == this) {
            return true;
        }
        // Two objects are equal only when all three flags match. Any argument that is not a
        // Q2PushCategories, including null, gives false.
        if (object instanceof Q2PushCategories) {
            Q2PushCategories correctObject = (Q2PushCategories)object;
            if (correctObject.isSacEnabled() != isSacEnabled() ||
                correctObject.isSecAlertsEnabled() != isSecAlertsEnabled() ||
                correctObject.isAccountAlertsEnabled() != isAccountAlertsEnabled()
            ) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean isAccountAlertsEnabled() {
        return accountAlertsEnabled;
    }

    public boolean isSacEnabled() {
        return sacEnabled;
    }

    public boolean isSecAlertsEnabled() {
        return secAlertsEnabled;
    }

    public void setAccountAlertsEnabled(boolean accountAlertsEnabled) {
        this.accountAlertsEnabled = accountAlertsEnabled;
    }

    public void setSacEnabled(boolean sacEnabled) {
        this.sacEnabled = sacEnabled;
    }

    public void setSecAlertsEnabled(boolean secAlertsEnabled) {
        this.secAlertsEnabled = secAlertsEnabled;
    }

}
