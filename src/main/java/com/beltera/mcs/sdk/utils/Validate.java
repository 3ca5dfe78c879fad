package com.beltera.mcs.sdk.utils;

import com.beltera.mcs.sdk.exception.ValidationException;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

public final class Validate {

    private Validate() {
    }

    /**
     * Validate to ensure value is not {@code null}
     *
     * @param value the value to check
     * @param name  the variable/ field name to use in exception/ error message
     * @throws ValidationException if the value is null
     * @see #notNullOrEmpty(String, String)
     */
    public static void notNull(Object value, String name) throws ValidationException {
        if (value == null) {
            throw ValidationException.create(new StringBuilder().
                append(StringDecryptor.decrypt(66, ""))
                .append(name).
                            append(StringDecryptor.decrypt(1911, "")).
                            toString());
        }
    }

    /**
     * Validate to ensure value is neither null nor empty
     *
     * @param value the value to check
     * @param name  the variable/ field name to use in exception/ error message
     * @see #notNull(Object, String)
     * @throws IllegalArgumentException if the value is null or empty
     */
    public static void notNullOrEmpty(String value, String name) {
        if (Utils.isNullOrEmpty(value)) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(84, "") + name + StringDecryptor.decrypt(5, ""));
        }
    }
}
