package com.beltera.mcs.dynamicworkflow.common.constant;

/**
 * The kinds of workflow state parameters (paramType); DynamicViewCreator picks the creator by it.
 * Each type is the constant's own name.
 */
public enum StateParameterType {
    TEXT,
    BOXED_TEXT,
    MULTI_LINE_TEXT,
    READ_ONLY_TEXT,
    PASSWORD,
    PASSWORD_WITH_VISUAL_AID,
    EXPIRY_DATE,
    DATE,
    SPINNER,
    LABEL,
    HIDDEN_LABEL,
    DATA_LABEL,
    BOLD_LABEL,
    INFO_LABEL,
    HTML_CONTENT,
    ICON,
    HEADER,
    ADDRESS,
    CONTACT_US,
    HYBRID_LINK,
    NAVIGATION_ROW,
    LIST,
    TRAVEL_DESTINATION_CONTROL,
    BUTTON,
    SUBMIT_BUTTON;

    public String getType() {
        return name();
    }

    /** The constant for a parameter type, or null when the type is none of them. */
    public static StateParameterType get(String type) {
        for (StateParameterType value : values()) {
            if (value.name().equalsIgnoreCase(type)) {
                return value;
            }
        }
        return null;
    }
}
