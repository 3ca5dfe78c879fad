/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.beltera.mcs.sdk.internal.api.request;

public class GetCustInfoRequestException extends RuntimeException {
}
