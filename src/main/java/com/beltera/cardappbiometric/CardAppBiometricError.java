/*
 * Integer codes 100 through 108 that the manager and auth callback pass to onBiometricError. The
 * class holds only these constants.
 */
package com.beltera.cardappbiometric;

public class CardAppBiometricError {

    public static final int BIOMETRIC_ERROR_INVALID_PARAMS = 100;

    public static final int BIOMETRIC_ERROR_LOCKOUT = 101;

    public static final int BIOMETRIC_ERROR_HW_UNAVAILABLE = 102;

    public static final int BIOMETRIC_ERROR_NONE_ENROLLED = 103;

    public static final int BIOMETRIC_ERROR_NO_HARDWARE = 104;

    public static final int BIOMETRIC_ERROR_USER_CANCELLED = 105;

    public static final int BIOMETRIC_ERROR_SYSTEM_CANCELLED = 106;

    public static final int BIOMETRIC_ERROR_GENERIC_ERROR = 107;

    public static final int BIOMETRIC_ERROR_AUTH_TOKEN_INVALIDATED = 108;

    /**
     * Throws whenever it is invoked, so no instance exists. The ternary is always true because k *
     * 3 is a multiple of k for any k in 1..75.
     */
    private CardAppBiometricError() {
        int randomKey = XorStringHelper.randomKey();
        throw new IllegalStateException(XorStringHelper.decode(3, randomKey * 3 % randomKey == 0 ? "" : XorStringUtil.decode("", 107)));
    }
}
