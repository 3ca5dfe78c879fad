/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.beltera.mcs.database.operation;

public class DynamicLinkPageStructureOperationException extends RuntimeException {

}
