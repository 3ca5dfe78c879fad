package com.beltera.mcs.dcs.cardissuance.views.utils;

/**
 * The actions a row of the having-trouble page offers.
 */
public final class HavingTroublePageBuilder {

    private HavingTroublePageBuilder() {
    }

    public enum ACTION_TYPE {
        NOTHING,
        CONTACT,
        RESENT_OTP
    }
}
