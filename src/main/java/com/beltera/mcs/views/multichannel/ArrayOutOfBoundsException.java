/*
 * Unchecked exception type that declares no members of its own.
 */
package com.beltera.mcs.views.multichannel;

public class ArrayOutOfBoundsException extends java.lang.RuntimeException {
}
