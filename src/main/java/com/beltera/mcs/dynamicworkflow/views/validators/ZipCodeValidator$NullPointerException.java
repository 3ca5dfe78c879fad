/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

public class ZipCodeValidator$NullPointerException extends RuntimeException {
}
