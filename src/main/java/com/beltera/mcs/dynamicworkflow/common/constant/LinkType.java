package com.beltera.mcs.dynamicworkflow.common.constant;

/**
 * The kinds of links a workflow label or link view opens. Each type is the constant's own name.
 */
public enum LinkType {
    CONTACT_US,
    HAVING_TROUBLE;

    /** The constant for a link type, or null when the type is none of them. */
    public static LinkType get(String type) {
        for (LinkType value : values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return null;
    }
}
