/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.beltera.mcs.views.transaction.custom;

public class CustomStreetViewFragment$NullPointerException extends RuntimeException {
}
