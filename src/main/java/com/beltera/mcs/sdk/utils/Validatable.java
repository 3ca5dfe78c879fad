package com.beltera.mcs.sdk.utils;

import com.beltera.mcs.sdk.exception.ValidationException;

/**
 * A configuration that checks its own values.
 */
public interface Validatable {

    boolean validate() throws ValidationException;
}
