package com.beltera.mcs.dcs.cardissuance.views.constants;

/**
 * Constants of the card-issuance screens.
 */
public final class DcsUiConstants {

    private DcsUiConstants() {
    }

    /** Whether a single card or a digital and a physical card are issued. */
    public enum CARD_ISSUANCE_POLICY {
        SINGLE,
        DUAL
    }
}
