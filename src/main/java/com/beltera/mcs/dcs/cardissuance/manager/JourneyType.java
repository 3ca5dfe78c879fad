package com.beltera.mcs.dcs.cardissuance.manager;

/**
 * The steps of a card-issuance journey, as the server names them in a journey type's process type.
 */
public enum JourneyType {
    START,
    END,
    HOME_ADDRESS_VERIFICATION,
    RISK_ASSESSMENT,
    PRODUCT_DUPLICATE_DETECTION,
    USER_VERIFICATION,
    CREDIT_CHECK,
    CREDIT_DECISIONING,
    LOGIN_CREATION,
    USER_ACCEPTANCE,
    USER_IDENTIFICATION,
    PRODUCT,
    CUSTOMER_INFORMATION,
    TERMS_AND_CONDITIONS,
    E_SIGNATURE,
    PUSH_PROVISIONING,
    INSTANT_ISSUANCE,
    CLOSING_PAGE;

    public String getString() {
        return name();
    }

    /** The step of a process type, or null when it names none. */
    public static JourneyType fromString(String processType) {
        for (JourneyType type : values()) {
            if (type.name().equalsIgnoreCase(processType)) {
                return type;
            }
        }
        return null;
    }
}
