package com.beltera.mcs.constants;

/**
 * The input rules that the sign-in and workflow forms check their fields against.
 */
public class ViewConstants {

    /** 8 to 32 characters, with at least one letter and one digit, and no spaces. */
    private static final String PASS_RULE = "^(?=.*[A-Za-z])(?=.*\\d)\\S{8,32}$";
    /** 6 to 32 letters, digits, dots, dashes or underscores. */
    private static final String USERNAME_RULE = "^[A-Za-z0-9._-]{6,32}$";

    private ViewConstants() {
    }

    public static String getPassRule() {
        return PASS_RULE;
    }

    public static String getUsernameRule() {
        return USERNAME_RULE;
    }
}
