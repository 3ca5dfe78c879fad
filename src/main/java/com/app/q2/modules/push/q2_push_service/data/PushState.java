package com.app.q2.modules.push.q2_push_service.data;

/**
 * The stored state of a user's push registration; the int value is what PushRegistration and the
 * old storage key hold.
 */
public enum PushState {
    ON(0), REJECTED(1), DELETED(2), UNDEFINED(3), AWAITING_INITIALIZATION(4);

    private final int value;

    PushState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static PushState fromValue(int value) {
        for (PushState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return UNDEFINED;
    }
}
