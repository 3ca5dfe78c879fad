package com.beltera.mcs.model.transactionenrichment;

/**
 * How a merchant holds the card: not on file, on file, or for recurring payments.
 */
public enum CofType {
    EMPTY, COF, RECURRING;

    /** The type that a stored name stands for; an unknown or missing name is EMPTY. */
    public static CofType fromString(String name) {
        for (CofType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return EMPTY;
    }
}
