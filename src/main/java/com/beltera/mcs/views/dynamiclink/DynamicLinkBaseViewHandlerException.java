/*
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
package com.beltera.mcs.views.dynamiclink;

public class DynamicLinkBaseViewHandlerException extends RuntimeException {

    public DynamicLinkBaseViewHandlerException() {
    }

}
