/*
 * Declares an unchecked exception type adding nothing to RuntimeException.
 */
package com.beltera.mcs.views.dynamiclink;

public class NativeComponentLauncher$ParseException extends RuntimeException {
}
